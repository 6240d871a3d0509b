/*
 * Records each reported status as a three-element list of code, kind and status, in the order
 * reported.
 */
package service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ServiceClient {
    public final List<List<Object>> reports = new ArrayList<>();

    public final void reportStatus(final int code, final int kind, final ServiceStatus status) {
        this.reports.add(Arrays.asList(code, kind, status));
    }
}
