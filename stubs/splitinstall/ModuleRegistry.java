// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import e3.Lazy;

public final class ModuleRegistry {
    public final Storage storage;
    public final SessionState sessionState;
    /** Lazy, so building this node does not need ModuleParams, which needs this node again. */
    public final Lazy<ModuleParams> params;
    public final ModuleManager moduleManager;

    public ModuleRegistry(Storage storage, SessionState sessionState, Lazy<ModuleParams> params, ModuleManager moduleManager) {
        this.storage = storage;
        this.sessionState = sessionState;
        this.params = params;
        this.moduleManager = moduleManager;
    }
}
