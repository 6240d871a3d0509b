/*
 * Keeps the last delivered ServiceStatus; each call to deliver overwrites the previous one.
 */
package result;

import service.ServiceStatus;

public final class ResultSink {
    public ServiceStatus status;

    public final void deliver(final ServiceStatus status) {
        this.status = status;
    }
}
