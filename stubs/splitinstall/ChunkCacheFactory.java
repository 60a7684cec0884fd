// Stand-in for a factory of the split-install client's graph (dagger-like; not served): builds
// the ChunkCache.
package splitinstall;

import java.util.concurrent.Executor;

import e3.Provider;

public final class ChunkCacheFactory implements Provider {
    public final Provider storage;
    public final Provider sessionState;
    public final Provider taskExecutor;
    public final Provider executor;
    public final Provider moduleManager;

    public ChunkCacheFactory(Provider storage, Provider sessionState, Provider taskExecutor, Provider executor, Provider moduleManager) {
        this.storage = storage;
        this.sessionState = sessionState;
        this.taskExecutor = taskExecutor;
        this.executor = executor;
        this.moduleManager = moduleManager;
    }

    @Override
    public Object get() {
        return new ChunkCache((Storage) storage.get(),
                (SessionState) sessionState.get(),
                (TaskExecutor) taskExecutor.get(),
                (Executor) executor.get(),
                (ModuleManager) moduleManager.get());
    }
}
