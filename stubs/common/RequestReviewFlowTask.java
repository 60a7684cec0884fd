// Stand-in for the Play in-app review's request-review-flow call (a store service; not served):
// answers with a ReviewInfo, or fails when ReviewService.failRequests is set.
package common;

import android.app.PendingIntent;
import android.content.Intent;

import tasks.TaskCompletionSource;

import review.ReviewInfo;
import review.ReviewService;

public final class RequestReviewFlowTask implements Runnable {
    private final ReviewService service;
    private final TaskCompletionSource failure;
    private final TaskCompletionSource callback;

    public RequestReviewFlowTask(ReviewService service, TaskCompletionSource failure, TaskCompletionSource callback) {
        this.service = service;
        this.failure = failure;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (ReviewService.failRequests) {
            IllegalStateException e = new IllegalStateException("Review service unavailable");
            ReviewService.LOGGER.error(e, "requestInAppReview (%s)", service.packageName);
            failure.trySetException(e);
            return;
        }
        // Unlike Play's review library, which gets the flow from the Play Store service, this stub
        // wraps an empty local Intent.
        PendingIntent confirmation = PendingIntent.getActivity(
                service.context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        callback.trySetResult(new ReviewInfo(confirmation));
    }
}
