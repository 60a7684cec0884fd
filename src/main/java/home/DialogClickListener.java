/*
 * Handles clicks in two dialogs, and kind, fixed by the constructor, chooses which one. Kind 0
 * reads the review dialog's rating bar. Any rating above zero closes the dialog and stores the
 * REVIEW flag in the activity's preferences. Four stars or more also enables the review wrapper
 * activity, requests the in-app review flow, and hands the result to ReviewFlowListener with store
 * links as fallback. Kind 1 closes a post's link dialog and opens the post's URL in another app,
 * showing a toast if no app can handle it. binding and host hold different types per kind and are
 * cast to match.
 */
package home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import review.ReviewManager;

import common.RequestReviewFlowTask;
import common.ReviewDialogBinding;

import com.usmasterapp.speed.run.R;

import compat.CompatUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

import net.talvotro.hyperio.data.Content;
import net.talvotro.hyperio.screens.home.HomeFragment;
import net.talvotro.hyperio.screens.singlepost.SinglePostFragment;

import review.ReviewService;

import state.ReviewState;

import tasks.ExecutorListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Holds a ReviewDialogBinding for kind 0 and a SinglePostFragment for kind 1.
     */
    public final Object binding;
    public final AlertDialog dialog;
    /**
     * Holds the HomeFragment for kind 0 and the post's Content for kind 1.
     */
    public final Object host;

    // 0: rating dialog on the home screen; otherwise: dialog that opens a post's link
    public final int kind;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                {
                    ReviewDialogBinding dialogBinding = (ReviewDialogBinding)this.binding;
                    AlertDialog dialog = this.dialog;
                    HomeFragment homeFragment = (HomeFragment)this.host;
                    int NO_VALUE = HomeFragment.NO_VALUE;
                    Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    // A rating of zero leaves the dialog open and stores nothing, so the user can
                    // still pick stars.
                    if (((RatingBar)dialogBinding.ratingBar).getRating() > 0.0F) {
                        dialog.dismiss();
                        Activity myActivity = homeFragment.requireActivity();
                        // The static flag and the saved preference are set together, so the
                        // running process and the stored value agree; apply writes to disk
                        // asynchronously.
                        ReviewState.reviewed = true;
                        SharedPreferences.Editor edit = myActivity.getPreferences(0).edit();
                        edit.putBoolean("REVIEW", ReviewState.reviewed);
                        edit.apply();
                    }

                    // Only ratings of 4 and 5 go on to the review flow. A 3.5 closes the dialog,
                    // stores the flag and returns here.
                    if(((RatingBar)dialogBinding.ratingBar).getRating() >= 4.0F) {
                        Context context = homeFragment.requireContext();
                        PackageManager packageManager = context.getPackageManager();
                        // Turns on the review wrapper activity inside this app's own package
                        // before ReviewFlowListener starts it; state 1 has the value of
                        // COMPONENT_ENABLED_STATE_ENABLED.
                        ComponentName componentName = new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
                        CompatUtils.setComponentEnabledSetting(packageManager, componentName, 1);
                        // The application context is preferred so the service does not hold the
                        // fragment's activity; if it is null, the fragment context is kept.
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            context = applicationContext;
                        }

                        ReviewManager manager = new ReviewManager(new ReviewService(context));
                        // request the review flow
                        ReviewService service = manager.service;
                        ReviewService.LOGGER.log(4, "requestInAppReview (%s)", new Object[]{service.packageName});
                        // The same source is passed as both arguments of the posted request, and
                        // its task completes when that request finishes.
                        TaskCompletionSource callback = new TaskCompletionSource();
                        service.serviceConnection.post(new RequestReviewFlowTask(service, callback, callback));
                        Task task = callback.task;
                        Intrinsics.checkNotNullExpressionValue(task, "reviewManagerFactory.requestReviewFlow()");
                        // The market scheme targets an installed store app and the web address
                        // serves as the fallback; both carry this app's package name.
                        Uri marketUri = Uri.parse(Intrinsics.stringPlus("market://details?id=", homeFragment.requireActivity().getPackageName()));
                        Uri webUri = Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", homeFragment.requireActivity().getPackageName()));
                        ReviewFlowListener listener = new ReviewFlowListener(manager, homeFragment, marketUri, webUri);
                        Executor executor = TaskExecutors.MAIN;
                        // The listener runs on the main executor so it can start activities. It is
                        // registered before notifyListeners is called, so that notification can
                        // reach it.
                        task.listeners.add(new ExecutorListener<>(executor, listener));
                        task.notifyListeners();
                    }
                    return;
                }
            default:
                {
                    AlertDialog dialog = this.dialog;
                    SinglePostFragment postFragment = (SinglePostFragment)this.binding;
                    Content content = (Content)this.host;
                    Intrinsics.checkNotNullParameter(postFragment, "this$0");
                    Intrinsics.checkNotNullParameter(content, "$content");
                    // The dialog closes before the view intent is sent, so it is gone when the
                    // user returns.
                    dialog.dismiss();
                    Uri uri = Uri.parse(content.getUrl());
                    try {
                        // Uri.parse does not validate the address; a URL that no installed app
                        // handles ends in the catch below.
                        postFragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(postFragment.requireContext(), postFragment.getString(R.string.error_loading), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
        }
    }

    /**
     * Kind 0: the rating dialog's binding and the home fragment that showed it.
     */
    public DialogClickListener(ReviewDialogBinding dialogBinding, AlertDialog dialog, HomeFragment host) {
        this.kind = 0;
        this.binding = dialogBinding;
        this.dialog = dialog;
        this.host = host;
    }

    /**
     * Kind 1: the fragment is stored in binding and the content in host, and the default branch
     * reads them back in that arrangement.
     */
    public DialogClickListener(AlertDialog dialog, SinglePostFragment fragment, Content content) {
        super();
        this.kind = 1;
        this.dialog = dialog;
        this.binding = fragment;
        this.host = content;
    }
}
