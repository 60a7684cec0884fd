// Stand-in for the Play store client's task completion source (not served): it owns one
// tasks.Task, and the service's answer completes that task through trySetResult or trySetException.
package tasks;

public final class TaskCompletionSource {
    public final Task task = new Task();

    /** Fails the task; false when it was already complete. */
    public final boolean trySetException(Exception exception) {
        return task.complete(null, exception);
    }

    /** Completes the task with its result; false when it was already complete. */
    public final boolean trySetResult(Object result) {
        return task.complete(result, null);
    }
}
