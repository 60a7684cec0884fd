package net.talvotro.hyperio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.usmasterapp.speed.run.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import net.talvotro.hyperio.data.Content;
import net.talvotro.hyperio.screens.home.HomeFragment;
import net.talvotro.hyperio.screens.singlepost.SinglePostFragment;

import server.PostServer;
import state.SharedData;

/** Drives the app as a user would: server stand-in, MainActivity, the main looper's clock. */
public final class AppDriver {
    private AppDriver() {
    }

    public static void startServer() throws Exception {
        // The server runs at the app's own configured URL, so app and server agree on the address.
        PostServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    public static MainActivity launch() {
        // setup() takes the activity through create to resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the main looper run for the given time on its clock. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper (and real time, for the server thread) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 10 ms of real time so the server thread can answer, then advances the
        // looper clock 100 ms to deliver results and delayed tasks. After at most 400 rounds
        // (about 4 s real, 40 s looper) the assertion fails.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(100);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static NavController nav(MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    public static Fragment current(MainActivity activity) {
        // The primary navigation fragment is the destination currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits past the loading screen until home shows a freshly read list (posts or empty). */
    public static Fragment passLoading(MainActivity activity, BooleanSupplier postsArrived) throws InterruptedException {
        waitFor(() -> nav(activity).getCurrentDestination().getId() == R.id.homeFragment && postsArrived.getAsBoolean());
        // Lets main-thread work queued after the data arrived, such as binding the list, run.
        idle(100);
        return current(activity);
    }

    public static boolean postsRead(int count) {
        return SharedData.observable.getValue() != null && SharedData.observable.getValue().size() == count;
    }

    /** The texts of the given id in each row the list shows. */
    public static List<String> rowTexts(RecyclerView list, int id) {
        // RecyclerView creates rows only after measure and layout. Rows beyond 4000 px of height
        // are not created and so are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Launches MainActivity and waits until home shows the posts this launch read. */
    public static MainActivity startHome() throws InterruptedException {
        // Compared by identity below, so a list left by an earlier launch does not count as this
        // launch's read.
        List<Content> old = SharedData.observable.getValue();
        MainActivity activity = launch();
        passLoading(activity, () -> SharedData.observable.getValue() != old && postsRead(3));
        return activity;
    }

    /** Taps the home row at the given index, as a user opens a post. */
    public static SinglePostFragment openPost(MainActivity activity, int index) {
        RecyclerView list = ((HomeFragment) current(activity)).getBinding().recyclerView;
        // Called only for its layout pass, so the rows exist before the tap.
        rowTexts(list, R.id.contentName);
        list.getChildAt(index).performClick();
        idle(100);
        return (SinglePostFragment) current(activity);
    }
}
