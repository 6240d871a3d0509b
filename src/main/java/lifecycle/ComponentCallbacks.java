/*
 * Base class for an Activity's lifecycle hooks: subclasses implement onError and may override
 * onStart, onResume and onStop. onCreate restores a pending error from saved state into errorRef,
 * and dump prints it. errorRef is an AtomicReference, so a value set on one thread is visible to
 * readers on another, and clearError empties it. availability offers the package version check to
 * subclasses.
 */
package lifecycle;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import connection.ConnectionConstants;
import connection.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A lifecycle callback hosted by a LifecycleFragment. errorRef holds the ResolvingClient whose
 * error is being resolved, or null.
 */
public abstract class ComponentCallbacks {
    private final Activity activity;
    /**
     * Raw AtomicReference: it accepts any object, but onCreate stores and dump reads a
     * ResolvingClient, so dump's cast throws ClassCastException for any other type.
     */
    public final AtomicReference errorRef = new AtomicReference();
    public final ConnectionConstants availability = new ConnectionConstants();

    public ComponentCallbacks(final Activity activity) {
        this.activity = activity;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final void clearError() {
        this.errorRef.set(null);
    }

    public abstract void onError(ConnectionResult result, int clientId);

    // Restores the error that LifecycleFragment.onSaveInstanceState wrote under this callback's tag.
    public void onCreate(final Bundle savedState) {
        // A null bundle, as on first creation, or a flag that is missing or false leaves errorRef
        // as it was.
        if (savedState != null && savedState.getBoolean("resolving_error", false)) {
            // Version 1 is fixed and the message is always null here; getInt returns 0 when
            // failed_status is absent, and the resolution is null when it is absent.
            final ConnectionResult result = new ConnectionResult(1, savedState.getInt("failed_status"),
                    (PendingIntent) savedState.getParcelable("failed_resolution"), null);
            // A missing failed_client_id becomes -1, so a result restored without an id still gets
            // a placeholder.
            this.errorRef.set(new ResolvingClient(result, savedState.getInt("failed_client_id", -1)));
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
        final ResolvingClient client = (ResolvingClient) this.errorRef.get();
        // Prints "null" when no error is pending; otherwise it prints the ConnectionResult's
        // toString with its status code and message.
        writer.println(prefix + "pending error: " + (client == null ? null : client.result));
    }
}
