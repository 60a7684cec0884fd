// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import android.content.Context;

public final class InstallContext {
    public final Context context;

    public InstallContext(Context context) {
        this.context = context;
    }
}
