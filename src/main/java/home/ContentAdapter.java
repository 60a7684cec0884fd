/*
 * Shows a list of Content items as home-screen rows in a RecyclerView. onCreateViewHolder inflates
 * the row layout and resolves its four child views into a RecyclerItemHomeBinding, which it wraps
 * in a ContentViewHolder. onBindViewHolder fills in title and author, loads the first image and a
 * filled or outlined heart through Coil, and attaches a SwitchClickListener that passes the row's
 * item to onItemClick. The contents list is held by reference and read on every count and bind.
 */
package home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.RecyclerItemHomeBinding;

import com.usmasterapp.speed.run.R;

import compat.CompatUtils;

import kotlin.jvm.functions.Function1;

import coil.ImageLoader;
import coil.Coil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.talvotro.hyperio.data.Content;

import coil.request.ImageRequest;
import coil.util.CoilUtils;

import kotlin.Unit;

public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * Positions handed to onBindViewHolder index straight into this list, so its size must match
     * what the RecyclerView was last told.
     */
    public List<Content> contents;

    /**
     * Invoked at click time with the row's item through SwitchClickListener kind 1; the
     * constructor does not check it, so it must be non-null before any row is clicked.
     */
    public Function1<? super Content, Unit> onItemClick;

    @Override
    public int getItemCount() {
        // An empty list gives zero rows and onBindViewHolder is never called.
        return contents.size();
    }

    public ContentAdapter(List<Content> contents, Function1<? super Content, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(contents, "contents");
        this.contents = contents;
        this.onItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself; parent is
        // passed only so the layout params are resolved.
        View _view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_home, parent, false);
        // id of the child view looked up last, reported if it is missing
        int idx = R.id.contentAuthor;
        // The views are looked up in the order author, image, name, like button, and idx is moved
        // ahead before each lookup. If contentImage is absent, idx holds R.id.contentImage when
        // control falls through, so the exception names the first missing view.
        TextView contentAuthor = (TextView) CompatUtils.findChildViewById(_view, R.id.contentAuthor);
        if (contentAuthor != null) {
            idx = R.id.contentImage;
            ImageView contentImage = (ImageView) CompatUtils.findChildViewById(_view, R.id.contentImage);
            if (contentImage != null) {
                idx = R.id.contentName;
                TextView contentName = (TextView) CompatUtils.findChildViewById(_view, R.id.contentName);
                if (contentName != null) {
                    idx = R.id.likeBtn;
                    ImageView likeBtn = (ImageView) CompatUtils.findChildViewById(_view, R.id.likeBtn);
                    if (likeBtn != null) {
                        // The cast expects the layout root to be a FrameLayout; any other root
                        // type throws ClassCastException.
                        FrameLayout root = (FrameLayout) _view;
                        RecyclerItemHomeBinding binding = new RecyclerItemHomeBinding(root, contentAuthor, contentImage, contentName, likeBtn);
                        return new ContentViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns idx into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(_view.getResources().getResourceName(idx)));

    }



    /**
     * Inner, not static, so each holder keeps the adapter that created it, which is later handed
     * to SwitchClickListener as its owner.
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        // adapter that created this holder
        final ContentAdapter adapter;
        public final RecyclerItemHomeBinding binding;
        /**
         * Matches the default view type 0, since getItemViewType is not overridden.
         */
        public static final int VIEW_TYPE = 0;

        public ContentViewHolder(RecyclerItemHomeBinding binding) {
            super((FrameLayout)binding.root);
            this.adapter = ContentAdapter.this;
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates ContentViewHolder instances.
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // position must lie within contents; a list changed without notifying the RecyclerView can
        // push it out of range.
        final Content item = contents.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) viewHolder.binding.contentName).setText(item.getTitle());
        ((TextView)viewHolder.binding.contentAuthor).setText(item.getAuthor());
        // Only the first image is loaded; with no images the view is cleared, so a recycled row
        // drops its previous image and any load still under way.
        if (item.getImgs().isEmpty() ^ true) {
            ImageView contentImage = (ImageView)viewHolder.binding.contentImage;
            // Index 0 is read only after the list was found non-empty.
            String imageUrl = item.getImgs().get(0);
            // Coil runs the load asynchronously and targets the view, so a later request on the
            // same recycled view replaces this one.
            ImageLoader imageLoader = Coil.imageLoader(contentImage.getContext());
            Context imageContext = contentImage.getContext();
            Intrinsics.checkNotNullExpressionValue(imageContext, "context");

            ImageRequest.Builder imageRequest = new ImageRequest.Builder(imageContext);
            imageRequest.data(imageUrl);
            imageLoader.enqueue(imageRequest.target(contentImage).build());
        } else {
            CoilUtils.clear(viewHolder.binding.contentImage);
            viewHolder.binding.contentImage.setImageDrawable(null);
        }

        // The two branches differ only in the drawable: filled heart when the user liked the item,
        // outline otherwise. Every bind sets one, so a recycled row never keeps the previous row's
        // state.
        if (item.getUserLike()) {
            ImageView likeBtn = (ImageView)viewHolder.binding.likeBtn;
            Intrinsics.checkNotNullExpressionValue(likeBtn, "binding.likeBtn");
            Context likeContext = likeBtn.getContext();
            Intrinsics.checkNotNullExpressionValue(likeContext, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
            ImageLoader likeLoader = Coil.imageLoader(likeContext);
            int drawable = R.drawable.heart_small_fill;
            Context requestContext = likeBtn.getContext();
            Intrinsics.checkNotNullExpressionValue(requestContext, "context");
            ImageRequest.Builder likeRequest = new ImageRequest.Builder(requestContext);
            // A drawable resource id is passed as the request data, so the heart goes through the
            // same loader as the remote image.
            likeRequest.data(drawable);
            likeLoader.enqueue(likeRequest.target(likeBtn).build());
        } else {
            ImageView likeBtn = (ImageView)viewHolder.binding.likeBtn;
            Intrinsics.checkNotNullExpressionValue(likeBtn, "binding.likeBtn");
            Context likeContext = likeBtn.getContext();
            Intrinsics.checkNotNullExpressionValue(likeContext, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
            ImageLoader likeLoader = Coil.imageLoader(likeContext);
            int drawable = R.drawable.heart_small_outline;
            Context requestContext = likeBtn.getContext();
            Intrinsics.checkNotNullExpressionValue(requestContext, "context");
            ImageRequest.Builder likeRequest = new ImageRequest.Builder(requestContext);
            likeRequest.data(drawable);
            likeLoader.enqueue(likeRequest.target(likeBtn).build());
        }

        // The listener is set again on each bind so a click reports the item now bound to this
        // row, not one bound earlier.
        FrameLayout root = (FrameLayout)viewHolder.binding.root;
        ContentAdapter owner = viewHolder.adapter;
        root.setOnClickListener(new SwitchClickListener(owner, item));

    }
}
