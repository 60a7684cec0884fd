// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import java.util.concurrent.Executor;

public final class ChunkCache {
    public final Storage storage;
    public final SessionState sessionState;
    public final TaskExecutor taskExecutor;
    public final Executor executor;
    public final ModuleManager moduleManager;

    public ChunkCache(Storage storage, SessionState sessionState, TaskExecutor taskExecutor, Executor executor, ModuleManager moduleManager) {
        this.storage = storage;
        this.sessionState = sessionState;
        this.taskExecutor = taskExecutor;
        this.executor = executor;
        this.moduleManager = moduleManager;
    }
}
