// Stand-in for the Play store client's task completion source (not served): it owns one
// tasks.Task in b, and the service's answer completes that task through d or c.
package androidx.appcompat.app;

import tasks.Task;

public final class c_2 {
    public final Object b = new Task();

    public c_2(int unused) {
    }

    /** Fails the task; false when it was already complete. */
    public final boolean c(Exception exception) {
        return ((Task) b).complete(null, exception);
    }

    /** Completes the task with its result; false when it was already complete. */
    public final boolean d(Object result) {
        return ((Task) b).complete(result, null);
    }
}
