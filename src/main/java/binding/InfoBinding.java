/*
 * Holds the info screen's root layout, three image views, three text views and a title, each final
 * and set once by the constructor.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_info.
 */
public final class InfoBinding {
    public final ConstraintLayout root;
    /**
     * FragmentObserver pairs image1 to image3 with text1 to text3 by position and fills them from
     * the first three posts. Pairs beyond the post count are left untouched.
     */
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView title;

    public InfoBinding(ConstraintLayout root, ImageView image1, ImageView image2, ImageView image3, TextView text1, TextView text2, TextView text3, TextView title) {
        this.root = root;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.title = title;
    }
}
