/*
 * Starts the server, launches MainActivity, waits past loading for the three posts, and prints
 * home's row titles to standard output, one indented line each; it checks nothing beyond the waits
 * in passLoading.
 */
package net.talvotro.hyperio;

import androidx.recyclerview.widget.RecyclerView;

import com.usmasterapp.speed.run.R;

import net.talvotro.hyperio.screens.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: server stand-in, MainActivity past the loading screen, home's titles printed. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        MainActivity activity = AppDriver.launch();
        HomeFragment home = (HomeFragment) AppDriver.passLoading(activity, () -> AppDriver.postsRead(3));
        RecyclerView list = home.getBinding().recyclerView;
        System.out.println("Home lists:");
        for (String title : AppDriver.rowTexts(list, R.id.contentName)) System.out.println("  " + title);
    }
}
