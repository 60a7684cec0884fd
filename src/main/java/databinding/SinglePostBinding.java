/*
 * Holds every view of the single-post screen as a final field, set once by a twenty-one-argument
 * constructor. The root is a ScrollView, so the whole screen scrolls as one. Inside it sit the
 * post header, a stats row, and two RecyclerViews with fields named for achievements and store
 * items, each with its own title and empty text.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_single_post.
 */
public final class SinglePostBinding {
    public final ScrollView root;
    public final TextView achievTitle;
    public final TextView acvievEmpty;
    public final TextView contentAuthor;
    public final TextView contentDescription;
    public final ImageView contentImage;
    public final TextView contentName;
    public final Button detailsBtn;
    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;
    public final ImageView likeBtn;
    public final Button playBtn;
    public final RecyclerView recyclerViewAchiev;
    public final RecyclerView recyclerViewStore;
    public final TextView statsCreated;
    public final LinearLayout statsLayout;
    public final TextView statsOnline;
    public final TextView statsServerSize;
    public final TextView statsVisits;
    public final TextView storeEmpty;
    public final TextView storeTitle;
    public final ImageView upBtn;

    /**
     * The arguments after root follow the fields' alphabetical order. Many of them are TextViews
     * or ImageViews, so a misplaced argument of the same type compiles and silently binds the
     * wrong view.
     */
    public SinglePostBinding(ScrollView root, TextView achievTitle, TextView acvievEmpty, TextView contentAuthor, TextView contentDescription, ImageView contentImage, TextView contentName, Button detailsBtn, View divider, ImageView likeBtn, Button playBtn, RecyclerView recyclerViewAchiev, RecyclerView recyclerViewStore, TextView statsCreated, LinearLayout statsLayout, TextView statsOnline, TextView statsServerSize, TextView statsVisits, TextView storeEmpty, TextView storeTitle, ImageView upBtn) {
        this.root = root;
        this.achievTitle = achievTitle;
        this.acvievEmpty = acvievEmpty;
        this.contentAuthor = contentAuthor;
        this.contentDescription = contentDescription;
        this.contentImage = contentImage;
        this.contentName = contentName;
        this.detailsBtn = detailsBtn;
        this.divider = divider;
        this.likeBtn = likeBtn;
        this.playBtn = playBtn;
        this.recyclerViewAchiev = recyclerViewAchiev;
        this.recyclerViewStore = recyclerViewStore;
        this.statsCreated = statsCreated;
        this.statsLayout = statsLayout;
        this.statsOnline = statsOnline;
        this.statsServerSize = statsServerSize;
        this.statsVisits = statsVisits;
        this.storeEmpty = storeEmpty;
        this.storeTitle = storeTitle;
        this.upBtn = upBtn;
    }
}
