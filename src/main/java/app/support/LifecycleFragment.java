/*
 * One mutable holder whose fields kind, store, state and extra mean different things depending on
 * the constructor, and each group of methods works only with its matching constructor. Built from
 * text and a size, it fills a byte grid bit by bit from codewords through placeCodeword and
 * placeBit. Built with a TypefaceTarget, it applies a loaded typeface to a weakly held TextView.
 * Built from an int other than 4, it keeps a synchronized tag-to-callback map, records the
 * lifecycle stage in state and forwards each event to every callback. Built from filters, it
 * chains them to shorten long stack traces.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.g0_2;

import fonts.TypefaceApplier;

import stacktrace.StackTraceFilter;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import views.ViewTagStore;

import textstyle.TypefaceStyleCompat;
import textstyle.TypefaceTarget;
import textstyle.TextViewTypefaceUpdater;

import stacktrim.BoundedStackBuffer;

import connection.ConnectionConstants;
import connection.ConnectionResult;

import unnamed.Strings;

import collection.SimpleArrayMap;

import lifecycle.ResolvingClient;
import lifecycle.ComponentCallbacks;

import app.dispatch.DispatchRunnable;

public final class LifecycleFragment implements StackTraceFilter {
    public int kind;
    public Object store;
    /**
     * Holds the matrix column count, typeface style flags, the frame limit, or the lifecycle
     * stage: 0 before onCreate, then 1 created, 2 started, 3 resumed, 4 stopped and 5 destroyed.
     */
    public int state;
    public Object extra;

    public LifecycleFragment() {
        this.kind = 1; this.state = 0;
    }

    /**
     * Cells start at -1, so unfilled positions stay distinct from the 0 and 1 that placeBit
     * writes; a grid of 10 columns and 12 rows gives 120 bytes, indexed as row * 10 + col.
     */
    public LifecycleFragment(final String text, final int width, final int height) {
        this.store = text; this.state = width; this.kind = height;
        final byte[] bits = new byte[width * height];
        this.extra = bits;
        Arrays.fill(bits, (byte)(-1));
    }

    public LifecycleFragment(final TypefaceTarget typefaceTarget, final int weight, final int style, final WeakReference weakReference) {
        this.extra = typefaceTarget;
        this.kind = weight;
        this.state = style;
        this.store = weakReference;
    }

    /**
     * state caps the frame count at 1024, and the buffer in extra does the last-resort trim in
     * filterStackTrace.
     */
    public LifecycleFragment(final StackTraceFilter[] filters) {
        this.kind = 5; this.state = 1024;
        this.store = filters;
        this.extra = new BoundedStackBuffer(1024, 2);
    }

    public final void postToMainThread() {
        new Handler(Looper.getMainLooper()).post(new DeferredRunnable(-3, 0, this));
    }

    public final void postTypeface(final Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new TypefaceApplier(this, 2, typeface));
    }

    // Wraps positions that fall outside the matrix, then stores the given bit of the codeword at pos.
    public final void placeBit(int row, int col, final int pos, final int bit) {
        // A negative row wraps to the bottom, and the column shifts by 4 - (rows + 4) % 8: with 12
        // rows, row -1 becomes 11 and col gains 4, while with 10 rows col gains -2.
        if (row < 0) {
            final int rows = this.kind;
            row += rows;
            col += 4 - (rows + 4) % 8;
        }
        // Runs after the row wrap, so a column pushed negative there also wraps; with 10 columns,
        // col -1 becomes 9 and row gains -2.
        if (col < 0) {
            final int cols = this.state;
            col += cols;
            row += 4 - (cols + 4) % 8;
        }
        // Bit 1 is the most significant: the mask 1 << (8 - bit) is 0x80 for bit 1 and 0x01 for
        // bit 8, and the cell index uses state as the row width.
        final int value = (((CharSequence) this.store).charAt(pos) & 1 << 8 - bit) == 0 ? 0 : 1;
        ((byte[]) this.extra)[row * this.state + col] = (byte) value;
    }

    public final void onTypefaceLoaded(Typeface typeface) {
        // On API 28 and later, a weight other than -1 is applied, with italic taken from bit value
        // 2 of state.
        if (Build.VERSION.SDK_INT >= 28) {
            final int weight = this.kind;
            if (weight != -1) {
                typeface = TypefaceStyleCompat.create(typeface, weight, (this.state & 2) != 0);
            }
        }
        final TypefaceTarget typefaceTarget = (TypefaceTarget) this.extra;
        final WeakReference weakReference = (WeakReference) this.store;
        // Nothing happens unless the target still expects a font; the typeface is stored before
        // the view is read, so a cleared weak reference still leaves it recorded.
        if (typefaceTarget.fontPending) {
            typefaceTarget.typeface = typeface;
            final TextView textView = (TextView) weakReference.get();
            if (textView != null) {
                final WeakHashMap viewMap = ViewTagStore.viewMap;
                // An attached view gets the change posted to its own queue, while a detached view
                // is updated at once.
                if (textView.isAttachedToWindow()) {
                    final int style = typefaceTarget.style;
                    textView.post(new TextViewTypefaceUpdater(typefaceTarget, textView, typeface, style));
                }
                else {
                    textView.setTypeface(typeface, typefaceTarget.style);
                }
            }
        }
    }

    // Places the eight bits of one codeword around the given position.
    public final void placeCodeword(final int row, final int col, final int pos) {
        // Bits 1 to 8 fill, most significant first, two cells of row - 2, three of row - 1 and
        // three of row, ending at (row, col).
        this.placeBit(row - 2, col - 2, pos, 1);
        this.placeBit(row - 2, col - 1, pos, 2);
        this.placeBit(row - 1, col - 2, pos, 3);
        this.placeBit(row - 1, col - 1, pos, 4);
        this.placeBit(row - 1, col, pos, 5);
        this.placeBit(row, col - 2, pos, 6);
        this.placeBit(row, col - 1, pos, 7);
        this.placeBit(row, col, pos, 8);
    }

    public final int getState() {
        return this.state;
    }

    /**
     * A repeated tag throws and leaves the first callback in place. Once state is above 0, meaning
     * onCreate has run, the new callback and its tag are also handed to a DispatchRunnable posted
     * to the main looper.
     */
    public final void addCallback(final String key, final ComponentCallbacks value) {
        if (!((Map) this.store).containsKey(key)) {
            ((Map) this.store).put(key, value);
            if (this.state > 0) {
                new g0_2(Looper.getMainLooper(), 2).post(new DispatchRunnable(this, value, key, 10));
            }
            return;
        }
        throw new IllegalArgumentException(Strings.concat("LifecycleCallback with tag ", key, " already added to this fragment."));
    }

    public final void dump(final String prefix, final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] array) {
        for (final ComponentCallbacks callback : (Collection<ComponentCallbacks>) ((Map) this.store).values()) {
            callback.dump(prefix, fileDescriptor, printWriter, array);
        }
    }

    /**
     * Request code 1 clears the error on RESULT_OK and on RESULT_CANCELED reports a fresh result;
     * other result codes fall through. Request code 2 rechecks availability: status 0 clears the
     * error, and nothing is reported without a client or when the stored and current status are
     * both 18. Any case that falls through reports the stored result if a client exists.
     */
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        for (final ComponentCallbacks callback : (Collection<ComponentCallbacks>) ((Map) this.store).values()) {
            final ResolvingClient client = (ResolvingClient) callback.errorRef.get();
            final AtomicReference errorRef = callback.errorRef;
            if (requestCode != 1) {
                if (requestCode == 2) {
                    final Activity activity = callback.getActivity();
                    final int minVersion = ConnectionConstants.MIN_VERSION;
                    final int status = callback.availability.checkAvailability(activity, minVersion);
                    if (status == 0) {
                        callback.clearError();
                        continue;
                    }
                    if (client == null || client.result.statusCode == 18 && status == 18) {
                        continue;
                    }
                }
            }
            else {
                if (resultCode == Activity.RESULT_OK) {
                    callback.clearError();
                    continue;
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (client != null) {
                        int detail = 13;
                        // Without an Intent, or without that extra, the detail stays 13.
                        if (data != null) {
                            detail = data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13);
                        }
                        final ConnectionResult result = new ConnectionResult(1, detail, null, client.result.toString());
                        // errorRef is emptied before onError in both reporting paths, so it is
                        // already null while the handler runs.
                        errorRef.set(null);
                        callback.onError(result, client.clientId);
                    }
                    continue;
                }
            }
            if (client != null) {
                errorRef.set(null);
                callback.onError(client.result, client.clientId);
            }
        }
    }

    /**
     * The whole Bundle is kept in extra, and each callback gets the nested Bundle that
     * onSaveInstanceState stored under its tag, or null when there is no saved state.
     */
    public final void onCreate(final Bundle savedState) {
        this.state = 1;
        this.extra = savedState;
        for (final Map.Entry entry : (Set<Map.Entry>) ((Map) this.store).entrySet()) {
            ((ComponentCallbacks) entry.getValue()).onCreate(savedState != null ? savedState.getBundle((String) entry.getKey()) : null);
        }
    }

    public final void onDestroy() {
        this.state = 5;
        for (final ComponentCallbacks callback : (Collection<ComponentCallbacks>) ((Map) this.store).values()) {
            callback.getClass();
        }
    }

    public final void onResume() {
        this.state = 3;
        for (final ComponentCallbacks callback : (Collection<ComponentCallbacks>) ((Map) this.store).values()) {
            callback.onResume();
        }
    }

    /**
     * Writes one Bundle per tag, empty unless a client is pending, in which case it records the
     * flag, client id, status and resolution; a null outState saves nothing.
     */
    public final void onSaveInstanceState(final Bundle outState) {
        if (outState != null) {
            for (final Map.Entry entry : (Set<Map.Entry>) ((Map) this.store).entrySet()) {
                final Bundle callbackState = new Bundle();
                final ResolvingClient client = (ResolvingClient) ((ComponentCallbacks) entry.getValue()).errorRef.get();
                if (client != null) {
                    callbackState.putBoolean("resolving_error", true);
                    callbackState.putInt("failed_client_id", client.clientId);
                    final ConnectionResult result = client.result;
                    callbackState.putInt("failed_status", result.statusCode);
                    callbackState.putParcelable("failed_resolution", result.resolution);
                }
                outState.putBundle((String) entry.getKey(), callbackState);
            }
        }
    }

    public final void onStart() {
        this.state = 2;
        for (final ComponentCallbacks callback : (Collection<ComponentCallbacks>) ((Map) this.store).values()) {
            callback.onStart();
        }
    }

    public final void onStop() {
        this.state = 4;
        for (final ComponentCallbacks callback : (Collection<ComponentCallbacks>) ((Map) this.store).values()) {
            callback.onStop();
        }
    }

    /**
     * kind 4 gets an eight-slot array instead of the synchronized map that the callback methods
     * cast store to.
     */
    public LifecycleFragment(final int kind) {
        this.kind = kind;
        if (kind != 4) {
            this.store = Collections.synchronizedMap(new SimpleArrayMap());
            this.state = 0;
            return;
        }
        this.store = new Object[8];
        this.state = 0;
    }

    public LifecycleFragment(final int count, final String text, final ArrayList list) {
        this.kind = 2; this.state = count;
        this.extra = text;
        this.store = list;
    }

    /**
     * Traces no longer than state come back unchanged. Otherwise each filter, in order, is applied
     * to the original elements rather than to the previous output, and the loop stops at the first
     * result within the limit. With a limit of 1024, 1500 frames and a first filter returning 900,
     * those 900 are returned; if no result fits, the last one is trimmed by extra.
     */
    @Override
    public final StackTraceElement[] filterStackTrace(final StackTraceElement[] elements) {
        final int limit = this.state;
        StackTraceElement[] filter = elements;
        if (elements.length <= limit)
            return elements;
        for (final StackTraceFilter filter2 : (StackTraceFilter[]) this.store) {
            if (filter.length <= limit)
                break;
            filter = filter2.filterStackTrace(elements);
        }
        return filter.length > limit ? ((BoundedStackBuffer) this.extra).trim(filter) : filter;
    }

}
