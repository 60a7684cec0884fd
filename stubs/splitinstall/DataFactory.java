// Stand-in for a merged factory of the split-install client's graph (dagger-like; not served):
// builds, by kind, the node that needs two providers.
package splitinstall;

import android.content.Context;

import e3.Provider;

public final class DataFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public DataFactory(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new SplitInstallCore((Context) first.get(), (ModuleManager) second.get());
            case 1:
                return new Storage((Context) first.get(), (MetadataCache) second.get());
            default:
                return new InstallListener((SplitInstaller) first.get(), (Context) second.get());
        }
    }
}
