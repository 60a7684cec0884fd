// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    public final Storage storage;
    public final SessionState sessionState;
    public final ModuleManager moduleManager;
    public final Executor executor;

    public TaskExecutor(Storage storage, SessionState sessionState, ModuleManager moduleManager, Executor executor) {
        this.storage = storage;
        this.sessionState = sessionState;
        this.moduleManager = moduleManager;
        this.executor = executor;
    }
}
