// Stand-in for the Play store client's task executors (not served): MAIN runs on the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Runs at once when already on the main thread, otherwise posts to the main looper. */
    public static final Executor MAIN = command -> {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            command.run();
        } else {
            new Handler(main).post(command);
        }
    };

    private TaskExecutors() {
    }
}
