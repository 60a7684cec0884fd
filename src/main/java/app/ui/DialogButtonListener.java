/*
 * Closes a dialog or leaves the post screen on a button click, with kind choosing the action. The
 * two-argument constructor wraps an AlertDialog with the caller's kind. The fragment constructor
 * always selects kind 2, which asks the host activity to handle a back press.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import net.talvotro.hyperio.screens.singlepost.SinglePostFragment;

import runtime.Checks;

public final class DialogButtonListener implements View.OnClickListener {
    // 0: cancel the dialog, 1: dismiss the dialog, 2: leave the fragment
    public final int kind;
    /**
     * Held as Object because it is either a dialog or a fragment; onClick casts it by kind, so the
     * two must match.
     */
    public final Object target;

    public DialogButtonListener(AlertDialog alertDialog, int i) {
        this.kind = i;
        this.target = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((AlertDialog) this.target).cancel();
        } else if (i == 1) {
            ((AlertDialog) this.target).dismiss();
        } else {
            SinglePostFragment singlePostFragment = (SinglePostFragment) this.target;
            Checks.checkParameter(singlePostFragment, "this$0");
            singlePostFragment.requireActivity().onBackPressed();
        }
    }

    public DialogButtonListener(SinglePostFragment singlePostFragment) {
        this.kind = 2;
        this.target = singlePostFragment;
    }
}
