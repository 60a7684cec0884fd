// Stand-in for a merged factory of the split-install client's graph (dagger-like; not served):
// builds, by kind, the node that needs four providers.
package splitinstall;

import java.util.concurrent.Executor;

import e3.DoubleCheck;
import e3.Provider;

public final class ConfigFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;

    public ConfigFactory(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                // The third is the deferred ModuleParams, which needs the registry: pass it lazily.
                return new ModuleRegistry((Storage) first.get(), (SessionState) second.get(), DoubleCheck.lazy(third), (ModuleManager) fourth.get());
            default:
                return new TaskExecutor((Storage) first.get(), (SessionState) second.get(), (ModuleManager) third.get(), (Executor) fourth.get());
        }
    }
}
