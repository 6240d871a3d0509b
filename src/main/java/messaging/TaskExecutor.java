/*
 * Direct executor with one shared DIRECT instance; SendResult.addOnCompleteListener uses it, so
 * listeners run on the completing thread.
 */
package messaging;

import java.util.concurrent.Executor;

// Runs each command at once on the calling thread.
public final class TaskExecutor implements Executor {
    public static final TaskExecutor DIRECT = new TaskExecutor();

    @Override
    public final void execute(final Runnable command) {
        command.run();
    }
}
