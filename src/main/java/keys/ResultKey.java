/*
 * Direct Executor carrying an int kind; SendResult.addListener uses it, so a FirstWinsListener
 * runs on whichever thread completes the result or adds the listener.
 */
package keys;

import java.util.concurrent.Executor;

// Runs each command at once on the calling thread.
public final class ResultKey implements Executor {
    public final int kind;

    public ResultKey(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(final Runnable command) {
        command.run();
    }
}
