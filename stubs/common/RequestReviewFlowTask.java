// Stand-in for the Play in-app review's request-review-flow call (a store service; not served):
// answers with a ReviewInfo, or fails when ReviewService.failRequests is set.
package common;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.appcompat.app.c_2;

import review.ReviewInfo;
import review.ReviewService;

public final class RequestReviewFlowTask implements Runnable {
    private final ReviewService service;
    private final c_2 failure;
    private final c_2 callback;

    public RequestReviewFlowTask(ReviewService service, c_2 failure, c_2 callback) {
        this.service = service;
        this.failure = failure;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (ReviewService.failRequests) {
            IllegalStateException e = new IllegalStateException("Review service unavailable");
            ReviewService.LOGGER.error(e, "requestInAppReview (%s)", service.packageName);
            failure.c(e);
            return;
        }
        PendingIntent confirmation = PendingIntent.getActivity(
                service.context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        callback.d(new ReviewInfo(confirmation));
    }
}
