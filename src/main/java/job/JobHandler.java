/*
 * Wraps the service object given to a dispatch runnable; JobService passes itself.
 */
package job;

public final class JobHandler {
    public final Object service;

    public JobHandler(final Object service) {
        this.service = service;
    }
}
