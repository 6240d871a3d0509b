/*
 * Immutable connection status with an optional resolution intent and message; toString prints the
 * status code and message but never the resolution.
 */
package connection;

import android.app.PendingIntent;

public final class ConnectionResult {
    public final int statusCode;
    public final PendingIntent resolution;
    private final String message;

    /**
     * version is not kept; ComponentCallbacks.onCreate rebuilds results from saved state with
     * version 1, a null message and a resolution that may be null.
     */
    public ConnectionResult(final int version, final int statusCode, final PendingIntent resolution, final String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "ConnectionResult{statusCode=" + this.statusCode + ", message=" + this.message + "}";
    }
}
