/*
 * Checks the rating dialog that home shows on start. A rating of 4 or 5 opens the in-app review
 * flow, 3 only closes the dialog, 0 keeps it open, and cancel closes it. Every closing answer
 * saves REVIEW in preferences, so a later start asks no more. When review requests fail, the store
 * page opens with the market scheme, or on the web when a browser resolves that link.
 */
package net.talvotro.hyperio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.RatingBar;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.usmasterapp.speed.run.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import review.ReviewService;

@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {
    /**
     * The store path shared by the market and web uris.
     */
    private static final String STORE = "details?id=com.usmasterapp.speed.run";
    private MainActivity activity;
    private AlertDialog dialog;

    @Before
    public void openHome() throws Exception {
        AppDriver.startServer();
        activity = AppDriver.startHome();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
    }

    @After
    public void resetService() {
        // failRequests is static, so it is reset after each test to keep a failure from reaching
        // the next one.
        ReviewService.failRequests = false;
    }

    /**
     * Sets the stars, presses OK and lets the looper run the work that follows.
     */
    private void rate(float stars) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.okBtn).performClick();
        AppDriver.idle(100);
    }

    private boolean reviewSaved() {
        return activity.getPreferences(0).getBoolean("REVIEW", false);
    }

    @Test
    public void homeAsksForARatingAndAHighOneOpensTheInAppReview() throws Exception {
        assertTrue(dialog.isShowing());
        rate(5);
        assertFalse(dialog.isShowing());
        assertTrue(reviewSaved());
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        // The review flow goes through the Play Core wrapper activity, carrying its confirmation
        // intent and result receiver extras.
        assertNotNull(review.getParcelableExtra("confirmation_intent"));
        assertNotNull(review.getParcelableExtra("result_receiver"));

        // After a saved answer a new start shows no dialog, so the latest dialog is still the
        // first one.
        AppDriver.startHome();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noRatingKeepsTheDialogAndALowOneOnlyCloses() {
        // Zero stars counts as no answer: the dialog stays open and nothing is saved.
        rate(0);
        assertTrue(dialog.isShowing());
        assertFalse(activity.getPreferences(0).contains("REVIEW"));
        rate(3);
        assertFalse(dialog.isShowing());
        assertTrue(reviewSaved());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelSavesTheAnswer() {
        boolean[] cancelled = {false};
        // The listener shows that the cancel button goes through the dialog's cancel path.
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.findViewById(R.id.cancelBtn).performClick();
        AppDriver.idle(100);
        assertTrue(cancelled[0]);
        assertTrue(reviewSaved());
    }

    @Test
    public void failedReviewOpensTheStoreByMarketThenByWeb() throws Exception {
        ReviewService.failRequests = true;
        rate(4);
        assertEquals(Uri.parse("market://" + STORE), shadowOf(activity).getNextStartedActivity().getData());

        // Clearing the preferences removes the saved answer, so the next start asks again.
        // checkActivities(true) then lets the market intent fail for lack of a handler, while the
        // browser registered for the web link lets that one start.
        activity.getPreferences(0).edit().clear().commit();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity = AppDriver.startHome();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        rate(5);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
