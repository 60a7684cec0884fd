/*
 * Receives the outcome of the in-app review request that DialogClickListener sets up. On success
 * it starts the review wrapper activity with the confirmation intent and a result receiver. On
 * failure it opens the store page. The manager, fragment and both URIs are fixed at construction
 * and read on each call.
 */
package home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import review.ReviewManager;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.jvm.internal.Intrinsics;

import net.talvotro.hyperio.screens.home.HomeFragment;

import review.ReviewInfo;
import review.ReviewResultReceiver;

import tasks.Task;
import tasks.TaskCompletionSource;

public final class ReviewFlowListener {
    public final ReviewManager reviewManager;
    public final HomeFragment fragment;
    public final Uri marketUri;
    public final Uri webUri;

    /**
     * Launches the in-app review if the request succeeded; otherwise opens the store page,
     * first through the market scheme and then through the web address.
     */
    public final void onReviewFlowComplete(Task task) {
        ReviewManager reviewManagerFactory = reviewManager;
        HomeFragment homeFragment = fragment;
        Uri marketUri = this.marketUri;
        Uri webUri = this.webUri;
        int NO_VALUE = HomeFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(reviewManagerFactory, "$reviewManagerFactory");
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // requireActivity in either branch throws IllegalStateException if the fragment has been
        // detached by the time the task completes.
        if (task.isSuccessful()) {
            Activity myActivity = homeFragment.requireActivity();
            // getResult is read only after isSuccessful returned true.
            ReviewInfo reviewInfo = (ReviewInfo)task.getResult();
            Intent intent = new Intent(myActivity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.getConfirmationIntent());
            TaskCompletionSource callback = new TaskCompletionSource();
            // The receiver reports on the manager's handler into a new completion source whose
            // task is not kept, so the review's outcome does not return to this class.
            intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManagerFactory.handler, callback));
            myActivity.startActivity(intent);
        } else {
            try {
            // The market URI is tried first; ActivityNotFoundException means no installed app
            // handles that scheme.
            homeFragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
            } catch (ActivityNotFoundException e) {
                try {
                    // The web URI is the fallback. If it cannot be opened either, the exception is
                    // swallowed and nothing opens.
                    homeFragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, webUri));
                } catch (ActivityNotFoundException exception) { }
            }
        }

    }

    public ReviewFlowListener(ReviewManager reviewManager, HomeFragment fragment, Uri marketUri, Uri webUri) {
        this.reviewManager = reviewManager;
        this.fragment = fragment;
        this.marketUri = marketUri;
        this.webUri = webUri;
    }
}
