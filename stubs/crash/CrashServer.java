// Stand-in for the crash-report server: keeps the reports it received, in order.
package crash;

import java.util.ArrayList;
import java.util.List;

import report.CrashReport;

public final class CrashServer {
    public final List<CrashReport> received = new ArrayList<>();

    public final void send(final CrashReport report) {
        this.received.add(report);
    }
}
