/*
 * Merges two SendResult values into one: a single listener, holding a promise, a flag that starts
 * false and a holder, is registered on both inputs under the shared result key, and the promise's
 * result is returned.
 */
package app.auth;

import listeners.FirstWinsListener;
import results.Holder;
import tasks.Promise;
import tasks.SendResult;
import combinators.Combinator;
import executors.Executor;
import keys.ResultKey;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Races
        implements Combinator {
    public static final Executor executor = new Executor(2);
    /**
     * Key that race passes to both addListener calls.
     */
    public static final ResultKey resultKey = new ResultKey(14);

    // Both inputs report to one shared listener; the flag records whether one has already reported.
    public static SendResult race(SendResult a, SendResult b) {
        Holder holder = new Holder(1);
        // The promise is built on the holder's inner value, cast to Holder.
        Promise promise = new Promise((Holder)
                holder.inner);
        AtomicBoolean won =
                new AtomicBoolean(false);
        FirstWinsListener listener = new FirstWinsListener(
                promise, won, holder, 5);
        ResultKey key = Races.resultKey;
        a.addListener(key, listener);
        // The same listener instance goes to both inputs, so they share one flag.
        b.addListener(key, listener);
        return promise.result;
    }
}
