/*
 * Empty type used as a key in WorkScheduler's scheduled map, compared by identity.
 */
package common;

public final class ClientCallback {
}
