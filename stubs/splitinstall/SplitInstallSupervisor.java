// Stand-in for the store's split-install service interface (not served); each call answers
// through the callback it is given.
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface SplitInstallSupervisor {
    void notifyChunkTransferred(String packageName, Bundle chunkRequest, Bundle options, SessionCallback callback) throws RemoteException;

    void getChunkFileDescriptor(String packageName, Bundle chunkRequest, Bundle options, FileCallback callback) throws RemoteException;

    void cancelDownloads(String packageName, List<Bundle> modules, Bundle options, SessionCallback callback) throws RemoteException;

    void syncPacks(String packageName, Bundle installData, SyncCallback callback) throws RemoteException;
}
