/*
 * Returns a new TaskExecutor on each call, running tasks inline.
 */
package executors;

import exec.TaskExecutor;

public final class ExecutorProvider {
    public static TaskExecutor executor() {
        return new TaskExecutor();
    }
}
