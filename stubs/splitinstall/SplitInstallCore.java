// Stand-in for the split-install client's core (not served): the package it speaks for, the
// connection to the store's service, and the bundles it sends.
package splitinstall;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import common.PlayLogger;

public final class SplitInstallCore {
    public static final PlayLogger LOGGER = new PlayLogger("SplitInstall");
    public final ModuleManager provider;
    public final String packageName;

    public SplitInstallCore(Context context, ModuleManager provider) {
        this.provider = provider;
        this.packageName = context.getPackageName();
    }

    public static Bundle createChunkRequest(int sessionId, String moduleName, String language, int chunkIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("module_name", moduleName);
        bundle.putString("language", language);
        bundle.putInt("chunk_number", chunkIndex);
        return bundle;
    }

    public static Bundle defaultOptions() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 10000);
        return bundle;
    }

    public static Bundle mapToBundle(Map<String, Long> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Long> entry : map.entrySet()) {
            bundle.putLong(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
