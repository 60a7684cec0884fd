// Stand-in for the Play in-app review's result receiver (not served): completes the review-flow
// task when the wrapper activity reports back.
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
    private final TaskCompletionSource callback;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        callback.trySetResult(null);
    }
}
