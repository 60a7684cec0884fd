// Stand-in for the split-install client's sync callback (not served): the service's answer
// completes the listener's task.
package splitinstall;

import android.os.Bundle;

import androidx.appcompat.app.c_2;

public final class SyncCallback {
    public final SplitInstallCore core;
    public final c_2 listener;

    /** The int is unused by the answer; the code always passes 0. */
    public SyncCallback(SplitInstallCore core, c_2 listener, int unused) {
        this.core = core;
        this.listener = listener;
    }

    public void onResult(Bundle result) {
        listener.d(result);
    }
}
