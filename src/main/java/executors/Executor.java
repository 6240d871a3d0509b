/*
 * Immutable holder of an int kind; it has no methods to run tasks.
 */
package executors;

public final class Executor {
    public final int kind;

    public Executor(final int kind) {
        this.kind = kind;
    }
}
