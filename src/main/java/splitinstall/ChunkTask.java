/*
 * A Task that carries one chunk request for a session and, when run, sends it to the install
 * service held by SplitInstallCore. kind picks the call: 0 reports a transferred chunk, and any
 * other value asks for the chunk's file descriptor. Both paths build the same request bundle from
 * session id, module name, language and chunk index, and pass a callback bound to listener. A
 * RemoteException fails listener instead of propagating.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.TaskCompletionSource;
import e3.Task;

public final class ChunkTask extends Task {
    public final int kind;
    public final SplitInstallCore core;
    public final TaskCompletionSource listener;
    public final int chunkIndex;
    public final int sessionId;
    public final String language;
    public final String moduleName;

    /**
     * callback goes to the Task superclass, while listener is kept for the service callback and
     * the failure paths.
     */
    public ChunkTask(SplitInstallCore core, TaskCompletionSource callback, int sessionId, String moduleName, String language, int chunkIndex, TaskCompletionSource listener, int kind) {
        super(callback);
        this.kind = kind;
        this.core = core;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.language = language;
        this.chunkIndex = chunkIndex;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                try {
                    SplitInstallSupervisor service = core.provider.service;
                    String packageName = core.packageName;
                    Bundle chunkRequest = SplitInstallCore.createChunkRequest(sessionId, moduleName, language, chunkIndex);
                    Bundle defaultOptions = SplitInstallCore.defaultOptions();
                    // The char[]-typed null selects one overload of the SessionCallback
                    // constructor; SplitSessionTask passes a byte[]-typed null to select another.
                    SessionCallback callback = new SessionCallback(core, listener, (char[]) null);
                    service.notifyChunkTransferred(packageName, chunkRequest, defaultOptions, callback);
                    return;
                } catch (RemoteException e) {
                    // Only the operation name is logged here, whereas the descriptor path logs the
                    // full request details.
                    SplitInstallCore.LOGGER.error(e, "notifyChunkTransferred");
                    listener.trySetException(new RuntimeException(e));
                    return;
                }
            }
            default:
                try {
                    SplitInstallSupervisor service = core.provider.service;
                    String packageName = core.packageName;
                    Bundle chunkRequest = SplitInstallCore.createChunkRequest(sessionId, moduleName, language, chunkIndex);
                    Bundle defaultOptions = SplitInstallCore.defaultOptions();
                    FileCallback callback = new FileCallback(core, listener);
                    service.getChunkFileDescriptor(packageName, chunkRequest, defaultOptions, callback);
                    return;
                } catch (RemoteException e) {
                    // Level 6 is the error level. Like the transfer report, the descriptor request
                    // fails the listener so the caller is not left waiting.
                    SplitInstallCore.LOGGER.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{moduleName, language, chunkIndex, sessionId});
                    listener.trySetException(new RuntimeException(e));
                    return;
                }
        }
    }
}
