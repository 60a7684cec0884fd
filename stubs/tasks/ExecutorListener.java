// Stand-in for the Play store client's on-complete listener wrapper (not served): tells the
// review-flow listener of the completed task on its executor.
package tasks;

import home.ReviewFlowListener;

import java.util.concurrent.Executor;

public final class ExecutorListener<T> {
    private final Executor executor;
    private final ReviewFlowListener listener;

    public ExecutorListener(Executor executor, ReviewFlowListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Called by Task.notifyListeners once the task is complete. */
    public final void onComplete(Task task) {
        executor.execute(() -> listener.onReviewFlowComplete(task));
    }
}
