// Stand-in for the Play store client's task (not served): a result or an exception, set once,
// and a queue of listeners that are told when it is complete.
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public class Task {
    public final Queue<ExecutorListener<?>> listeners = new ArrayDeque<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public final synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Play Core's Task throws a RuntimeExecutionException here; this stub throws a plain
        // RuntimeException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    public final boolean complete(Object result, Exception exception) {
        synchronized (this) {
            if (complete) return false;
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        notifyListeners();
        return true;
    }

    /** Hands the task to each waiting listener once it is complete. */
    public final void notifyListeners() {
        if (!isComplete()) return;
        ExecutorListener<?> listener;
        while ((listener = poll()) != null) listener.onComplete(this);
    }

    private synchronized ExecutorListener<?> poll() {
        return listeners.poll();
    }
}
