/*
 * Shows a list of Content items as RecyclerView rows, each with a title, an author and the first
 * image URL loaded through Coil. onCreateViewHolder inflates the row layout and checks for its
 * four child views before wrapping them in a binding. The holder keeps that binding, and
 * onBindViewHolder fills it from the item at the given position. onBindViewHolder also gives each
 * row's root a SwitchClickListener built from this adapter and the item.
 */
package userlikes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import splitinstall.AchievItemBinding;

import com.usmasterapp.speed.run.R;

import coil.ImageLoader;
import coil.Coil;

import kotlin.jvm.functions.Function1;

import java.util.List;

import net.talvotro.hyperio.data.Content;

import kotlin.jvm.internal.Intrinsics;

import coil.request.ImageRequest;
import coil.util.CoilUtils;

import kotlin.Unit;

import home.SwitchClickListener;

import views.ViewFinder;

public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {

    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;

        /**
         * Holds the child views found when the row was created, so binding reuses them instead of
         * searching again.
         */
        public final AchievItemBinding binding;

        public ContentViewHolder(AchievItemBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }

    public List<Content> contents;
    public Function1<? super Content, Unit> onItemClick;

    public ContentAdapter(List<Content> contents, Function1<? super Content, Unit> onItemClick) {
        this.contents = contents;
        this.onItemClick = onItemClick;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.recycler_item_like, parent, false);

        // Each lookup first stores its ID in i, and a missing view stops the chain.
        int i = R.id.cardView;
        CardView cardView = (CardView) ViewFinder.findChildViewById(itemView, i);
        if (cardView != null) {
            i = R.id.contentAuthor;
            TextView contentAuthor = (TextView) ViewFinder.findChildViewById(itemView, i);
            if (contentAuthor != null) {
                i = R.id.contentImage;
                ImageView contentImage = (ImageView) ViewFinder.findChildViewById(itemView, i);
                if (contentImage != null) {
                    i = R.id.contentName;
                    TextView contentName = (TextView) ViewFinder.findChildViewById(itemView, i);
                    if (contentName != null) {
                        ConstraintLayout cv = (ConstraintLayout) itemView;
                        // Reached only when all four children were found; the cast assumes the
                        // inflated root is a ConstraintLayout.
                        AchievItemBinding i_viewBinding = new AchievItemBinding(cv, cardView, contentAuthor, contentImage, contentName);
                        return new ContentViewHolder(i_viewBinding);
                    }
                }
            }
        }
        // i still holds the ID of the lookup that failed, so the message names the first missing
        // view. For example, if contentImage is absent, the error names contentImage, not
        // contentName.
        String missingId = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The list is read at bind time, so position must be inside 0 to size minus one or get
        // throws.
        final Content item = this.contents.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) holder.binding.contentName).setText(item.getTitle());
        ((TextView) holder.binding.contentAuthor).setText(item.getAuthor());
        // An item with no images loads nothing and clears the view, so a recycled row drops the
        // picture of the previous item it showed and any load still under way.
        if (!item.getImgs().isEmpty()) {
            ImageView imageView = (ImageView) holder.binding.contentImage;
            // Only the first URL is used; with images a and b, only a is loaded.
            String url = item.getImgs().get(0);
            ImageLoader loader = Coil.imageLoader(imageView.getContext());
            Context context = imageView.getContext();
            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            builder.data(url);
            // The load is asynchronous, and targeting the ImageView puts the result into this
            // row's view when it arrives.
            loader.enqueue(builder.target(imageView).build());
        } else {
            // Clearing comes before nulling the drawable, so no load still in flight can set a
            // picture afterwards.
            CoilUtils.clear(holder.binding.contentImage);
            holder.binding.contentImage.setImageDrawable(null);
        }

        ((ConstraintLayout) holder.binding.root).setOnClickListener(new SwitchClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // The count follows the list directly, so an empty list shows no rows.
        return this.contents.size();
    }

}
