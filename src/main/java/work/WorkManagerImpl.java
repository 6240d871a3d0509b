/*
 * Owns one WorkScheduler, created with the manager and never replaced.
 */
package work;

public final class WorkManagerImpl {
    public final WorkScheduler processor = new WorkScheduler();
}
