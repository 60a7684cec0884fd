/*
 * One class serves two row layouts. Each constructor fills the fields of its own layout and leaves
 * the others null. root is typed as View so it can hold either a LinearLayout or a
 * ConstraintLayout.
 */
package splitinstall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of recycler_item_achiev (first constructor) or of recycler_item_like (second one); the
 * fields of the other layout stay null.
 */
public final class AchievItemBinding {
    public final View root;
    public final TextView achievName;
    public final TextView achievRarity;
    public final TextView achievReceived;
    /**
     * Both constructors set contentImage, so it is the one child field shared by the two layouts.
     */
    public final ImageView contentImage;
    public final CardView cardView;
    public final TextView contentAuthor;
    public final TextView contentName;

    /**
     * For an achievement row, the three achiev texts and the image are set, while cardView,
     * contentAuthor and contentName stay null. Callers must therefore know which constructor built
     * the object.
     */
    public AchievItemBinding(LinearLayout root, TextView achievName, TextView achievRarity, TextView achievReceived, ImageView contentImage) {
        this.root = root;
        this.achievName = achievName;
        this.achievRarity = achievRarity;
        this.achievReceived = achievReceived;
        this.contentImage = contentImage;
        this.cardView = null;
        this.contentAuthor = null;
        this.contentName = null;
    }

    /**
     * For a like row, the card, author, name and image are set, while the three achievement texts
     * stay null.
     */
    public AchievItemBinding(ConstraintLayout root, CardView cardView, TextView contentAuthor, ImageView contentImage, TextView contentName) {
        this.root = root;
        this.achievName = null;
        this.achievRarity = null;
        this.achievReceived = null;
        this.contentImage = contentImage;
        this.cardView = cardView;
        this.contentAuthor = contentAuthor;
        this.contentName = contentName;
    }
}
