// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import android.content.Context;

public final class InstallListener {
    public final SplitInstaller installer;
    public final Context context;

    public InstallListener(SplitInstaller installer, Context context) {
        this.installer = installer;
        this.context = context;
    }
}
