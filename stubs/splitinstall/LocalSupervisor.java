// Stand-in for the store's split-install service (not served): answers every call at once, on
// the calling thread, through the callback it is given.
package splitinstall;

import android.os.Bundle;

import java.util.List;

public final class LocalSupervisor implements SplitInstallSupervisor {
    @Override
    public void notifyChunkTransferred(String packageName, Bundle chunkRequest, Bundle options, SessionCallback callback) {
        callback.onResult(chunkRequest);
    }

    @Override
    public void getChunkFileDescriptor(String packageName, Bundle chunkRequest, Bundle options, FileCallback callback) {
        // No real file: the answer names the module and the chunk asked for.
        Bundle result = new Bundle();
        result.putString("module_name", chunkRequest.getString("module_name"));
        result.putInt("chunk_number", chunkRequest.getInt("chunk_number"));
        callback.onResult(result);
    }

    @Override
    public void cancelDownloads(String packageName, List<Bundle> modules, Bundle options, SessionCallback callback) {
        callback.onResult(new Bundle());
    }

    @Override
    public void syncPacks(String packageName, Bundle installData, SyncCallback callback) {
        callback.onResult(installData);
    }
}
