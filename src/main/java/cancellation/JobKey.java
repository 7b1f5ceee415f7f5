/*
 * Job context element type whose shared singleton key, KeyImpl.instance, identifies the job
 * element in lookups.
 */
package cancellation;

import scope.JobContext;

public interface JobKey extends JobContext.Element {
    public static final KeyImpl key = KeyImpl.instance;

    public static final class KeyImpl implements JobContext.Key {
        static final KeyImpl instance = new KeyImpl();

        private KeyImpl() {
        }
    }
}
