/*
 * Drives the DispatchRunnable modes that hand values to callbacks, plus the Races.race helper,
 * each running synchronously on the test thread. The got list collects the consumer calls; JUnit
 * makes a new instance for each test, so the list starts empty every time. Mode 2 posts its result
 * to a Handler, so the tests idle the main Looper before checking. Mode 9 goes through the
 * RequestQueue singleton, whose servicesApp records each RequestTask sent.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.auth.Races;
import channel.ResultCallback;
import messaging.IntentHolder;
import messaging.RequestQueue;
import messaging.RequestTask;
import tasks.Promise;
import tasks.SendResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    private final List<Object> got = new ArrayList<>();

    @Test
    public void raceGivesTheFirstCompletion() {
        final Promise a = new Promise(null);
        final Promise b = new Promise(null);
        // The SendResult from race stays not done until one of the inputs completes.
        final SendResult race = Races.race(a.result, b.result);
        assertFalse(race.done);
        b.complete("second");
        a.complete("first");
        // b completes first, so its value wins, and the later completion of a does not overwrite
        // it.
        assertEquals("second", race.value);

        final Promise c = new Promise(null);
        final Promise d = new Promise(null);
        c.complete("first");
        // An input that completed before race was called is taken at once, and the other input's
        // later completion is ignored.
        final SendResult early = Races.race(c.result, d.result);
        d.complete("second");
        assertEquals("first", early.value);
    }

    @Test
    public void mode1HandsThirdToTheConsumer() {
        // Mode 1 passes the third constructor argument straight to the consumer, and accepts null
        // as the first argument.
        new DispatchRunnable(null, (util.Consumer) got::add, "x", 1).run();
        assertEquals(List.of("x"), got);
    }

    @Test
    public void mode2PostsTheCallablesValueToTheConsumer() {
        final Handler main = new Handler(Looper.getMainLooper());
        final Callable<Object> callable = () -> {
            got.add("called");
            return 42;
        };
        // The callable runs inline during run(), but the consumer call is posted to the main
        // Handler. That is why 42 only appears after the looper is idled.
        new DispatchRunnable(main, callable, (util.Consumer) got::add, 2).run();
        assertEquals(List.of("called"), got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("called", 42), got);

        final Callable<Object> failing = () -> {
            throw new Exception("no value");
        };
        // A throwing callable still posts to the consumer, with null as the value, instead of
        // letting the exception out.
        new DispatchRunnable(main, failing, (util.Consumer) got::add, 2).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, got.size());
        assertNull(got.get(2));
    }

    @Test
    public void mode22ReportsSuccess() {
        // Mode 22 passes the third argument to the ResultCallback as the success value.
        new DispatchRunnable(null, (ResultCallback) got::add, "done", 22).run();
        assertEquals(List.of("done"), got);
    }

    @Test
    public void mode9AcknowledgesTheMessage() {
        final Context context = RuntimeEnvironment.getApplication();
        final RequestQueue queue = RequestQueue.getInstance(context);
        // nextId is preset so the test can check that the task takes the current id and that the
        // queue then advances it from 5 to 6.
        queue.nextId = 5;
        final CountDownLatch latch = new CountDownLatch(1);
        final Intent intent = new Intent().putExtra("google.message_id", "m1").putExtra("google.product_id", 7);
        new DispatchRunnable(latch, context, new IntentHolder(intent), 9).run();

        assertEquals(1, queue.servicesApp.received.size());
        final RequestTask task = queue.servicesApp.received.get(0);
        assertEquals(5, task.id);
        assertEquals(2, task.what);
        assertEquals("m1", task.data.getString("google.message_id"));
        assertEquals(7, task.data.getInt("google.product_id"));
        // The message id and product id are copied from the intent extras, and the
        // supports_message_handled flag is added.
        assertTrue(task.data.getBoolean("supports_message_handled"));
        assertEquals(6, queue.nextId);
        // The reply is already completed and the latch counted down, so anyone waiting on the
        // latch is released once the send is done.
        assertTrue(task.reply.result.done);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void mode9ReadsTheFallbackIdAndSkipsAnEmptyOne() {
        final Context context = RuntimeEnvironment.getApplication();
        final RequestQueue queue = RequestQueue.getInstance(context);
        // Without the google-prefixed key, the plain message_id extra is used. The product id is
        // copied only when the intent carries it.
        new DispatchRunnable(new CountDownLatch(1), context, new IntentHolder(new Intent().putExtra("message_id", "m2")), 9).run();
        final Bundle data = queue.servicesApp.received.get(0).data;
        assertEquals("m2", data.getString("google.message_id"));
        assertFalse(data.containsKey("google.product_id"));

        final CountDownLatch latch = new CountDownLatch(1);
        // An empty message id sends nothing, so received still holds one task. The latch is still
        // counted down, so a waiter is never left blocked.
        new DispatchRunnable(latch, context, new IntentHolder(new Intent().putExtra("google.message_id", "")), 9).run();
        assertEquals(1, queue.servicesApp.received.size());
        assertEquals(0, latch.getCount());
    }
}
