/*
 * Counts commit calls in a public int that starts at zero.
 */
package measurement;

public final class SessionLogger {
    public int commits;

    public final void commit() {
        this.commits++;
    }
}
