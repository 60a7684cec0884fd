// Stand-in for the Play in-app review service (a store service; not served): there is no store to
// bind to, so a posted request runs on the main looper and answers from this machine.
package review;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import common.PlayLogger;

public final class ReviewService {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    /**
     * Set only by a test's own call: when true, review requests fail (so the caller falls back to
     * the store listing). Default false: requests succeed with a ReviewInfo.
     */
    public static boolean failRequests = false;

    public final Context context;
    public final String packageName;
    public final Connection serviceConnection = new Connection();

    public ReviewService(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }

    /** The connection to the (absent) store: runs each request on the main looper. */
    public static final class Connection {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public final void post(Runnable request) {
            handler.post(request);
        }
    }
}
