/*
 * Race callback added to each input's SendResult with a ResultKey, so run executes on the thread
 * that completes that input. All inputs share one AtomicBoolean and one Promise. holder and kind
 * are stored, but run reads neither.
 */
package listeners;

import results.Holder;
import tasks.Promise;
import tasks.SendResult;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared by every input of a race: the first input to report sets the flag and completes the
 * promise with its value; later ones change nothing.
 */
public final class FirstWinsListener {
    public final Promise promise;
    public final AtomicBoolean won;
    public final Holder holder;
    public final int kind;

    public FirstWinsListener(final Promise promise, final AtomicBoolean won, final Holder holder, final int kind) {
        this.promise = promise;
        this.won = won;
        this.holder = holder;
        this.kind = kind;
    }

    public final void run(final SendResult input) {
        // compareAndSet makes the test and the set a single atomic step, so two inputs finishing
        // at once on different threads cannot both pass. The losing input returns without touching
        // the promise. Promise.complete would also reject a second value, but the flag stops the
        // attempt earlier.
        if (this.won.compareAndSet(false, true)) {
            this.promise.complete(input.value);
        }
    }
}
