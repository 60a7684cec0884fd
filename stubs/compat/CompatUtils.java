// Stand-in for the view-binding lookup and Play Core's component helper (not served).
package compat;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.View;

import views.ViewFinder;

public final class CompatUtils {
    private CompatUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static void setComponentEnabledSetting(PackageManager packageManager, ComponentName name, int state) {
        packageManager.setComponentEnabledSetting(name, state, PackageManager.DONT_KILL_APP);
    }
}
