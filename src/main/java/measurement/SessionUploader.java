/*
 * Single-step delivery of an app instance id with no caching, so every call reaches the receiver;
 * a null receiver throws NullPointerException.
 */
package measurement;

import com.google.android.gms.internal.measurement.k0_2;

public final class SessionUploader {
    // Hands the id, possibly null, to the app's receiver.
    public final void deliverResult(final String id, final k0_2 receiver) {
        receiver.a(id);
    }
}
