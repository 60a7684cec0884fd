// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import java.util.concurrent.Executor;

public final class SplitInstaller {
    public final Storage storage;
    public final SessionState sessionState;
    public final ModuleParams params;
    public final InstallContext installContext;
    public final TaskExecutor taskExecutor;
    public final ModuleManager moduleManager;
    public final SplitRequest splitRequest;
    public final Executor executor;

    public SplitInstaller(Storage storage, SessionState sessionState, ModuleParams params, InstallContext installContext, TaskExecutor taskExecutor, ModuleManager moduleManager, SplitRequest splitRequest, Executor executor) {
        this.storage = storage;
        this.sessionState = sessionState;
        this.params = params;
        this.installContext = installContext;
        this.taskExecutor = taskExecutor;
        this.moduleManager = moduleManager;
        this.splitRequest = splitRequest;
        this.executor = executor;
    }
}
