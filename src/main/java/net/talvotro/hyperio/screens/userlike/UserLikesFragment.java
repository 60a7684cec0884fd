/*
 * Shows only the liked posts. When the view is created, it filters the shared post list by
 * userLike and hands the result to a list adapter whose tap action opens the post.
 */
package net.talvotro.hyperio.screens.userlike;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.usmasterapp.speed.run.R;

import java.util.ArrayList;
import java.util.List;

import net.talvotro.hyperio.data.Content;

import state.SharedData;
import userlikes.ContentAdapter;
import userlikes.OpenPostAction;

/**
 * Lists the liked posts; a tap opens the post.
 */
public final class UserLikesFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_likes, container, false);
        List<Content> liked = new ArrayList<>();
        // The list is read once here, so posts that arrive later appear only when the view is
        // created again.
        List<Content> posts = SharedData.observable.getValue();
        // The value is null until the background load posts it; in that case the list stays empty.
        if (posts != null) {
            for (Content content : posts) if (content.getUserLike()) liked.add(content);
        }
        ((RecyclerView) root.findViewById(R.id.recyclerView)).setAdapter(new ContentAdapter(liked, new OpenPostAction(this)));
        return root;
    }
}
