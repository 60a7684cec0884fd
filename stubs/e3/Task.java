// Stand-in for the split-install client's internal task base (not served): a Runnable bound to
// the completion source of the task it serves; subclasses do their work in run().
package e3;

import tasks.TaskCompletionSource;

public abstract class Task implements Runnable {
    public final TaskCompletionSource source;

    public Task(TaskCompletionSource source) {
        this.source = source;
    }
}
