// Stand-in for the split-install client's sync callback (not served): the service's answer
// completes the listener's task.
package splitinstall;

import android.os.Bundle;

import tasks.TaskCompletionSource;

public final class SyncCallback {
    public final SplitInstallCore core;
    public final TaskCompletionSource listener;

    /** The int is unused by the answer; the code always passes 0. */
    public SyncCallback(SplitInstallCore core, TaskCompletionSource listener, int unused) {
        this.core = core;
        this.listener = listener;
    }

    public void onResult(Bundle result) {
        listener.trySetResult(result);
    }
}
