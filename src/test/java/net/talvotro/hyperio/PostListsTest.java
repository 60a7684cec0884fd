/*
 * Checks how served posts reach the screens: their ids, descriptions and restored likes, the empty
 * text when the server is down, home and likes rows opening their post, image clearing in recycled
 * rows of both list adapters, and the info screen's first three titles. Setup launches twice, so
 * the second launch starts with likes already saved in the activity's preferences. Each test then
 * works on the home fragment that setup reached.
 */
package net.talvotro.hyperio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.usmasterapp.speed.run.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.talvotro.hyperio.data.Content;
import net.talvotro.hyperio.screens.home.HomeFragment;
import net.talvotro.hyperio.screens.info.InfoFragment;
import net.talvotro.hyperio.screens.singlepost.SinglePostFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PostServer;
import state.SharedData;

/** Posts arriving, the home list, the likes screen and the info screen. */
@RunWith(RobolectricTestRunner.class)
public class PostListsTest {
    /**
     * Both fields hold the second launch and the home fragment it reached.
     */
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void openHome() throws Exception {
        AppDriver.startServer();
        activity = AppDriver.launch();
        // The liked ids are saved as a bracketed list under USER_LIKE. getPreferences(0) opens the
        // activity's private preferences, and commit writes synchronously, so the next launch can
        // read them.
        activity.getPreferences(0).edit().putString("USER_LIKE", "[12,13]").commit();
        // A later start restores the likes that the first one saved.
        activity = AppDriver.launch();
        // Waits for both the three posts and the like on the second post (id 12), so the test does
        // not go on with a list that lacks the saved likes.
        home = (HomeFragment) AppDriver.passLoading(activity, () -> AppDriver.postsRead(3) && SharedData.observable.getValue().get(1).getUserLike());
    }

    @Test
    public void postsArriveWithTheirIdsAndLikes() {
        List<Content> posts = SharedData.observable.getValue();
        assertEquals(Arrays.asList(11, 12, 13), Arrays.asList(posts.get(0).getId(), posts.get(1).getId(), posts.get(2).getId()));
        // Only ids 12 and 13 were saved, so only the first post is unliked.
        assertEquals(Arrays.asList(false, true, true), Arrays.asList(posts.get(0).getUserLike(), posts.get(1).getUserLike(), posts.get(2).getUserLike()));
        assertEquals("Race through the city and beat the clock.", posts.get(0).getDescription());
        // With posts present, the empty text is hidden.
        assertEquals(View.GONE, home.getBinding().homeEmpty.getVisibility());
    }

    @Test
    public void unreachableServerShowsTheEmptyText() throws Exception {
        // With the server down the read yields zero posts, and home shows the empty text over an
        // empty list. The finally block restarts the server so later tests find it running.
        PostServer.stop();
        try {
            HomeFragment empty = (HomeFragment) AppDriver.passLoading(AppDriver.launch(), () -> AppDriver.postsRead(0));
            assertEquals(View.VISIBLE, empty.getBinding().homeEmpty.getVisibility());
            assertEquals(Collections.emptyList(), AppDriver.rowTexts(empty.getBinding().recyclerView, R.id.contentName));
        } finally {
            AppDriver.startServer();
        }
    }

    @Test
    public void homeRowTapOpensThatPost() {
        RecyclerView list = home.getBinding().recyclerView;
        // Authors come in served order; the third row is tapped and its title is then read on the
        // post screen.
        assertEquals(Arrays.asList("Mira", "Tomas", "Lena"), AppDriver.rowTexts(list, R.id.contentAuthor));
        list.getChildAt(2).performClick();
        AppDriver.idle(100);
        SinglePostFragment post = (SinglePostFragment) AppDriver.current(activity);
        assertEquals("Sky Sprint", post.getBinding().contentName.getText().toString());
    }

    @Test
    public void aRecycledRowDropsThePictureForAPostWithoutImages() throws Exception {
        Content first = SharedData.observable.getValue().get(0);
        ViewGroup parent = home.getBinding().recyclerView;
        // Round 0 runs the home adapter and round 1 the likes adapter, through the same steps.
        for (int round = 0; round < 2; round++) {
            // The third post's picture is new to the image cache each round, so its load is still under way.
            List<Content> posts = Arrays.asList(first, new Content(14, "", "Plain", "Ann", Collections.emptyList(), null, null, null, null, false),
                    new Content(15, "", "Fresh", "Ann", Collections.singletonList(first.getImgs().get(0) + "?" + round), null, null, null, null, false));
            RecyclerView.Adapter adapter = round == 0 ? new home.ContentAdapter(posts, null) : new userlikes.ContentAdapter(posts, null);
            // Two holders: shown goes from an image post to an imageless one and back to an image
            // post, while loading is bound to the post whose image is still loading and then
            // rebound before that load ends.
            RecyclerView.ViewHolder shown = adapter.onCreateViewHolder(parent, 0), loading = adapter.onCreateViewHolder(parent, 0);
            // Shown on screen, since images load only into attached views.
            LinearLayout screen = new LinearLayout(activity);
            screen.addView(shown.itemView);
            screen.addView(loading.itemView);
            activity.addContentView(screen, new ViewGroup.LayoutParams(1080, 1000));
            ImageView shownImage = shown.itemView.findViewById(R.id.contentImage);
            adapter.onBindViewHolder(shown, 0);
            AppDriver.waitFor(() -> shownImage.getDrawable() != null);
            // Rebinding to the imageless post must clear the picture left from the first binding
            // at once.
            adapter.onBindViewHolder(shown, 1);
            assertNull(shownImage.getDrawable());
            // Loading starts the load for post 15, then is rebound to the imageless post; after
            // shown loads the same picture and the looper runs on, the late result must not land
            // in loading.
            adapter.onBindViewHolder(loading, 2);
            adapter.onBindViewHolder(loading, 1);
            adapter.onBindViewHolder(shown, 2);
            AppDriver.waitFor(() -> shownImage.getDrawable() != null);
            AppDriver.idle(100);
            assertNull(((ImageView) loading.itemView.findViewById(R.id.contentImage)).getDrawable());
        }
    }

    @Test
    public void likesScreenListsTheLikedPostsAndOpensOne() {
        // Selects the likes destination as a tap on that menu item would.
        shadowOf(activity).clickMenuItem(R.id.userLikesFragment);
        AppDriver.idle(100);
        RecyclerView list = AppDriver.current(activity).getView().findViewById(R.id.recyclerView);
        // Only the liked posts 12 and 13 are listed, in served order, and the first row opens its
        // post.
        assertEquals(Arrays.asList("Obstacle Dash", "Sky Sprint"), AppDriver.rowTexts(list, R.id.contentName));
        list.getChildAt(0).performClick();
        AppDriver.idle(100);
        assertEquals("Obstacle Dash", ((SinglePostFragment) AppDriver.current(activity)).getBinding().contentName.getText().toString());
    }

    @Test
    public void infoScreenShowsTheFirstThreeTitlesAndImages() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.infoFragment);
        AppDriver.idle(100);
        InfoFragment info = (InfoFragment) AppDriver.current(activity);
        TextView[] texts = {info.getBinding().text1, info.getBinding().text2, info.getBinding().text3};
        assertEquals("Speed Run City", texts[0].getText().toString());
        assertEquals("Obstacle Dash", texts[1].getText().toString());
        assertEquals("Sky Sprint", texts[2].getText().toString());
        AppDriver.waitFor(() -> info.getBinding().image3.getDrawable() != null);
    }
}
