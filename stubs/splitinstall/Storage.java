// Stand-in for a node of the split-install client's object graph (not served): it holds what
// its factory passes.
package splitinstall;

import android.content.Context;

public final class Storage {
    public final Context context;
    public final MetadataCache metadata;

    public Storage(Context context, MetadataCache metadata) {
        this.context = context;
        this.metadata = metadata;
    }
}
