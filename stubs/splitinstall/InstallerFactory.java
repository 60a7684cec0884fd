// Stand-in for a merged factory of the split-install client's graph (dagger-like; not served):
// builds, by kind, the node that needs eight providers.
package splitinstall;

import java.util.concurrent.Executor;

import e3.Provider;

public final class InstallerFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider eighth;
    public final int kind;

    public InstallerFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, Provider eighth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new ServiceRegistry((TaskExecutor) first.get(),
                        (SessionState) second.get(),
                        (ModuleRegistry) third.get(),
                        (StateMachine) fourth.get(),
                        (ManifestParser) fifth.get(),
                        (ChunkCache) sixth.get(),
                        (ProgressTracker) seventh.get(),
                        (ServiceConnector) eighth.get());
            default:
                return new SplitInstaller((Storage) first.get(),
                        (SessionState) second.get(),
                        (ModuleParams) third.get(),
                        (InstallContext) fourth.get(),
                        (TaskExecutor) fifth.get(),
                        (ModuleManager) sixth.get(),
                        (SplitRequest) seventh.get(),
                        (Executor) eighth.get());
        }
    }
}
