/*
 * Holds one home list row's views: the frame root, the author and name texts, the content image
 * and the like button. All are final and set once by the constructor.
 */
package common;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of recycler_item_home.
 */
public final class RecyclerItemHomeBinding {
    public final FrameLayout root;
    public final TextView contentAuthor;
    public final ImageView contentImage;
    public final TextView contentName;
    public final ImageView likeBtn;

    /**
     * contentAuthor and contentName are both TextViews, so a caller that swaps them still
     * compiles.
     */
    public RecyclerItemHomeBinding(FrameLayout root, TextView contentAuthor, ImageView contentImage, TextView contentName, ImageView likeBtn) {
        this.root = root;
        this.contentAuthor = contentAuthor;
        this.contentImage = contentImage;
        this.contentName = contentName;
        this.likeBtn = likeBtn;
    }
}
