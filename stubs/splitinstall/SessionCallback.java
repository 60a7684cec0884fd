// Stand-in for the split-install client's session callback (not served): the service's answer
// completes the listener's task.
package splitinstall;

import android.os.Bundle;

import tasks.TaskCompletionSource;

public final class SessionCallback {
    public final SplitInstallCore core;
    public final TaskCompletionSource listener;

    /** For notifyChunkTransferred; the array only tells the two constructors apart. */
    public SessionCallback(SplitInstallCore core, TaskCompletionSource listener, char[] unused) {
        this.core = core;
        this.listener = listener;
    }

    /** For cancelDownloads; the array only tells the two constructors apart. */
    public SessionCallback(SplitInstallCore core, TaskCompletionSource listener, byte[] unused) {
        this.core = core;
        this.listener = listener;
    }

    public void onResult(Bundle result) {
        listener.trySetResult(result);
    }
}
