/*
 * Writes messages to the Android log under the fixed tag "Logger" at the priority chosen at
 * construction. A separate shared set records classes switched off by logError, which logs under
 * the class's simple name instead, so those lines are not found under "Logger".
 */
package logging;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A log channel at one priority. The static part disables a class for good once a throwable has
 * been logged for it.
 */
public final class Logger {
    /**
     * Synchronized so that isDisabled and logError on different threads do not corrupt the set;
     * nothing removes entries, so a class stays disabled until the process ends.
     */
    private static final Set<Class> disabled = Collections.synchronizedSet(new HashSet<>());
    public final int priority;

    public Logger(final int priority) {
        this.priority = priority;
    }

    // The last part is the message, followed by the others.
    public final void log(final Object... parts) {
        // parts must hold at least one element: an empty call reads index -1 and throws
        // ArrayIndexOutOfBoundsException. String.valueOf turns a null message into "null".
        final StringBuilder message = new StringBuilder(String.valueOf(parts[parts.length - 1]));
        for (int i = 0; i < parts.length - 1; i++) {
            // log("a", "b", "msg") gives "msg: a, b": the first extra part follows a colon, and
            // later ones follow a comma.
            message.append(i == 0 ? ": " : ", ").append(parts[i]);
        }
        Log.println(this.priority, "Logger", message.toString());
    }

    public static boolean isDisabled(final Class owner) {
        return disabled.contains(owner);
    }

    public static void logError(final Class owner, final Throwable throwable) {
        Log.e(owner.getSimpleName(), "Disabled after an error", throwable);
        disabled.add(owner);
    }
}
