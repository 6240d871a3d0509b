/*
 * Holds the reporting parameters and a server, and sends one CrashReport at a time. report sends
 * to the server and only then completes the caller's Promise with the same report, so listeners on
 * the promise's result run after send has returned.
 */
package crash;

import java.util.concurrent.atomic.AtomicInteger;

import report.CrashReport;
import tasks.Promise;

public final class CrashReporter {
    // Reports a minute.
    public final double rate;
    public final double multiplier;
    public final Counter counter = new Counter();
    public final CrashServer server;

    public CrashReporter(final double rate, final double multiplier, final CrashServer server) {
        this.rate = rate;
        this.multiplier = multiplier;
        this.server = server;
    }

    public static final class Counter {
        /**
         * The AtomicInteger is typed as Object, so callers must cast it before counting.
         */
        public final Object value = new AtomicInteger();
    }

    // A random number in [0, 1).
    public final double getJitter() {
        return Math.random();
    }

    // Sends the report to the crash-report server, then completes the promise with it.
    public final void report(final CrashReport report, final Promise promise) {
        this.server.send(report);
        // If send throws, this line is skipped and the promise stays incomplete; a promise already
        // completed elsewhere keeps its first value, because Promise.complete returns false then.
        promise.complete(report);
    }
}
