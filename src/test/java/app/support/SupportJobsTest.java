/*
 * Robolectric tests that drive LifecycleFragment, plus the numbered jobs of DispatchRunnable and
 * DeferredRunnable, against recording stubs and then check what reached them. Every fragment built
 * by fragment() shares one TypefaceTarget and one TextView, and each call of that helper
 * overwrites the target's pending flag and style. A test must therefore null target.typeface
 * between cases. Main-looper work stays queued until a test idles the looper through shadowOf,
 * which is how posted deliveries are told apart from immediate ones. Other tests cover codeword
 * placement in a byte grid, stack-trace trimming, engine channel calls, cache eviction and default
 * viewing conditions.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.Pair;
import android.widget.TextView;

import app.dispatch.DispatchRunnable;
import cache.CacheEntry;
import cache.CacheManager;
import channel.MethodChannel;
import channel.ResultCallback;
import io.flutter.plugin.platform.e_2;
import io.flutter.plugin.platform.f_2;
import navigation.NavigationHost;
import stacktrace.StackTraceFilter;
import text.FontRequestHolder;
import textstyle.TypefaceTarget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real Typeface objects, so getWeight and isItalic report the typefaces
 * the code actually built.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, view and
     * target; setup() takes the activity through its start-up lifecycle.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TextView view = new TextView(activity);
    private final TypefaceTarget target = new TypefaceTarget();

    /**
     * The flag and style 2 are written into the shared target before the fragment is built, so any
     * fragment still holding target sees them too; the view is held only weakly.
     */
    private LifecycleFragment fragment(final int weight, final boolean pending) {
        target.fontPending = pending;
        target.style = 2;
        return new LifecycleFragment(target, weight, 2, new WeakReference(view));
    }

    private void assertBoldItalicApplied() {
        // Typeface.DEFAULT is regular weight, so 700 here shows the fragment's weight was applied.
        assertEquals(700, target.typeface.getWeight());
        assertTrue(target.typeface.isItalic());
        // The view gets the typeface with style 2, italic.
        assertTrue(view.getTypeface().isItalic());
    }

    @Test
    public void loadedTypefaceGetsWeightAndItalic() {
        // The view is not attached to a window yet, so the typeface reaches it without idling the
        // looper.
        fragment(700, true).onTypefaceLoaded(Typeface.DEFAULT);
        assertBoldItalicApplied();
    }

    @Test
    public void typefaceRulesForWeightPendingAndAttachedViews() {
        // A weight of -1 leaves the loaded typeface as it is, so the very same object is stored.
        fragment(-1, true).onTypefaceLoaded(Typeface.DEFAULT);
        assertSame(Typeface.DEFAULT, target.typeface);

        // Reset because target is shared; with fontPending false the load is dropped, leaving the
        // target null and the view's typeface untouched.
        target.typeface = null;
        final Typeface before = view.getTypeface();
        fragment(700, false).onTypefaceLoaded(Typeface.DEFAULT);
        assertNull(target.typeface);
        assertSame(before, view.getTypeface());

        // Once the view is attached, the load posts the view update instead of applying it, so
        // MONOSPACE is still shown until the looper idles.
        activity.setContentView(view);
        view.setTypeface(Typeface.MONOSPACE);
        // Runs queued main-looper work so the view is attached, as the next line checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAttachedToWindow());
        fragment(700, true).onTypefaceLoaded(Typeface.DEFAULT);
        assertSame(Typeface.MONOSPACE, view.getTypeface());
        shadowOf(Looper.getMainLooper()).idle();
        assertBoldItalicApplied();
    }

    @Test
    public void postedAndDispatchedTypefacesArrive() {
        // postTypeface queues the delivery, so nothing is stored until the looper idles.
        fragment(700, true).postTypeface(Typeface.DEFAULT);
        assertNull(target.typeface);
        shadowOf(Looper.getMainLooper()).idle();
        assertBoldItalicApplied();

        target.typeface = null;
        // Mode 0 with a holder whose fragment is null sets nothing; with a fragment it delivers
        // the typeface at once, as onTypefaceLoaded does.
        new DispatchRunnable(null, new FontRequestHolder(null), Typeface.DEFAULT, 0).run();
        assertNull(target.typeface);
        new DispatchRunnable(null, new FontRequestHolder(fragment(700, true)), Typeface.DEFAULT, 0).run();
        assertBoldItalicApplied();
    }

    @Test
    public void placesACodewordAroundItsPosition() {
        // A 10 by 10 grid: extra is a byte array of 100 cells indexed row * 10 + column, where -1
        // marks a cell that got no bit.
        final LifecycleFragment fragment = new LifecycleFragment("\u00a5", 10, 10);
        // Fills eight cells of the 3 by 3 block ending at (4, 4), all except its top-right cell
        // (2, 4), and leaves every other cell at -1.
        fragment.placeCodeword(4, 4, 0);
        final byte[] expected = new byte[100];
        Arrays.fill(expected, (byte) -1);
        final int[][] bits = {{2, 2, 1}, {2, 3, 0}, {3, 2, 1}, {3, 3, 0}, {3, 4, 0}, {4, 2, 1}, {4, 3, 0}, {4, 4, 1}};
        for (final int[] bit : bits) {
            expected[bit[0] * 10 + bit[1]] = (byte) bit[2];
        }
        assertArrayEquals(expected, (byte[]) fragment.extra);

        // A row of -1 wraps, so the bit lands at row 9, column 3 instead of column 5, which is
        // index 93.
        fragment.placeBit(-1, 5, 0, 1);
        assertEquals(1, ((byte[]) fragment.extra)[9 * 10 + 3]);
    }

    /**
     * Distinct method names and line numbers let assertSame tell which position a kept frame came
     * from.
     */
    private static StackTraceElement[] trace(final int frames) {
        final StackTraceElement[] trace = new StackTraceElement[frames];
        for (int i = 0; i < frames; i++) {
            trace[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        return trace;
    }

    @Test
    public void trimsLongStackTraces() {
        final StackTraceElement[] shorter = trace(500);
        final List<Integer> calls = new ArrayList<>();
        final StackTraceFilter unhelpful = elements -> {
            calls.add(elements.length);
            return elements;
        };
        // At exactly 1024 frames the same array comes back and no filter is called.
        final StackTraceElement[] limit = trace(1024);
        assertSame(limit, new LifecycleFragment(new StackTraceFilter[] {unhelpful}).filterStackTrace(limit));
        assertEquals(List.of(), calls);

        final StackTraceElement[] full = trace(3000);
        // The first filter already returns fewer frames, so its result is returned and the second
        // filter is never called.
        assertSame(shorter, new LifecycleFragment(new StackTraceFilter[] {elements -> shorter, unhelpful}).filterStackTrace(full));
        assertEquals(List.of(), calls);

        // When no filter shortens the trace, each filter sees all 3000 frames and the result is
        // cut to the first 512 plus the last 512, so trimmed[512] is full[2488].
        final StackTraceElement[] trimmed = new LifecycleFragment(new StackTraceFilter[] {unhelpful, unhelpful}).filterStackTrace(full);
        assertEquals(List.of(3000, 3000), calls);
        assertEquals(1024, trimmed.length);
        assertSame(full[511], trimmed[511]);
        assertSame(full[3000 - 512], trimmed[512]);
        assertSame(full[2999], trimmed[1023]);
    }

    @Test
    public void postToMainThreadRunsOnIdle() {
        // postToMainThread only queues work, so the main looper reports busy until the test idles
        // it.
        new LifecycleFragment(1).postToMainThread();
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void engineChannelGetsSystemUiChangesAndMethods() {
        final MethodChannel channel = new MethodChannel("flutter/platform");
        final NavigationHost host = new NavigationHost(channel);
        final e_2 entry = new e_2(new f_2(host));
        // Mode 0 reports a system UI change of true and mode 4 one of false, reaching the channel
        // through entry, f_2 and the host in call order.
        new DeferredRunnable(0, 1, entry).run();
        new DeferredRunnable(4, 1, entry).run();
        final HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("location", "/home");
        // Mode 23 forwards the method name and argument map to the host's channel unchanged.
        new DispatchRunnable(host, "pushRoute", arguments, 23).run();
        assertEquals(List.of(Pair.create("SystemChrome.systemUIChange", List.of(true)),
                Pair.create("SystemChrome.systemUIChange", List.of(false)),
                Pair.create("pushRoute", (Object) arguments)), channel.calls);
    }

    @Test
    public void defaultModeEvictsAndReportsSuccess() {
        final CacheManager manager = new CacheManager();
        final CacheEntry entry = new CacheEntry();
        final CacheEntry kept = new CacheEntry();
        manager.entries.add(entry);
        manager.entries.add(kept);
        final List<Object> results = new ArrayList<>();
        // Mode 24 removes only the given entry and reports success once, with a null result.
        new DispatchRunnable(manager, entry, (ResultCallback) results::add, 24).run();
        assertEquals(List.of(kept), new ArrayList<>(manager.entries));
        // Arrays.asList is needed here because List.of rejects null elements.
        assertEquals(Arrays.asList((Object) null), results);
    }

    @Test
    public void defaultViewingConditions() {
        final ViewingConditions d = ViewingConditions.DEFAULT;
        final float[] expected = {0.18419f, 29.981f, 1.01692f, 1.01692f, 0.69f, 1.0f, 0.38848f, 0.78948f, 1.90917f, 1.02118f, 0.98631f, 0.93396f};
        // The fields are read in the same order as expected, and the 1e-3 tolerance covers float
        // rounding.
        final float[] actual = {d.n, d.aw, d.nbb, d.ncb, d.c, d.nc, d.fl, d.flRoot, d.z, d.rgbD[0], d.rgbD[1], d.rgbD[2]};
        assertArrayEquals(expected, actual, 1e-3f);
    }
}
