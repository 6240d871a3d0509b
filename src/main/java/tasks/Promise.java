/*
 * Completion side of a SendResult: complete forwards to the result, and listeners attach to the
 * public result field.
 */
package tasks;

import results.Holder;

public final class Promise {
    public final SendResult result = new SendResult();

    public Promise(final Holder token) {
        // The token ties the promise to its caller's state; nothing here reads it.
    }

    // The first completion wins; later ones return false and change nothing.
    public final boolean complete(final Object value) {
        return this.result.complete(value);
    }
}
