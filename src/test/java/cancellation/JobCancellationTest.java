/*
 * Checks that cancelJobDefault looks up JobKey.key in the given context for mask 0 and mask 1. The
 * test uses a context that records the key it is asked for.
 */
package cancellation;

import static org.junit.Assert.assertSame;

import java.util.concurrent.CancellationException;

import org.junit.Test;

import scope.JobContext;

public class JobCancellationTest {

    static class RecordingContext implements JobContext {
        Key asked;

        @Override
        public Element get(Key key) {
            asked = key;
            // Returning null runs the path where the context holds no element for the key.
            return null;
        }
    }

    @Test
    public void cancelJobDefaultLooksUpTheJobWithAndWithoutMaskBit0() {
        for (int mask : new int[]{0, 1}) {
            RecordingContext context = new RecordingContext();
            JobCancellation.cancelJobDefault(context, new CancellationException("stop"), mask, null);
            assertSame(JobKey.key, context.asked);
        }
    }
}
