// Stand-in for the services library's main-looper Handler.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public final class g0_2 extends Handler {
    public final int kind;

    public g0_2(final Looper looper, final int kind) {
        super(looper);
        this.kind = kind;
    }
}
