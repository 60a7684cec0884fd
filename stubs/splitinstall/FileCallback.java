// Stand-in for the split-install client's chunk file callback (not served): the service's answer
// completes the listener's task.
package splitinstall;

import android.os.Bundle;

import androidx.appcompat.app.c_2;

public final class FileCallback {
    public final SplitInstallCore core;
    public final c_2 listener;

    public FileCallback(SplitInstallCore core, c_2 listener) {
        this.core = core;
        this.listener = listener;
    }

    public void onResult(Bundle result) {
        listener.d(result);
    }
}
