/*
 * Tests LifecycleFragment, which holds callbacks by tag, forwards each lifecycle step to them, and
 * moves its own state from 1 after onCreate to 5 after onDestroy. In onError, Recorder logs each
 * call together with the pending error still held in errorRef at that moment. This shows whether
 * the fragment clears the error before it reports. The resolving helper installs a ResolvingClient
 * as the pending error, which the save, restore, activity-result and dump tests then follow.
 * Callbacks added late are caught up on the main Looper, so those tests idle it before checking.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import connection.ConnectionConstants;
import connection.ConnectionResult;
import lifecycle.ComponentCallbacks;
import lifecycle.ResolvingClient;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleFragmentTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    /**
     * An immutable PendingIntent serves as the resolution, so it can be compared after it is saved
     * to a Bundle and restored.
     */
    private final PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);

    // Records each call, as a caller's subclass would act on them.
    private final class Recorder extends ComponentCallbacks {
        final List<Object> calls = new ArrayList<>();

        Recorder() {
            super(activity);
        }

        @Override
        public void onError(final ConnectionResult result, final int clientId) {
            // Recording errorRef here shows whether the fragment cleared the pending error before
            // calling onError.
            calls.add("onError " + result.statusCode + " " + clientId + " pending " + errorRef.get());
        }

        @Override
        public void onCreate(final Bundle savedState) {
            // super is called so the base class can restore the pending error from the saved
            // bundle; the restore test depends on this.
            super.onCreate(savedState);
            calls.add(savedState == null ? "onCreate null" : "onCreate " + savedState.getString("k"));
        }

        @Override
        public void onStart() {
            calls.add("onStart");
        }

        @Override
        public void onResume() {
            calls.add("onResume");
        }

        @Override
        public void onStop() {
            calls.add("onStop");
        }
    }

    /**
     * Each callback's saved state sits in a sub-bundle under its tag, so a callback sees only its
     * own values.
     */
    private static Bundle saved(final String tag, final String value) {
        final Bundle sub = new Bundle();
        sub.putString("k", value);
        final Bundle saved = new Bundle();
        saved.putBundle(tag, sub);
        return saved;
    }

    private Recorder resolving(final LifecycleFragment fragment) {
        final Recorder callback = new Recorder();
        // Client id 3 and status 4 are the numbers the later assertions look for in the saved
        // state, the onError lines and the dump.
        callback.errorRef.set(new ResolvingClient(new ConnectionResult(1, 4, resolution, "failed"), 3));
        fragment.addCallback("a", callback);
        return callback;
    }

    @Test
    public void dispatchesEachStepToItsCallbacks() {
        final LifecycleFragment fragment = new LifecycleFragment(1);
        final Recorder callback = new Recorder();
        fragment.addCallback("a", callback);
        final List<Integer> states = new ArrayList<>();
        // The fragment passes the sub-bundle stored under a to that callback, which is why it
        // records own.
        fragment.onCreate(saved("a", "own"));
        states.add(fragment.getState());
        fragment.onStart();
        states.add(fragment.getState());
        fragment.onResume();
        states.add(fragment.getState());
        fragment.onStop();
        states.add(fragment.getState());
        // onDestroy moves the state to 5, but Recorder does not override it, so no call is logged.
        fragment.onDestroy();
        states.add(fragment.getState());
        assertEquals(List.of("onCreate own", "onStart", "onResume", "onStop"), callback.calls);
        assertEquals(List.of(1, 2, 3, 4, 5), states);
    }

    @Test
    public void replaysTheStateToALateCallback() {
        final LifecycleFragment fragment = new LifecycleFragment(1);
        fragment.addCallback("a", new Recorder());
        fragment.onCreate(saved("b", "late"));
        fragment.onStart();
        fragment.onResume();
        final Recorder late = new Recorder();
        // Added after onResume, this callback is replayed onCreate with its own saved bundle, then
        // onStart and onResume, once the looper runs.
        fragment.addCallback("b", late);
        final Recorder unsaved = new Recorder();
        // There is no saved entry under c, so the replayed onCreate gets null.
        fragment.addCallback("c", unsaved);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onCreate late", "onStart", "onResume"), late.calls);
        assertEquals("onCreate null", unsaved.calls.get(0));

        fragment.onStop();
        final Recorder afterStop = new Recorder();
        // After onStop the replay also includes onStop. The callback gets null in onCreate because
        // there is no saved entry for d.
        fragment.addCallback("d", afterStop);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onCreate null", "onStart", "onResume", "onStop"), afterStop.calls);

        // Duplicate tags are rejected even after the lifecycle has moved on.
        final IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> fragment.addCallback("a", new Recorder()));
        assertEquals("LifecycleCallback with tag a already added to this fragment.", error.getMessage());
    }

    @Test
    public void savesAndRestoresThePendingError() {
        final LifecycleFragment fragment = new LifecycleFragment(1);
        resolving(fragment);
        fragment.addCallback("idle", new Recorder());
        final Bundle out = new Bundle();
        // Only a callback with a pending error writes the resolving flag, client id, status and
        // resolution; the others get an empty bundle.
        fragment.onSaveInstanceState(out);
        final Bundle state = out.getBundle("a");
        assertTrue(state.getBoolean("resolving_error"));
        assertEquals(3, state.getInt("failed_client_id"));
        assertEquals(4, state.getInt("failed_status"));
        assertEquals(resolution, state.getParcelable("failed_resolution"));
        assertTrue(out.getBundle("idle").isEmpty());

        final LifecycleFragment restored = new LifecycleFragment(1);
        final Recorder callback = new Recorder();
        restored.addCallback("a", callback);
        // Adding the callback before onCreate lets the fragment hand it the saved sub-bundle, from
        // which errorRef is rebuilt.
        restored.onCreate(out);
        final ResolvingClient client = (ResolvingClient) callback.errorRef.get();
        assertEquals(3, client.clientId);
        assertEquals(4, client.result.statusCode);
        assertEquals(resolution, client.result.resolution);
    }

    @Test
    public void resolutionResultClearsOrReportsTheError() {
        final LifecycleFragment fragment = new LifecycleFragment(1);
        final Recorder callback = resolving(fragment);
        // Request code 1 with RESULT_OK clears the pending error and calls no onError.
        fragment.onActivityResult(1, Activity.RESULT_OK, null);
        assertNull(callback.errorRef.get());
        assertEquals(List.of(), callback.calls);

        final LifecycleFragment host = new LifecycleFragment(1);
        final Recorder cancelled = resolving(host);
        // On cancel, the reported status comes from the detail extra, here 7, and errorRef is
        // already null when onError runs.
        host.onActivityResult(1, Activity.RESULT_CANCELED, new Intent().putExtra("<<ResolutionFailureErrorDetail>>", 7));
        assertEquals(List.of("onError 7 3 pending null"), cancelled.calls);

        final LifecycleFragment noData = new LifecycleFragment(1);
        final Recorder bare = resolving(noData);
        // Without data, the reported status is 13, while client id 3 is kept.
        noData.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("onError 13 3 pending null"), bare.calls);
    }

    @Test
    public void availabilityRecheckClearsOrReportsTheError() {
        final LifecycleFragment missing = new LifecycleFragment(1);
        final Recorder reported = resolving(missing);
        // Request code 2 rechecks availability. With the package not installed, the stored status
        // 4 is reported.
        missing.onActivityResult(2, Activity.RESULT_OK, null);
        assertEquals(List.of("onError 4 3 pending null"), reported.calls);

        final LifecycleFragment other = new LifecycleFragment(1);
        final Recorder otherCode = resolving(other);
        // Any other request code also reports the stored status.
        other.onActivityResult(9, Activity.RESULT_OK, null);
        assertEquals(List.of("onError 4 3 pending null"), otherCode.calls);

        final PackageInfo services = new PackageInfo();
        services.packageName = ConnectionConstants.PACKAGE;
        services.setLongVersionCode(ConnectionConstants.MIN_VERSION);
        // Installing the package at MIN_VERSION makes the recheck pass, so the error is cleared
        // without calling onError.
        shadowOf(activity.getPackageManager()).installPackage(services);
        final LifecycleFragment installed = new LifecycleFragment(1);
        final Recorder cleared = resolving(installed);
        installed.onActivityResult(2, Activity.RESULT_OK, null);
        assertNull(cleared.errorRef.get());
        assertEquals(List.of(), cleared.calls);
    }

    @Test
    public void dumpWritesALineForEachCallback() {
        final LifecycleFragment fragment = new LifecycleFragment(1);
        resolving(fragment);
        fragment.addCallback("b", new Recorder());
        final StringWriter out = new StringWriter();
        // dump writes one line per callback, starting with the given prefix. The pending client
        // shows its status, and the idle callback shows a null pending error.
        fragment.dump("  ", null, new PrintWriter(out, true), new String[0]);
        final String[] lines = out.toString().split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].startsWith("  ") && lines[0].contains("statusCode=4"));
        assertTrue(lines[1].endsWith("pending error: null"));
    }
}
