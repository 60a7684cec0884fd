// Stand-in for a merged factory of the split-install client's graph (dagger-like; not served):
// builds, by kind, the node that needs three providers.
package splitinstall;

import android.content.Context;

import d3.SplitInfo;
import e3.DoubleCheck;
import e3.Provider;

public final class ProgressFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public ProgressFactory(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new ServiceConnector((TaskExecutor) first.get(), (Storage) second.get(), (SessionSingleton) third.get());
            case 1:
                return new ProgressTracker((Storage) first.get(), (SessionState) second.get(), (SplitInfo) third.get());
            default:
                // The module file needs the session state being built here: pass it lazily.
                return new SessionState((Context) first.get(), (SplitInstallCore) second.get(), DoubleCheck.lazy(third));
        }
    }
}
