// Stand-in for the split-install client's split info provider (dagger-like; not served): its
// shared instance builds a SplitInfo.
package d3;

import e3.Provider;

public final class SplitInfoModule implements Provider<SplitInfo> {
    public static final SplitInfoModule instance = new SplitInfoModule();

    @Override
    public SplitInfo get() {
        return new SplitInfo();
    }
}
