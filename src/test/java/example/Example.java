/*
 * Runs four jobs one after another and prints their outcomes: a race between two promises
 * completed in reverse order, a kind-5 sort of file entries, a mode-9 dispatch that hands a
 * message to the services app, and the default viewing conditions.
 */
package example;

import android.content.Intent;

import app.auth.Races;
import app.dispatch.DispatchRunnable;
import app.dispatch.SortComparator;
import app.support.ViewingConditions;
import messaging.IntentHolder;
import messaging.RequestQueue;
import storage.FileEntry;
import tasks.Promise;
import tasks.SendResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// README's example: runs a few jobs under Robolectric and prints what they gave.
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        final Promise a = new Promise(null);
        final Promise b = new Promise(null);
        final SendResult race = Races.race(a.result, b.result);
        // b completes before a, so the printed value shows which completion the race keeps.
        b.complete("second");
        a.complete("first");
        System.out.println("race: " + race.value);

        final List<FileEntry> entries = new ArrayList<>(List.of(new FileEntry("b"), new FileEntry("a"), new FileEntry("c")));
        entries.sort(new SortComparator(5));
        final List<String> names = new ArrayList<>();
        entries.forEach(entry -> names.add(entry.name));
        System.out.println("kind 5 sorts: " + names);

        final CountDownLatch latch = new CountDownLatch(1);
        final Intent message = new Intent().putExtra("google.message_id", "m1");
        // Mode 9 gets the latch and the application; the application's queue is then read to show
        // what the services app received and whether the latch counted down.
        new DispatchRunnable(latch, RuntimeEnvironment.getApplication(), new IntentHolder(message), 9).run();
        final RequestQueue queue = RequestQueue.getInstance(RuntimeEnvironment.getApplication());
        System.out.println("mode 9 sent: " + queue.servicesApp.received.get(0).data + ", latch " + latch.getCount());

        final ViewingConditions conditions = ViewingConditions.DEFAULT;
        System.out.println("viewing conditions: n " + conditions.n + ", aw " + conditions.aw + ", z " + conditions.z);
    }
}
