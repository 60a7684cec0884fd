/*
 * Holds the rating dialog's root, its two buttons and its rating bar. FragmentObserver builds it
 * from an inflated review_dialog and attaches click listeners to cancelBtn and okBtn.
 */
package common;

import android.widget.Button;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of review_dialog.
 */
public final class ReviewDialogBinding {
    public final ConstraintLayout root;
    public final Button cancelBtn;
    public final Button okBtn;
    public final RatingBar ratingBar;

    public ReviewDialogBinding(ConstraintLayout root, Button cancelBtn, Button okBtn, RatingBar ratingBar) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.okBtn = okBtn;
        this.ratingBar = ratingBar;
    }
}
