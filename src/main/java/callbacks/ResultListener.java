/*
 * Completion callback that SendResult.addOnCompleteListener runs through a TaskExecutor; each run
 * counts the shared latch down once, so a thread waiting on the latch resumes after as many
 * completions as the latch's count.
 */
package callbacks;

import java.util.concurrent.CountDownLatch;

// Run when a result completes: counts the latch down.
public final class ResultListener implements Runnable {
    public final int kind;
    public final CountDownLatch latch;

    public ResultListener(final int kind, final CountDownLatch latch) {
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public final void run() {
        this.latch.countDown();
    }
}
