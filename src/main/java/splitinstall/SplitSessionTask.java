/*
 * A Task that runs one of two service calls against SplitInstallCore's install service. The List
 * constructor sets kind 0, and run() then cancels downloads for those module names. The Map
 * constructor sets kind 1, and run() then syncs packs from the map's data. Each call gets a
 * callback bound to listener, and a RemoteException is logged and turned into a failed listener.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tasks.TaskCompletionSource;
import e3.Task;

public final class SplitSessionTask extends Task {
    public final int kind;
    public final SplitInstallCore core;
    public final TaskCompletionSource listener;
    /**
     * payload holds the List or Map given to the constructor, and run() casts it by kind, so the
     * two must stay paired.
     */
    public final Object payload;

    public SplitSessionTask(SplitInstallCore core, TaskCompletionSource callback, List moduleNames, TaskCompletionSource listener) {
        super(callback);
        this.kind = 0;
        this.core = core;
        this.payload = moduleNames;
        this.listener = listener;
    }

    public SplitSessionTask(SplitInstallCore core, TaskCompletionSource callback, Map installData, TaskCompletionSource listener) {
        super(callback);
        this.kind = 1;
        this.core = core;
        this.payload = installData;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                List moduleNames = (List) payload;
                // Each module name becomes its own Bundle under "module_name"; for example, ["a",
                // "b"] sends two bundles. An empty list still calls cancelDownloads, with an empty
                // list.
                List bundles = new ArrayList(moduleNames.size());
                Iterator iterator = moduleNames.iterator();
                while (iterator.hasNext()) {
                    String moduleName = (String) iterator.next();
                    Bundle bundle = new Bundle();
                    bundle.putString("module_name", moduleName);
                    bundles.add(bundle);
                }
                try {
                    SplitInstallSupervisor service = core.provider.service;
                    String packageName = core.packageName;
                    Bundle defaultOptions = SplitInstallCore.defaultOptions();
                    // The byte[]-typed null selects a different SessionCallback constructor
                    // overload than the char[] one used in ChunkTask.
                    SessionCallback callback = new SessionCallback(core, listener, (byte[]) null);
                    service.cancelDownloads(packageName, bundles, defaultOptions, callback);
                    return;
                } catch (RemoteException e) {
                    SplitInstallCore.LOGGER.error(e, "cancelDownloads(%s)", moduleNames);
                    listener.trySetException(new RuntimeException(e));
                    return;
                }
            }
            default:
                try {
                    SplitInstallSupervisor service = core.provider.service;
                    String packageName = core.packageName;
                    // The map is converted by SplitInstallCore.mapToBundle before the sync call.
                    Bundle installData = SplitInstallCore.mapToBundle((Map) payload);
                    SyncCallback callback = new SyncCallback(core, listener, 0);
                    service.syncPacks(packageName, installData, callback);
                    return;
                } catch (RemoteException e2) {
                    SplitInstallCore.LOGGER.error(e2, "syncPacks");
                    // A sync failure is reported to the listener, so the caller's task
                    // completes with an error.
                    listener.trySetException(new RuntimeException(e2));
                    return;
                }
        }
    }
}
