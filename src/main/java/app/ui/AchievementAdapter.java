/*
 * Binds a list of badge records to rows of a RecyclerView, each row showing a title, a rarity
 * line, a received count and a picture. onCreateViewHolder inflates the row layout and gathers its
 * four child views into a binding held by the view holder, and onBindViewHolder fills those views
 * from the record at the given position. Coil fetches the picture into the row's image view. The
 * stats list is read by position: its first map supplies the rarity and its third the win count.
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

import splitinstall.AchievItemBinding;

import kotlin.collections.CollectionsKt;

import com.usmasterapp.speed.run.R;

import coil.Coil;
import coil.ImageLoader;

import java.util.List;
import java.util.Map;

import net.talvotro.hyperio.data.BadgeContent;

import coil.request.ImageRequest;

import runtime.Checks;

import kotlin.text.StringsKt;

import views.ViewFinder;

public final class AchievementAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed, not copied, so the count and each bind read whatever the list holds at
     * that moment.
     */
    public List<BadgeContent> items;

    public final class AchievementViewHolder extends RecyclerView.ViewHolder {
        public final AchievItemBinding binding;

        public AchievementViewHolder(AchievItemBinding achievItemBinding) {
            super((LinearLayout) achievItemBinding.root);
            this.binding = achievItemBinding;
        }
    }

    public AchievementAdapter(List<BadgeContent> list) {
        Checks.checkParameter(list, "achievItems");
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AchievementViewHolder achievementViewHolder = (AchievementViewHolder) viewHolder;
        Checks.checkParameter(achievementViewHolder, "holder");
        BadgeContent badgeContent = this.items.get(i);
        Checks.checkParameter(badgeContent, "item");
        ((TextView) achievementViewHolder.binding.achievName).setText(badgeContent.getTitle());
        // This sets the raw lowercase "rarity" value, or null for an empty stats list; when stats
        // has any entry, the formatted text set below replaces it.
        achievementViewHolder.binding.achievRarity.setText(badgeContent.getStats().isEmpty() ? null : badgeContent.getStats().get(0).get("rarity"));
        ImageView imageView = (ImageView) achievementViewHolder.binding.contentImage;
        Checks.checkExpression(imageView, "binding.contentImage");
        String pictureUrl = badgeContent.getPictureUrl();
        // Coil loads the picture asynchronously and delivers it to imageView as the request
        // target, so binding returns before the image appears.
        ImageLoader loader = Coil.imageLoader(imageView.getContext());
        Context context = imageView.getContext();
        Checks.checkExpression(context, "context");
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        requestBuilder.data(pictureUrl);
        requestBuilder.target(imageView);
        loader.enqueue(requestBuilder.build());
        // Stats index 0 holds the rarity and index 2 the win count; getOrNull returns null for a
        // short list, and a missing win count leaves the received text empty.
        Map rarityStats = CollectionsKt.getOrNull(badgeContent.getStats(), 0);
        Map wonStats = CollectionsKt.getOrNull(badgeContent.getStats(), 2);
        if (rarityStats != null) {
            AchievItemBinding achievItemBinding = achievementViewHolder.binding;
            ((TextView) achievItemBinding.achievRarity).setText(((LinearLayout) achievItemBinding.root).getContext().getString(R.string.single_post_acviev_rarity, rarityStats.get("Rarity")));
        }
        // The count is shown only when the third stats map exists and has a non-null "Won Ever"
        // value; otherwise the text is cleared so a recycled row does not keep an earlier item's
        // count.
        if (wonStats != null && wonStats.get("Won Ever") != null) {
            String valueOf = String.valueOf(wonStats.get("Won Ever"));
            // shorten large counts to thousands or millions
            if (valueOf.length() >= 4 && valueOf.length() < 7) {
                valueOf = Checks.stringPlus(StringsKt.dropLast(valueOf, 3), "K+");
            } else if (valueOf.length() > 6) {
                valueOf = Checks.stringPlus(StringsKt.dropLast(valueOf, 6), "M+");
            }
            AchievItemBinding achievItemBinding2 = achievementViewHolder.binding;
            ((TextView) achievItemBinding2.achievReceived).setText(((LinearLayout) achievItemBinding2.root).getContext().getString(R.string.single_post_acviev_received, valueOf));
        } else {
            achievementViewHolder.binding.achievReceived.setText(null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Checks.checkParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_achiev, viewGroup, false);
        // i2 always holds the id being looked up, so the exception below names the first child
        // missing from the inflated layout.
        int i2 = R.id.achievName;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.achievName);
        if (textView != null) {
            i2 = R.id.achievRarity;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.achievRarity);
            if (textView2 != null) {
                i2 = R.id.achievReceived;
                TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.achievReceived);
                if (textView3 != null) {
                    i2 = R.id.contentImage;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.contentImage);
                    if (imageView != null) {
                        return new AchievementViewHolder(new AchievItemBinding((LinearLayout) inflate, textView, textView2, textView3, imageView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
