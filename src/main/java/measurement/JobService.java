/*
 * Android job service that, on start, posts a mode-20 DispatchRunnable to the main looper and
 * reports the job as still running. finish passes false to jobFinished, so the completed job is
 * not rescheduled.
 */
package measurement;

import android.app.job.JobParameters;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;
import job.JobHandler;

public final class JobService extends android.app.job.JobService {
    public final void finish(final JobParameters params) {
        jobFinished(params, false);
    }

    @Override
    public final boolean onStartJob(final JobParameters params) {
        // Posting instead of running here lets onStartJob return at once; the work runs on a later
        // turn of the main looper.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(params, new JobHandler(this), new ErrorLogger(), 20));
        // true keeps the job open until jobFinished is called through finish.
        return true;
    }

    @Override
    public final boolean onStopJob(final JobParameters params) {
        // false asks the system not to reschedule a job that is stopped before it finishes.
        return false;
    }
}
