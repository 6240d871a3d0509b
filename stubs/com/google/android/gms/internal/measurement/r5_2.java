// Stand-in for the services library's task and lookup helpers.
package com.google.android.gms.internal.measurement;

import tasks.Promise;
import tasks.SendResult;

public final class r5_2 {
    // A result already completed with the value.
    public static SendResult e(final Object value) {
        final Promise promise = new Promise(null);
        promise.complete(value);
        return promise.result;
    }

    // to[i] where from[i] equals name, else null.
    public static String q(final String name, final String[] from, final String[] to) {
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
