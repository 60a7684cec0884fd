// Stand-in for a merged factory of the split-install client's graph (dagger-like; not served; not
// a logger): builds, by kind, the nodes that need nothing. The static holders each hold one.
package splitinstall;

import java.util.concurrent.Executor;

import e3.Provider;

public final class Logger implements Provider {
    public final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new ModuleManager(new LocalSupervisor());
            case 1:
                return SplitInstallCore.LOGGER;
            case 2:
                // Runs each task at once on the calling thread.
                Executor executor = Runnable::run;
                return executor;
            default:
                return new SplitRequest();
        }
    }
}
