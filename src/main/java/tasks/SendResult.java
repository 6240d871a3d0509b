/*
 * Each listener is wrapped in a task that calls its executor, and the task runs when the result
 * completes. The lock guards only the done check and the pending list. Queued tasks run outside
 * the lock, so a listener that adds another listener or reads value does not block on it.
 */
package tasks;

import callbacks.ResultListener;
import keys.ResultKey;
import listeners.FirstWinsListener;
import messaging.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A result that completes once. Listeners added before completion run when it completes; added
 * after, they run at once. Each runs through the executor it was given.
 */
public final class SendResult {
    public boolean done;
    public Object value;
    private final List<Runnable> pending = new ArrayList<>();

    public final void addListener(final ResultKey key, final FirstWinsListener listener) {
        // The lambda passes this result, so the listener reads value after completion.
        whenDone(key, () -> listener.run(this));
    }

    public final void addOnCompleteListener(final TaskExecutor executor, final ResultListener listener) {
        whenDone(executor, listener);
    }

    private void whenDone(final Executor executor, final Runnable listener) {
        // Wrapping first lets the queued case and the immediate case run the same task.
        final Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            // The done check and the queueing share one synchronized block, so no listener can be
            // queued after complete has set done and then never run.
            if (!this.done) {
                this.pending.add(task);
                return;
            }
        }
        // Runs outside the lock, on the caller's thread, when the result is already complete.
        task.run();
    }

    // Returns false when the result was already complete.
    final boolean complete(final Object value) {
        synchronized (this) {
            if (this.done) {
                return false;
            }
            this.done = true;
            this.value = value;
        }
        // No task can be added once done is set, so this loop sees every queued task and runs them
        // in the order they were added, on the completing thread through their executors.
        for (final Runnable task : this.pending) {
            task.run();
        }
        // Clearing drops the references, so listeners are not held after completion.
        this.pending.clear();
        return true;
    }
}
