/*
 * Checks the single-post screen and what it leads to: stats, store and achievement rows, hidden or
 * empty parts, the like state kept across a restart, and the details and play dialogs with the
 * link launch or its failure toast. Each test starts the server, reaches home with a fresh read
 * and dismisses home's rating dialog. Posts are opened by tapping a home row.
 */
package net.talvotro.hyperio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AchievementAdapter;

import com.usmasterapp.speed.run.R;

import databinding.SinglePostBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import likes.LikeStore;

import net.talvotro.hyperio.data.BadgeContent;
import net.talvotro.hyperio.screens.home.HomeFragment;
import net.talvotro.hyperio.screens.singlepost.SinglePostFragment;
import net.talvotro.hyperio.screens.userlike.UserLikesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostScreenTest {
    private MainActivity activity;

    @Before
    public void openHome() throws Exception {
        AppDriver.startServer();
        activity = AppDriver.startHome();
        // Home shows a rating dialog on start; cancelling it first keeps it out of the way, and
        // the dialogs these tests open then become the latest one.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancelBtn).performClick();
    }

    /**
     * Taps the home row at index and returns the binding of the post screen that opens.
     */
    private SinglePostBinding open(int index) {
        return AppDriver.openPost(activity, index).getBinding();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Red in the middle: the filled heart (or the served red picture). */
    private static boolean red(ImageView view) {
        if (view.getDrawable() == null) return false;
        // Samples the pixel at (8, 8) and calls it red when red exceeds green by more than 100:
        // pure red (255 against 0) passes, while grey (128 against 128) fails. A missing drawable
        // counts as not red; the cast expects a bitmap drawable.
        int pixel = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(8, 8);
        return Color.red(pixel) > Color.green(pixel) + 100;
    }

    @Test
    public void postScreenShowsThePostAndUpGoesBack() throws Exception {
        SinglePostBinding post = open(0);
        assertEquals("Speed Run City", post.contentName.getText().toString());
        assertEquals("Mira", post.contentAuthor.getText().toString());
        // Visits are shown in full, while the achievement counts below are shortened.
        assertEquals(Arrays.asList("Online: 1532", "Visits: 2400000", "Created: 2021-03-04", "Server size: 12"),
                Arrays.asList(text(post.root, R.id.statsOnline), text(post.root, R.id.statsVisits),
                        text(post.root, R.id.statsCreated), text(post.root, R.id.statsServerSize)));
        assertEquals(Arrays.asList("Turbo Boots", "Golden Trail"), AppDriver.rowTexts(post.recyclerViewStore, R.id.storeItemName));
        assertEquals(Arrays.asList("150", "499"), AppDriver.rowTexts(post.recyclerViewStore, R.id.storeItemPrice));
        assertEquals(Arrays.asList("Rarity: 75.2%", "Rarity: 3.1%", "Rarity: 0.1%"), AppDriver.rowTexts(post.recyclerViewAchiev, R.id.achievRarity));
        // 999 stays as it is, while larger counts get a K+ or M+ suffix.
        assertEquals(Arrays.asList("Received: 999", "Received: 123K+", "Received: 9M+"), AppDriver.rowTexts(post.recyclerViewAchiev, R.id.achievReceived));
        assertEquals(View.VISIBLE, post.detailsBtn.getVisibility());
        // The served picture is red, so red() tells when it has loaded.
        AppDriver.waitFor(() -> red(post.contentImage));

        post.upBtn.performClick();
        AppDriver.idle(100);
        assertTrue(AppDriver.current(activity) instanceof HomeFragment);
    }

    @Test
    public void missingPartsAreHiddenOrShownAsEmptyAndMissingContentToasts() {
        // Posts 1 and 2 both show the empty texts for store and achievements; post 1 hides the
        // stats block and the details button, while post 2 shows both.
        for (int index : new int[] {1, 2}) {
            SinglePostBinding post = open(index);
            assertEquals(index == 1 ? View.GONE : View.VISIBLE, post.statsLayout.getVisibility());
            assertEquals(index == 1 ? View.GONE : View.VISIBLE, post.detailsBtn.getVisibility());
            assertEquals(View.VISIBLE, post.storeEmpty.getVisibility());
            assertEquals(View.VISIBLE, post.acvievEmpty.getVisibility());
            activity.onBackPressed();
            AppDriver.idle(100);
        }

        // A post screen added outside navigation with a null content argument must toast the
        // missing-arguments error.
        SinglePostFragment noContent = new SinglePostFragment();
        Bundle args = new Bundle();
        args.putSerializable("content", null);
        noContent.setArguments(args);
        // commitNow creates the fragment at once, so the toast exists when it is checked.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, noContent).commitNow();
        assertEquals(activity.getString(R.string.error_args_is_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wonCountsAreCutAtTheirEdgesAndABadgeWithoutStatsClearsItsRecycledRow() {
        List<BadgeContent> badges = new ArrayList<>();
        // Four badges carry the won count in their third stat map, at the edges 999, 1000, 999999
        // and 1000000; a fifth badge has no stats at all.
        for (String won : new String[] {"999", "1000", "999999", "1000000"}) {
            List<Map<String, String>> stats = Arrays.asList(Collections.singletonMap("Rarity", "1%"), Collections.emptyMap(), Collections.singletonMap("Won Ever", won));
            badges.add(new BadgeContent("", "b", "", stats));
        }
        badges.add(new BadgeContent("", "b", "", Collections.emptyList()));
        AchievementAdapter adapter = new AchievementAdapter(badges);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        String[] texts = new String[5];
        // One holder is bound to each badge in turn, as a recycled row would be.
        for (int i = 0; i < 5; i++) {
            adapter.onBindViewHolder(holder, i);
            texts[i] = text(holder.itemView, R.id.achievReceived);
        }
        // 999 stays, 1000 becomes 1K+, 999999 becomes 999K+ (cut, not rounded up) and 1000000
        // becomes 1M+. The badge without stats leaves both texts empty instead of keeping the
        // previous badge's values.
        assertEquals(Arrays.asList("Received: 999", "Received: 1K+", "Received: 999K+", "Received: 1M+", ""), Arrays.asList(texts));
        assertEquals("", text(holder.itemView, R.id.achievRarity));
    }

    @Test
    public void likeIsStoredAndStillShownAfterARestart() throws Exception {
        // Liking the first post saves it; emptying LikeStore.likedIds drops the in-memory copy, so
        // the restart has to restore the like from preferences.
        open(0).likeBtn.performClick();
        LikeStore.likedIds = new ArrayList<>();
        MainActivity restarted = AppDriver.startHome();
        RecyclerView home = ((HomeFragment) AppDriver.current(restarted)).getBinding().recyclerView;
        AppDriver.rowTexts(home, R.id.contentName);
        // rowTexts lays the list out so the rows exist; the first row's heart turns red once likes
        // are applied, and the second stays unfilled.
        AppDriver.waitFor(() -> red(home.getChildAt(0).findViewById(R.id.likeBtn)));
        assertFalse(red(home.getChildAt(1).findViewById(R.id.likeBtn)));

        shadowOf(restarted).clickMenuItem(R.id.userLikesFragment);
        AppDriver.idle(100);
        UserLikesFragment likes = (UserLikesFragment) AppDriver.current(restarted);
        // The likes screen lists only the liked post.
        assertEquals(Collections.singletonList("Speed Run City"),
                AppDriver.rowTexts(likes.getView().findViewById(R.id.recyclerView), R.id.contentName));
    }

    @Test
    public void likeThenUnlike() throws Exception {
        SinglePostFragment screen = AppDriver.openPost(activity, 0);
        SinglePostBinding post = screen.getBinding();
        post.likeBtn.performClick();
        AppDriver.waitFor(() -> red(post.likeBtn));
        // The shown content's like flag, the in-memory id list and the saved preference change
        // together: [11] after liking and [] after unliking.
        assertTrue(screen.args.getValue().content.getUserLike());
        assertEquals(Collections.singletonList(11), LikeStore.likedIds);
        assertEquals("[11]", activity.getPreferences(0).getString("USER_LIKE", null));

        post.likeBtn.performClick();
        AppDriver.waitFor(() -> !red(post.likeBtn));
        assertFalse(screen.args.getValue().content.getUserLike());
        assertEquals(Collections.emptyList(), LikeStore.likedIds);
        assertEquals("[]", activity.getPreferences(0).getString("USER_LIKE", null));
    }

    @Test
    public void detailsShowTheDescriptionUntilOk() {
        // The details button opens a dialog with the post description, and OK dismisses it.
        open(0).detailsBtn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Race through the city and beat the clock.", text(dialog.getWindow().getDecorView(), R.id.contentDescription));
        dialog.findViewById(R.id.okBtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void playOpensThePostLinkOrCancels() {
        SinglePostBinding post = open(0);
        post.playBtn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.okBtn).performClick();
        assertFalse(dialog.isShowing());
        // OK on the play dialog starts a view intent whose link ends with the post id 11.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/posts/11", view.getDataString());

        post.playBtn.performClick();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        second.findViewById(R.id.cancelBtn).performClick();
        assertFalse(second.isShowing());
        // getNextStartedActivity takes intents off the queue, so null here means cancel started
        // nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playToastsWhenNothingOpensTheLink() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, so the link launch fails and the app shows its loading error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SinglePostBinding post = open(0);
        post.playBtn.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.okBtn).performClick();
        assertEquals(activity.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast());
    }
}
