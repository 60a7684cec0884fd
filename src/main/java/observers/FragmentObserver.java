/*
 * Reacts to each new post list for one of two screens, chosen by which constructor ran. For home
 * it installs a fresh adapter, toggles the empty text and, while the review flag is unset, shows
 * the rating dialog. For info it fills up to three image and text pairs, loading each post's first
 * image through Coil.
 */
package observers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.app.AlertDialog;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import binding.HomeBinding;
import binding.InfoBinding;
import coil.Coil;
import coil.request.ImageRequest;
import com.usmasterapp.speed.run.R;
import common.ReviewDialogBinding;
import home.ContentAdapter;
import home.DialogClickListener;
import home.OpenPostAction;
import home.SwitchClickListener;
import java.util.List;
import net.talvotro.hyperio.data.Content;
import net.talvotro.hyperio.screens.home.HomeFragment;
import net.talvotro.hyperio.screens.info.InfoFragment;
import state.ReviewState;

/**
 * Shows the shared posts on home (kind 0: the list and, until answered, the rating prompt) or on
 * the info screen (kind 1: image and title of the first three posts).
 */
public final class FragmentObserver implements Observer<List<Content>> {
    public final Fragment fragment;
    /**
     * kind is fixed by the constructor and tested in onChanged, where it picks both the branch and
     * the cast applied to fragment.
     */
    public final int kind;

    public FragmentObserver(HomeFragment fragment) {
        this.fragment = fragment;
        this.kind = 0;
    }

    public FragmentObserver(InfoFragment fragment) {
        this.fragment = fragment;
        this.kind = 1;
    }

    @Override
    public void onChanged(List<Content> posts) {
        if (kind == 0) {
            HomeFragment home = (HomeFragment) fragment;
            HomeBinding binding = home.getBinding();
            // A new adapter replaces the old one on every change, so the list shows the latest
            // value.
            binding.recyclerView.setAdapter(new ContentAdapter(posts, new OpenPostAction(home)));
            binding.homeEmpty.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
            // The flag is read on every change, so the dialog appears again with each new list
            // until ReviewState.reviewed is set.
            if (!ReviewState.reviewed) showReviewDialog(home);
            return;
        }
        InfoBinding binding = ((InfoFragment) fragment).getBinding();
        ImageView[] images = {binding.image1, binding.image2, binding.image3};
        TextView[] texts = {binding.text1, binding.text2, binding.text3};
        // The loop is capped at three. With two posts, i runs over 0 and 1, and the third pair
        // keeps its earlier content.
        for (int i = 0; i < Math.min(3, posts.size()); i++) {
            Content content = posts.get(i);
            texts[i].setText(content.getTitle());
            // A post with no images skips the load, so its image view keeps whatever it showed
            // before.
            if (!content.getImgs().isEmpty()) {
                Context context = images[i].getContext();
                // enqueue loads the image asynchronously and sets it on the target view when the
                // load finishes.
                Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(content.getImgs().get(0)).target(images[i]).build());
            }
        }
    }

    private static void showReviewDialog(HomeFragment home) {
        View view = home.getLayoutInflater().inflate(R.layout.review_dialog, null, false);
        // The review_dialog root must be a ConstraintLayout, or this cast throws.
        ReviewDialogBinding binding = new ReviewDialogBinding((ConstraintLayout) view, view.findViewById(R.id.cancelBtn), view.findViewById(R.id.okBtn), view.findViewById(R.id.ratingBar));
        // The dialog is created before the listeners so that each listener can be handed it.
        AlertDialog dialog = new AlertDialog.Builder(home.requireContext()).setView(view).create();
        binding.okBtn.setOnClickListener(new DialogClickListener(binding, dialog, home));
        binding.cancelBtn.setOnClickListener(new SwitchClickListener(home, dialog));
        dialog.show();
    }
}
