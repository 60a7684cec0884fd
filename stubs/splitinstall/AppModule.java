// Stand-in for the split-install client's graph module (dagger-like; not served): the context the
// graph is built from.
package splitinstall;

import android.content.Context;

public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
