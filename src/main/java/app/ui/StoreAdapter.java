/*
 * Binds a list of store records to RecyclerView rows showing a name, a price and a picture.
 * onCreateViewHolder inflates the row layout and collects its three child views into a binding
 * kept in the view holder, and onBindViewHolder copies the record at the given position into them.
 * Coil requests the picture with the row's image view as target, so the image appears after
 * binding returns.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.usmasterapp.speed.run.R;

import coil.Coil;
import coil.ImageLoader;

import java.util.List;

import layouts.StoreItemBinding;

import net.talvotro.hyperio.data.StoreContent;

import coil.request.ImageRequest;

import runtime.Checks;

import views.ViewFinder;

public final class StoreAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed rather than copied; the count and every bind read its current contents.
     */
    public List<StoreContent> items;

    public final class StoreViewHolder extends RecyclerView.ViewHolder {
        public final StoreItemBinding binding;

        public StoreViewHolder(StoreItemBinding storeItemBinding) {
            super((LinearLayout) storeItemBinding.root);
            this.binding = storeItemBinding;
        }
    }

    public StoreAdapter(List<StoreContent> list) {
        Checks.checkParameter(list, "storeItems");
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoreViewHolder storeViewHolder = (StoreViewHolder) viewHolder;
        Checks.checkParameter(storeViewHolder, "holder");
        StoreContent storeContent = this.items.get(i);
        Checks.checkParameter(storeContent, "item");
        ((TextView) storeViewHolder.binding.storeItemName).setText(storeContent.getTitle());
        ((TextView) storeViewHolder.binding.storeItemPrice).setText(storeContent.getPrice());
        ImageView imageView = (ImageView) storeViewHolder.binding.contentImage;
        Checks.checkExpression(imageView, "binding.contentImage");
        String str = storeContent.getPictureUrl();
        // The loader comes from the image view's own context; Coil enqueues the request and
        // returns at once, and the image is set on imageView when loading finishes.
        ImageLoader loader = Coil.imageLoader(imageView.getContext());
        Context context = imageView.getContext();
        Checks.checkExpression(context, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        requestBuilder.data(str);
        loader.enqueue(requestBuilder.target(imageView).build());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Checks.checkParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_store, viewGroup, false);
        // i2 is updated before each lookup so the exception names the first child the layout
        // lacks; the lookups run image, then name, then price.
        int i2 = R.id.contentImage;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.contentImage);
        if (imageView != null) {
            i2 = R.id.storeItemName;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.storeItemName);
            if (textView != null) {
                i2 = R.id.storeItemPrice;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.storeItemPrice);
                if (textView2 != null) {
                    return new StoreViewHolder(new StoreItemBinding((LinearLayout) inflate, imageView, textView, textView2));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
