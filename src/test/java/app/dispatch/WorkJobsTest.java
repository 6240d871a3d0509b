/*
 * Exercises the DispatchRunnable modes that forward work to scheduling, connection and
 * crash-report objects, checking what each collaborator recorded. The last constructor argument
 * selects the mode, and each mode uses the first three arguments differently, so each test builds
 * them in the order that mode expects. Mode 21 uses a separate three-argument constructor with no
 * mode number.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import common.ClientCallback;
import common.ClientResult;
import concurrent.FutureResult;
import crash.CrashReporter;
import crash.CrashServer;
import flags.Flag;
import report.CrashReport;
import result.ResultSink;
import service.ServiceCallback;
import service.ServiceClient;
import service.ServiceConnector;
import service.ServiceRequest;
import service.StatusCodes;
import tasks.Promise;
import work.WorkManagerImpl;
import work.WorkScheduler;
import work.WorkSpec;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {
    @Test
    public void mode3SchedulesWithTheFuturesFlag() {
        final WorkScheduler scheduler = new WorkScheduler();
        final FutureResult background = new FutureResult();
        background.complete(false);
        final ClientCallback first = new ClientCallback();
        // A future completed with false makes the scheduler record false for that callback.
        new DispatchRunnable(background, scheduler, first, 3).run();
        final FutureResult failed = new FutureResult();
        failed.completeExceptionally(new IllegalStateException("no answer"));
        final ClientCallback second = new ClientCallback();
        // A future that failed is read as true, so its callback is scheduled with true and the
        // exception does not surface.
        new DispatchRunnable(failed, scheduler, second, 3).run();
        assertEquals(Map.of(first, false, second, true), scheduler.scheduled);
    }

    @Test
    public void mode4StartsTheWork() {
        final WorkManagerImpl manager = new WorkManagerImpl();
        final ClientResult extras = new ClientResult();
        final WorkSpec spec = new WorkSpec();
        new DispatchRunnable(extras, manager, spec, 4).run();
        // Mode 4 starts the spec on the manager's processor, with the first argument as its
        // extras.
        assertEquals(Map.of(spec, extras), manager.processor.started);
    }

    @Test
    public void mode5ReportsAnInternalError() {
        final ServiceClient client = new ServiceClient();
        final ResultSink sink = new ResultSink();
        new DispatchRunnable(new ServiceCallback(), client, sink, 5).run();
        // Mode 5 sends one report of 24, 4 and INTERNAL_ERROR to the client, then puts that same
        // status instance on the sink, whose code is 8.
        assertEquals(List.of(Arrays.asList(24, 4, StatusCodes.INTERNAL_ERROR)), client.reports);
        assertSame(StatusCodes.INTERNAL_ERROR, sink.status);
        assertEquals(8, sink.status.code);

        final ResultSink untouched = new ResultSink();
        // A null client throws before the sink is touched. This shows that the report is sent
        // before the sink is updated.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(new ServiceCallback(), null, untouched, 5).run());
        assertNull(untouched.status);
    }

    @Test
    public void modes6To8BindConnectAndDisconnect() {
        final ServiceConnector connector = new ServiceConnector();
        final Flag flag = new Flag();
        final ServiceRequest request = new ServiceRequest();
        // Mode 6 records the request as bound under the flag.
        new DispatchRunnable(flag, connector, request, 6).run();
        assertEquals(Map.of(flag, request), connector.bound);

        final ResultSink sink = new ResultSink();
        final ServiceCallback callback = new ServiceCallback();
        new DispatchRunnable(sink, connector, callback, 7).run();
        assertEquals(Map.of(callback, sink), connector.connected);
        // Mode 8 removes the mapping that mode 7 added for the same callback, leaving connected
        // empty.
        new DispatchRunnable(sink, connector, callback, 8).run();
        assertTrue(connector.connected.isEmpty());
    }

    @Test
    public void mode21SendsTheCrashReport() {
        final CrashReporter reporter = new CrashReporter(60000, 2, new CrashServer());
        ((AtomicInteger) reporter.counter.value).set(3);
        final CrashReport report = new CrashReport("r1");
        final Promise promise = new Promise(null);
        // Mode 21 sends the report to the server, completes the promise with that same report, and
        // resets the counter to zero.
        new DispatchRunnable(reporter, report, promise).run();
        assertEquals(List.of(report), reporter.server.received);
        assertSame(report, promise.result.value);
        assertEquals(0, ((AtomicInteger) reporter.counter.value).get());
    }
}
