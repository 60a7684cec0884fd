// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import android.content.Context;

import java.util.concurrent.Executor;

import common.PlayLogger;
import d3.SplitInfo;

public final class ModuleParams {
    public final Context context;
    public final TaskExecutor taskExecutor;
    public final ServiceRegistry serviceRegistry;
    public final SessionState sessionState;
    public final ModuleManager moduleManager;
    public final SplitRequest splitRequest;
    public final SplitInfo splitInfo;
    public final Executor executor;
    public final PlayLogger logger;

    public ModuleParams(Context context, TaskExecutor taskExecutor, ServiceRegistry serviceRegistry, SessionState sessionState, ModuleManager moduleManager, SplitRequest splitRequest, SplitInfo splitInfo, Executor executor, PlayLogger logger) {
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
}
