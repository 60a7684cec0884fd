/*
 * Sets up the single activity. On create it restores the liked post ids from a JSON preference and
 * the review flag, then starts the background post load using the server URL from resources. A
 * menu item navigates the NavHostFragment, using the item's id as the destination.
 */
package net.talvotro.hyperio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.usmasterapp.speed.run.R;

import java.util.ArrayList;
import java.util.List;

import likes.LikeStore;
import state.ReviewState;
import state.SharedData;

/**
 * Hosts the screens: restores the likes and the review flag, starts reading the posts, and
 * opens the screen chosen in the menu.
 */
public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Mode 0 is MODE_PRIVATE; getPreferences returns this activity's own preference file.
        SharedPreferences preferences = getPreferences(0);
        // A missing key yields "[]", which parses to an empty list. A stored "[3,7]" gives ids 3
        // and 7. Gson can return null for empty input, which the next line covers.
        List<Integer> likedIds = new Gson().fromJson(preferences.getString("USER_LIKE", "[]"), new TypeToken<ArrayList<Integer>>() { }.getType());
        LikeStore.likedIds = likedIds != null ? likedIds : new ArrayList<>();
        ReviewState.reviewed = preferences.getBoolean("REVIEW", false);
        // This must run after the likes are restored, because the loader marks each post's
        // userLike from LikeStore.likedIds.
        SharedData.loadPosts(getString(R.string.server_url));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The menu item id must match a destination or action in the navigation graph, or navigate
        // throws.
        host.getNavController().navigate(item.getItemId());
        return true;
    }
}
