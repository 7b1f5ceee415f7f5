/*
 * Static entry points for cancelling a job in a context; both forward to JobCancellationImpl, and
 * the default variant clears the cause when mask bit 1 is set.
 */
package cancellation;

import java.util.concurrent.CancellationException;

import scope.JobContext;

public abstract class JobCancellation {
    public static final void cancelJob(JobContext context, CancellationException cause) {
        JobCancellationImpl.cancelImpl(context, cause);
    }

    public static void cancelJobDefault(JobContext context, CancellationException cause, int mask, Object marker) {
        JobCancellationImpl.cancelImplDefault(context, cause, mask, marker);
    }
}
