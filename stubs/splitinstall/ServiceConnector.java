// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

public final class ServiceConnector {
    public final TaskExecutor taskExecutor;
    public final Storage storage;
    public final SessionSingleton session;

    public ServiceConnector(TaskExecutor taskExecutor, Storage storage, SessionSingleton session) {
        this.taskExecutor = taskExecutor;
        this.storage = storage;
        this.session = session;
    }
}
