/*
 * Mutable holder of a boxed timestamp, which stays null until set.
 */
package session;

public final class SessionData {
    public Long timestamp;
}
