/*
 * Drives ChunkTask and SplitSessionTask against a recording SplitInstallSupervisor fake. The first
 * case checks which service method each task kind calls, with which package, bundles and options,
 * and that the service's answer completes the task's TaskCompletionSource. The second case makes
 * the fake throw RemoteException, then checks the log line each kind writes and that each task
 * fails with that exception as its cause. runAll runs the four tasks in turn on the test thread,
 * and each task completes its own slot of out.
 */
package splitinstall;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class SplitTasksTest {
    /** Records what each call is given; answers with its first bundle, or throws. */
    static class Svc implements SplitInstallSupervisor {
        final List<Object> seen = new ArrayList<>();
        boolean fail;

        /**
         * Bundles are recorded as sorted text so they compare as strings. The recording happens
         * before the throw, so calls that fail still show what they were given.
         */
        void take(Object... args) throws RemoteException {
            for (Object a : args) seen.add(a instanceof Bundle ? text((Bundle) a) : a);
            if (fail) throw new RemoteException("down");
        }

        public void notifyChunkTransferred(String p, Bundle r, Bundle o, SessionCallback cb) throws RemoteException { take(p, r, o); cb.onResult(r); }
        public void getChunkFileDescriptor(String p, Bundle r, Bundle o, FileCallback cb) throws RemoteException { take(p, r, o); cb.onResult(r); }
        public void cancelDownloads(String p, List<Bundle> m, Bundle o, SessionCallback cb) throws RemoteException {
            // This records the list's size and its first two bundles, so it needs at least two
            // modules; runAll passes "a" and "b".
            take(p, m.size(), m.get(0), m.get(1), o);
            // It answers with the options bundle, which is why the third expected answer is opts.
            cb.onResult(o);
        }
        public void syncPacks(String p, Bundle d, SyncCallback cb) throws RemoteException { take(p, d); cb.onResult(d); }
    }

    /**
     * TreeMap sorts the keys, so the text does not depend on Bundle's key order; for example,
     * session_id=7 and module_name=mod always print as {module_name=mod, session_id=7}.
     */
    static String text(Bundle b) {
        TreeMap<String, Object> m = new TreeMap<>();
        for (String k : b.keySet()) m.put(k, b.get(k));
        return m.toString();
    }

    final Svc svc = new Svc();
    final SplitInstallCore core = new SplitInstallCore(RuntimeEnvironment.getApplication(), new ModuleManager(svc));
    final TaskCompletionSource[] out = {new TaskCompletionSource(), new TaskCompletionSource(), new TaskCompletionSource(), new TaskCompletionSource()};

    void runAll() {
        // The last argument picks the kind. As the order of svc.seen shows, 0 leads to
        // notifyChunkTransferred and 1 leads to getChunkFileDescriptor.
        new ChunkTask(core, null, 7, "mod", "en", 3, out[0], 0).run();
        new ChunkTask(core, null, 7, "mod", "en", 3, out[1], 1).run();
        // A list of module names leads to cancelDownloads, and a name-to-number map leads to
        // syncPacks.
        new SplitSessionTask(core, null, Arrays.asList("a", "b"), out[2]).run();
        new SplitSessionTask(core, null, Collections.singletonMap("pack", 5L), out[3]).run();
    }

    static Task task(TaskCompletionSource c) {
        return c.task;
    }

    @Test
    public void eachKindCallsTheServiceAndTheAnswerCompletesTheListener() {
        runAll();
        String pkg = core.packageName, chunk = "{chunk_number=3, language=en, module_name=mod, session_id=7}",
                opts = "{playcore_version_code=10000}";
        // syncPacks is given no options bundle, so the calls record 3 + 3 + 5 + 2 = 13 entries.
        assertEquals(Arrays.asList(pkg, chunk, opts, pkg, chunk, opts,
                pkg, 2, "{module_name=a}", "{module_name=b}", opts, pkg, "{pack=5}"), svc.seen);
        String[] answers = {chunk, chunk, opts, "{pack=5}"};
        // answers[i] is what the fake returned for the i-th task in runAll, so each slot of out
        // must hold its own call's answer.
        for (int i = 0; i < 4; i++) assertEquals(answers[i], text((Bundle) task(out[i]).getResult()));
    }

    @Test
    public void remoteExceptionIsLoggedAndFailsEachListener() {
        svc.fail = true;
        runAll();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SplitInstall")) {
            // Type 6 is Log.ERROR, so each failure is logged at error level under the one tag.
            assertEquals(6, item.type);
            logged.add(item.msg);
        }
        // Only the chunk file and cancel calls put arguments in the message. The chunk file call
        // lists module, language and chunk number, then the session.
        assertEquals(Arrays.asList("notifyChunkTransferred", "getChunkFileDescriptor(mod, en, 3, session=7)",
                "cancelDownloads([a, b])", "syncPacks"), logged);
        for (int i = 0; i < 4; i++) {
            assertFalse(task(out[i]).isSuccessful());
            // The task's exception is not the RemoteException itself; the RemoteException appears
            // as its cause.
            assertTrue(task(out[i]).getException().getCause() instanceof RemoteException);
        }
    }
}
