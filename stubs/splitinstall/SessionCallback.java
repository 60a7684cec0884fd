// Stand-in for the split-install client's session callback (not served): the service's answer
// completes the listener's task.
package splitinstall;

import android.os.Bundle;

import androidx.appcompat.app.c_2;

public final class SessionCallback {
    public final SplitInstallCore core;
    public final c_2 listener;

    /** For notifyChunkTransferred; the array only tells the two constructors apart. */
    public SessionCallback(SplitInstallCore core, c_2 listener, char[] unused) {
        this.core = core;
        this.listener = listener;
    }

    /** For cancelDownloads; the array only tells the two constructors apart. */
    public SessionCallback(SplitInstallCore core, c_2 listener, byte[] unused) {
        this.core = core;
        this.listener = listener;
    }

    public void onResult(Bundle result) {
        listener.d(result);
    }
}
