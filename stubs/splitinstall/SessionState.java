// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import android.content.Context;

import e3.Lazy;

public final class SessionState {
    public final Context context;
    public final SplitInstallCore core;
    /** Lazy, so building this node does not need the ModuleFile, which needs this node again. */
    public final Lazy<ModuleFile> moduleFile;

    public SessionState(Context context, SplitInstallCore core, Lazy<ModuleFile> moduleFile) {
        this.context = context;
        this.core = core;
        this.moduleFile = moduleFile;
    }
}
