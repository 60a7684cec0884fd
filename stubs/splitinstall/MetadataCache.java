// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import android.content.Context;

public final class MetadataCache {
    public final Context context;

    public MetadataCache(Context context) {
        this.context = context;
    }
}
