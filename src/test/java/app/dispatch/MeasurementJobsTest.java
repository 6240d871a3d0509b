/*
 * Robolectric tests that drive DispatchRunnable through its modes 11 to 20 and check the effects
 * on the recording fakes: host component state, the service's collected records and Android log
 * lines under the Logger tag. Each test builds a DispatchRunnable with arguments for one mode and
 * calls run directly on the test thread, which Robolectric treats as the main thread. JUnit makes
 * a new instance for each test, so host, service and info start fresh. Static state such as
 * FlagValue.EES_ENABLED does not start fresh and must be restored.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.measurement.internal.zzjp;

import measurement.AppMeasurementHost;
import measurement.BatchUploader;
import measurement.ConsentType;
import measurement.EventBundle;
import measurement.EventParams;
import measurement.EventRecord;
import measurement.FlagValue;
import measurement.HostHolder;
import measurement.JobService;
import measurement.PackageInfo;
import measurement.UploadCallback;
import measurement.UploadTask;
import measurement.ValueEvent;
import referrer.ReferrerRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest {
    private static final String APP = "com.example.app";
    private final AppMeasurementHost host = new AppMeasurementHost();
    private final zzjp service = new zzjp();
    /**
     * The app id here is what the EES warning in the fallback test must report.
     */
    private final PackageInfo info = new PackageInfo(APP, "1:app");

    // A service whose every call fails, as a dead binder would.
    private static final class FailingService implements BatchUploader {
        @Override
        public void uploadBatch(final PackageInfo info, final UploadCallback callback) throws RemoteException {
            throw new RemoteException("service died");
        }

        @Override
        public String getAppInstanceId(final PackageInfo info) throws RemoteException {
            throw new RemoteException("service died");
        }
    }

    /**
     * Collects messages at one priority written under the "Logger" tag, which every Logger
     * instance uses; lines from Logger.logError use other tags and do not appear here.
     */
    private static List<String> logs(final int priority) {
        final List<String> messages = new ArrayList<>();
        for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("Logger")) {
            if (item.type == priority) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    private static EventRecord event(final String name, final Bundle params) {
        // A null params bundle gives a null EventParams; origin and timestamp are fixed so tests
        // can check that they survive editing.
        return new EventRecord(name, params == null ? null : new EventParams(params), "auto", 1000L);
    }

    private static Bundle params() {
        final Bundle params = new Bundle();
        params.putString("item", "book");
        params.putLong("value", 3);
        return params;
    }

    private List<String> processedNames() {
        final List<String> names = new ArrayList<>();
        service.a.processed.forEach(record -> names.add(record.name));
        return names;
    }

    private void logEvent(final EventRecord record, final PackageInfo packageInfo) {
        // Mode 14 is the event-processing path; the package decides which stored rules apply.
        new DispatchRunnable(service, record, packageInfo, 14).run();
    }

    @Test
    public void mode11ReadsTheInstallReferrer() {
        final y_2 referrer = new y_2();
        // With params stored under this package, the run must log no warning.
        referrer.referrers.put(APP, params());
        new DispatchRunnable(new ReferrerRequest(APP, new HostHolder(host)), referrer, null, 11).run();
        // Two session commits are expected whether or not a referrer is found, as the next test
        // also shows.
        assertEquals(2, host.sessionLogger.commits);
        assertEquals(List.of(), logs(Log.WARN));
    }

    @Test
    public void mode11LogsAMissingOrFailedReferrer() {
        // A fresh instance has nothing for the package, which produces the null-response warning.
        new DispatchRunnable(new ReferrerRequest(APP, new HostHolder(host)), new y_2(), null, 11).run();
        assertEquals(2, host.sessionLogger.commits);
        assertEquals(List.of("Install Referrer Service returned a null response"), logs(Log.WARN));

        // Overriding transact to throw makes the run log a warning that carries the exception's
        // message.
        final y_2 failing = new y_2() {
            @Override
            public Parcel transact(final Parcel data, final int code) throws RemoteException {
                throw new RemoteException("store unavailable");
            }
        };
        // A second host keeps the commit counts of the two runs apart.
        final AppMeasurementHost other = new AppMeasurementHost();
        new DispatchRunnable(new ReferrerRequest(APP, new HostHolder(other)), failing, null, 11).run();
        assertEquals(2, other.sessionLogger.commits);
        // Index 1, because the null-response warning from the first run is still in the log.
        assertTrue(logs(Log.WARN).get(1).contains("store unavailable"));
    }

    @Test
    public void modes17And12RecordTheUploadedRow() {
        // service acts as the uploader, so a successful run records row 42 under the package name
        // and completes the task exactly once.
        final UploadTask task = new UploadTask(host, service);
        new DispatchRunnable(new UploadCallback(42), task, info, 17).run();
        assertEquals(List.of(42L), service.uploaded.get(APP));
        assertEquals(1, task.completions);
    }

    @Test
    public void mode17WithoutOrWithAFailingUploader() {
        // A null uploader must give the discard warning, and a throwing one a warning that names
        // row 42; neither may complete its task.
        final UploadTask none = new UploadTask(host, null);
        new DispatchRunnable(new UploadCallback(42), none, info, 17).run();
        final UploadTask failing = new UploadTask(host, new FailingService());
        new DispatchRunnable(new UploadCallback(42), failing, info, 17).run();
        final List<String> warnings = logs(Log.WARN);
        assertEquals("[sgtm] Discarding data. Failed to update batch upload status.", warnings.get(0));
        assertTrue(warnings.get(1).contains("42"));
        // completions only ever increments, so a sum of zero proves that both counts are zero.
        assertEquals(0, none.completions + failing.completions);
    }

    @Test
    public void mode13DispatchesOnTheMainThreadOnly() throws Exception {
        // A bundle with a null value must go to dispatched, and one with a value to deferred.
        final EventBundle empty = new EventBundle(new ValueEvent("k", null));
        final EventBundle valued = new EventBundle(new ValueEvent("k", "v"));
        new DispatchRunnable(service, empty, info, 13).run();
        new DispatchRunnable(service, valued, info, 13).run();
        assertEquals(List.of(empty), service.a.dispatched);
        assertEquals(List.of(valued), service.a.deferred);

        final List<Throwable> errors = new ArrayList<>();
        // The same call on a thread other than the main thread must throw IllegalStateException
        // before it dispatches anything.
        final Thread worker = new Thread(() -> {
            try {
                new DispatchRunnable(service, empty, info, 13).run();
            } catch (IllegalStateException e) {
                // errors is read only after join, which makes the worker's add visible to the test
                // thread.
                errors.add(e);
            }
        });
        worker.start();
        worker.join();
        assertEquals(1, errors.size());
        // Still one entry, so the failed call added nothing.
        assertEquals(1, service.a.dispatched.size());
    }

    @Test
    public void mode14ProcessesEventsWithoutRules() {
        // With no rules stored for the package, the same record object must pass through.
        final EventRecord plain = event("purchase", params());
        logEvent(plain, info);
        assertSame(plain, service.a.processed.get(0));

        final Bundle referrer = new Bundle();
        // A _cmp event with this _cis value must be renamed to _cmpx while it keeps the same
        // params object, origin and timestamp.
        referrer.putString("_cis", "referrer API");
        final EventRecord campaign = event("_cmp", referrer);
        logEvent(campaign, info);
        final EventRecord filtered = service.a.processed.get(1);
        assertEquals("_cmpx", filtered.name);
        assertSame(campaign.params, filtered.params);
        assertEquals("auto", filtered.origin);
        assertEquals(1000L, filtered.timestamp);

        // Without params the _cmp event keeps its name, so the rename depends on the _cis
        // parameter.
        logEvent(event("_cmp", null), info);
        assertEquals(List.of("purchase", "_cmpx", "_cmp"), processedNames());
    }

    @Test
    public void mode14AppliesTheEditRules() {
        // With this rule stored, one purchase event must become two records, purchase_v2 and then
        // extra.
        service.a.configStore.eesConfigs.put(APP, new c0_2("purchase", "purchase_v2", "extra"));
        logEvent(event("purchase", params()), info);
        assertEquals(List.of("purchase_v2", "extra"), processedNames());
        // Both records keep every parameter and the timestamp of the source event.
        for (final EventRecord record : service.a.processed) {
            assertEquals("book", record.params.values.getString("item"));
            assertEquals(3L, record.params.values.getLong("value"));
            assertEquals(1000L, record.timestamp);
        }

        // put replaces the package's earlier rule; an _ao event must match the rule given for
        // app_open and come out as opened.
        service.a.configStore.eesConfigs.put(APP, new c0_2("app_open", "opened", null));
        logEvent(event("_ao", params()), info);
        assertEquals("opened", service.a.processed.get(2).name);
    }

    @Test
    public void mode14FallsBackWhenTheRulesDoNotApply() {
        // A rule for another event must leave the record as it is and log a debug line that names
        // the event.
        service.a.configStore.eesConfigs.put(APP, new c0_2("refund", "refund_v2", null));
        final EventRecord unmatched = event("purchase", params());
        logEvent(unmatched, info);
        assertSame(unmatched, service.a.processed.get(0));
        assertTrue(logs(Log.DEBUG).contains("EES was not applied to event: purchase"));

        // A rule that cannot be applied must also keep the record, and it logs a warning with the
        // app id and the event name.
        service.a.configStore.eesConfigs.put(APP, new c0_2("purchase", "", null));
        final EventRecord broken = event("purchase", params());
        logEvent(broken, info);
        assertSame(broken, service.a.processed.get(1));
        assertEquals(List.of("EES error. appId, eventName: 1:app, purchase"), logs(Log.WARN));

        // EES_ENABLED is shared static state, so the finally block restores false for later tests
        // even when an assertion fails.
        FlagValue.EES_ENABLED.value = true;
        try {
            final EventRecord unnamed = event("purchase", params());
            // A package with no stored rules must pass the record through unchanged, even with the
            // flag on.
            logEvent(unnamed, new PackageInfo("", "1:app"));
            assertSame(unnamed, service.a.processed.get(2));
        } finally {
            FlagValue.EES_ENABLED.value = false;
        }
    }

    @Test
    public void modes15And16QueueAndStore() {
        final EventRecord record = event("purchase", null);
        // Mode 15 must queue the record together with the given origin string as one pair.
        new DispatchRunnable(service, record, "auto", 15).run();
        assertEquals(List.of(Pair.create(record, "auto")), service.a.queued);

        // Mode 16 must store a key's value, and a later null value for the same key must remove
        // the key instead of storing null.
        new DispatchRunnable(service, new ValueEvent("k", "v"), info, 16).run();
        assertEquals("v", service.a.values.get("k"));
        new DispatchRunnable(service, new ValueEvent("k", null), info, 16).run();
        assertFalse(service.a.values.containsKey("k"));
    }

    @Test
    public void mode18WakesTheWaiterWithTheId() throws Exception {
        // Consent must be granted here, or mode 18 clears the id instead of fetching it.
        host.storage.getConsent().granted.add(ConsentType.ANALYTICS_STORAGE);
        final AtomicReference<String> id = new AtomicReference<>();
        // The waiter blocks on the monitor of id, so mode 18 must notify on that same object after
        // it sets the id.
        final Thread waiter = new Thread(() -> {
            synchronized (id) {
                try {
                    id.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        waiter.start();
        // Spinning until WAITING makes sure the waiter is already waiting; a notify sent earlier
        // would be lost, and the waiter would sleep past the join.
        while (waiter.getState() != Thread.State.WAITING) {
            Thread.sleep(1);
        }
        final UploadTask task = new UploadTask(host, service);
        new DispatchRunnable(task, id, info, 18).run();
        // The bounded join keeps a missing notify from hanging the suite; the isAlive check then
        // fails instead.
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        // The expected id comes from the same service, so the test does not depend on its exact
        // value.
        final String expected = service.getAppInstanceId(info);
        assertEquals(expected, id.get());
        // The same id must reach the caller's reference, the preferences and the consent store.
        assertEquals(expected, host.preferences.appInstanceId.get());
        assertEquals(expected, host.storage.consentStore.get());
        assertEquals(1, task.completions);
    }

    @Test
    public void mode18WithoutConsentOrUploader() {
        // Old values are seeded to show that denied consent overwrites all three stores with null
        // instead of leaving them alone.
        host.preferences.appInstanceId.set("old");
        host.storage.consentStore.set("old");
        final AtomicReference<String> id = new AtomicReference<>("old");
        new DispatchRunnable(new UploadTask(host, service), id, info, 18).run();
        assertNull(id.get());
        assertNull(host.preferences.appInstanceId.get());
        assertNull(host.storage.consentStore.get());
        // Denied consent is logged at info priority, not as a warning.
        assertEquals(List.of("Analytics storage consent denied; will not get app instance id"), logs(Log.INFO));

        host.storage.getConsent().granted.add(ConsentType.ANALYTICS_STORAGE);
        // With consent granted but no uploader, fetching the id must fail with a warning.
        new DispatchRunnable(new UploadTask(host, null), id, info, 18).run();
        assertEquals(List.of("Failed to get app instance id"), logs(Log.WARN));
    }

    @Test
    public void mode19HandsTheIdToTheReceiverInEveryCase() {
        final k0_2 receiver = new k0_2();
        // Consent is not granted yet, and the receiver must still get a call, with null.
        new DispatchRunnable(new UploadTask(host, service), info, receiver, 19).run();
        host.storage.getConsent().granted.add(ConsentType.ANALYTICS_STORAGE);
        final UploadTask task = new UploadTask(host, service);
        new DispatchRunnable(task, info, receiver, 19).run();
        // A null uploader and a throwing uploader must each hand the receiver null and log one
        // warning, two warnings in all.
        new DispatchRunnable(new UploadTask(host, null), info, receiver, 19).run();
        new DispatchRunnable(new UploadTask(host, new FailingService()), info, receiver, 19).run();
        final String expected = service.getAppInstanceId(info);
        // Arrays.asList is used because List.of rejects null elements; the entries follow the
        // order of the four runs.
        assertEquals(Arrays.asList(null, expected, null, null), receiver.received);
        // The failing runs after the successful one must leave the stored id in place.
        assertEquals(expected, host.preferences.appInstanceId.get());
        // Only the successful task counts a completion.
        assertEquals(1, task.completions);
        assertEquals(2, logs(Log.WARN).size());
    }

    @Test
    public void mode20FinishesTheJob() {
        // Robolectric builds and creates the service so that its shadow can report jobFinished.
        final JobService job = Robolectric.buildService(JobService.class).create().get();
        // Null parameters are accepted here; true means the job keeps running after onStartJob
        // returns.
        assertTrue(job.onStartJob(null));
        // The job is not finished yet, because its work was only posted to the main looper.
        assertFalse(shadowOf(job).getIsJobFinished());
        // Idling the main looper runs the posted mode-20 runnable, which must finish the job and
        // log a debug line.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(job).getIsJobFinished());
        assertTrue(logs(Log.DEBUG).contains("AppMeasurementJobService processed last upload request."));
    }
}
