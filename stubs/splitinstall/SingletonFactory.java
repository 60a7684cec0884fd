// Stand-in for a merged factory of the split-install client's graph (dagger-like; not served):
// builds, by kind, the node that needs one provider.
package splitinstall;

import android.content.Context;

import e3.Provider;

public final class SingletonFactory implements Provider {
    public final Provider source;
    public final int kind;

    public SingletonFactory(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new SessionSingleton((SessionState) source.get());
            case 1:
                return new ManifestParser((Storage) source.get());
            case 2:
                return new MetadataCache((Context) source.get());
            case 3:
                return new StateMachine((Storage) source.get());
            case 4:
                // The name of the module file under the external files dir.
                return ((Context) source.get()).getPackageName();
            default:
                return new InstallContext((Context) source.get());
        }
    }
}
