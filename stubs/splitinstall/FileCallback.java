// Stand-in for the split-install client's chunk file callback (not served): the service's answer
// completes the listener's task.
package splitinstall;

import android.os.Bundle;

import tasks.TaskCompletionSource;

public final class FileCallback {
    public final SplitInstallCore core;
    public final TaskCompletionSource listener;

    public FileCallback(SplitInstallCore core, TaskCompletionSource listener) {
        this.core = core;
        this.listener = listener;
    }

    public void onResult(Bundle result) {
        listener.trySetResult(result);
    }
}
