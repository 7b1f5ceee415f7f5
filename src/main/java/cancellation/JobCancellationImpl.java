package cancellation;

import java.util.concurrent.CancellationException;

import scope.JobContext;

abstract class JobCancellationImpl {
    public static final void cancelImpl(JobContext context, CancellationException cause) {
        // only looks up the job element; the cause is not used
        context.get(JobKey.key);
    }

    public static void cancelImplDefault(JobContext context, CancellationException cause, int mask, Object marker) {
        // Bit 0 of mask replaces the cause with null before delegating back to cancelJob.
        if ((mask & 1) != 0) {
            cause = null;
        }
        JobCancellation.cancelJob(context, cause);
    }
}
