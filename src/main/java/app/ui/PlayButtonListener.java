/*
 * Opens a play confirmation dialog when a button on the post screen is clicked. The dialog layout
 * is inflated, and its cancel button, description and OK button are looked up. Type 1 swaps the
 * description for the open-skin text. The OK button gets a DialogClickListener built with the
 * dialog, fragment and content, and the cancel button cancels the dialog.
 */
package app.ui;

import home.DialogClickListener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.usmasterapp.speed.run.R;

import net.talvotro.hyperio.data.Content;
import net.talvotro.hyperio.screens.singlepost.SinglePostFragment;

import runtime.Checks;

import views.ViewFinder;

public final class PlayButtonListener implements View.OnClickListener {
    public final SinglePostFragment fragment;
    /**
     * Only the value 1 changes anything, replacing the description text; any other value leaves
     * the layout's own description.
     */
    public final int type;
    public final Content content;

    public PlayButtonListener(SinglePostFragment singlePostFragment, int i, Content content) {
        this.fragment = singlePostFragment;
        this.type = i;
        this.content = content;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final SinglePostFragment singlePostFragment = this.fragment;
        int i = this.type;
        final Content content = this.content;
        Checks.checkParameter(singlePostFragment, "this$0");
        Checks.checkParameter(content, "$content");
        View dialogView = singlePostFragment.getLayoutInflater().inflate(R.layout.play_dialog, null, false);
        // missingId follows each lookup in turn, so the exception names the first required child
        // that is absent.
        int missingId = R.id.cancelBtn;
        Button cancelButton = (Button) ViewFinder.findChildViewById(dialogView, R.id.cancelBtn);
        if (cancelButton != null) {
            missingId = R.id.description;
            TextView descriptionView = (TextView) ViewFinder.findChildViewById(dialogView, R.id.description);
            if (descriptionView != null) {
                missingId = R.id.okBtn;
                Button okButton = (Button) ViewFinder.findChildViewById(dialogView, R.id.okBtn);
                if (okButton != null) {
                    ConstraintLayout root = (ConstraintLayout) dialogView;
                    AlertDialog.Builder builder = new AlertDialog.Builder(singlePostFragment.requireContext());
                    builder.setView(root);
                    if (i == 1) {
                        descriptionView.setText(R.string.single_post_open_skin);
                    }
                    // The dialog is created before the listeners are attached because both of them
                    // hold it.
                    AlertDialog create = builder.create();
                    okButton.setOnClickListener(new DialogClickListener(create, singlePostFragment, content));
                    cancelButton.setOnClickListener(new DialogButtonListener(create, 0));
                    create.show();
                    return;
                }
            }
        }
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
