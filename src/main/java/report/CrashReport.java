/*
 * Immutable crash report that carries only a name; CrashReporter sends it and then completes a
 * promise with it.
 */
package report;

public final class CrashReport {
    public final String name;

    public CrashReport(final String name) {
        this.name = name;
    }
}
