// Stand-in for the services library's edit-rules error.
package com.google.android.gms.internal.measurement;

public final class m0_2 extends Exception {
    public m0_2(final String message) {
        super(message);
    }
}
