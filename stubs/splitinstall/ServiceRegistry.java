// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

public final class ServiceRegistry {
    public final TaskExecutor taskExecutor;
    public final SessionState sessionState;
    public final ModuleRegistry registry;
    public final StateMachine stateMachine;
    public final ManifestParser manifestParser;
    public final ChunkCache chunkCache;
    public final ProgressTracker progressTracker;
    public final ServiceConnector service;

    public ServiceRegistry(TaskExecutor taskExecutor, SessionState sessionState, ModuleRegistry registry, StateMachine stateMachine, ManifestParser manifestParser, ChunkCache chunkCache, ProgressTracker progressTracker, ServiceConnector service) {
        this.taskExecutor = taskExecutor;
        this.sessionState = sessionState;
        this.registry = registry;
        this.stateMachine = stateMachine;
        this.manifestParser = manifestParser;
        this.chunkCache = chunkCache;
        this.progressTracker = progressTracker;
        this.service = service;
    }
}
