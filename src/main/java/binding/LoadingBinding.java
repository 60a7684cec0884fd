/*
 * Holds the loading screen's root layout, two text views, an image and a progress bar as final
 * fields set once by the constructor.
 */
package binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_loading.
 */
public final class LoadingBinding {
    public final ConstraintLayout root;
    public final TextView appContentType;
    public final ImageView image;
    public final TextView loadingTitle;
    public final ProgressBar progressBar;

    /**
     * The arguments after root follow the fields' alphabetical order. appContentType and
     * loadingTitle are both TextViews, so swapping them still compiles but binds the wrong view.
     */
    public LoadingBinding(ConstraintLayout root, TextView appContentType, ImageView image, TextView loadingTitle, ProgressBar progressBar) {
        this.root = root;
        this.appContentType = appContentType;
        this.image = image;
        this.loadingTitle = loadingTitle;
        this.progressBar = progressBar;
    }
}
