// Stand-in for a factory of the split-install client's graph (dagger-like; not served): builds
// the ModuleParams.
package splitinstall;

import android.content.Context;

import java.util.concurrent.Executor;

import common.PlayLogger;
import d3.SplitInfo;
import e3.Provider;

public final class ModuleParamsFactory implements Provider {
    public final Provider context;
    public final Provider taskExecutor;
    public final Provider serviceRegistry;
    public final Provider sessionState;
    public final Provider moduleManager;
    public final Provider splitRequest;
    public final Provider splitInfo;
    public final Provider executor;
    public final Provider logger;

    public ModuleParamsFactory(Provider context, Provider taskExecutor, Provider serviceRegistry, Provider sessionState, Provider moduleManager, Provider splitRequest, Provider splitInfo, Provider executor, Provider logger) {
        this.context = context;
        this.taskExecutor = taskExecutor;
        this.serviceRegistry = serviceRegistry;
        this.sessionState = sessionState;
        this.moduleManager = moduleManager;
        this.splitRequest = splitRequest;
        this.splitInfo = splitInfo;
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public Object get() {
        return new ModuleParams((Context) context.get(),
                (TaskExecutor) taskExecutor.get(),
                (ServiceRegistry) serviceRegistry.get(),
                (SessionState) sessionState.get(),
                (ModuleManager) moduleManager.get(),
                (SplitRequest) splitRequest.get(),
                (SplitInfo) splitInfo.get(),
                (Executor) executor.get(),
                (PlayLogger) logger.get());
    }
}
