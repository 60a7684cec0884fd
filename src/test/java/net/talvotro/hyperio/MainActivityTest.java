/*
 * Runs the app from launch to home: right after launch the loading fragment is current, and once
 * the three served posts are read and home is the destination, the test checks that the loading
 * bar reached 100, that the rows show the titles in served order, and that back finishes the
 * activity.
 */
package net.talvotro.hyperio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import com.usmasterapp.speed.run.R;

import java.util.Arrays;

import net.talvotro.hyperio.screens.home.HomeFragment;
import net.talvotro.hyperio.screens.loading.LoadingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void loadingScreenRunsToFullThenHomeListsTheServedPosts() throws Exception {
        MainActivity activity = AppDriver.launch();
        // Taken before passLoading, while the loading fragment is still current, so the bar's
        // final value can still be read after home replaces it.
        ProgressBar progress = ((LoadingFragment) AppDriver.current(activity)).getBinding().progressBar;

        HomeFragment home = (HomeFragment) AppDriver.passLoading(activity, () -> AppDriver.postsRead(3));

        assertEquals(100, progress.getProgress());
        assertEquals(Arrays.asList("Speed Run City", "Obstacle Dash", "Sky Sprint"),
                AppDriver.rowTexts(home.getBinding().recyclerView, R.id.contentName));
        // The loading screen was popped, so back from home leaves the app.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
