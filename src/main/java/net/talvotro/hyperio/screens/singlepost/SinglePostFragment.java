/*
 * Shows one Content item received through navigation arguments: its title, author, first image,
 * like state, description, stats, store items and badges. The arguments come from a NavArgsLazy
 * fed by ArgumentsGetter. Every view comes from a SinglePostBinding built by the inner
 * BindingInflater, which inflates fragment_single_post and throws if any expected child view is
 * absent. onCreateView fills the binding in one pass and returns its ScrollView root. Images load
 * asynchronously through Coil, and updateLikeButton picks the heart icon from the content's like
 * flag.
 */
package net.talvotro.hyperio.screens.singlepost;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.usmasterapp.speed.run.R;

import splitinstall.Utils;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import runtime.ValueHolder;

import databinding.SinglePostBinding;

import kotlin.collections.CollectionsKt;

import views.ViewFinder;

import app.ui.AchievementAdapter;
import app.ui.ContentActionListener;
import app.ui.DialogButtonListener;
import app.ui.PlayButtonListener;
import app.ui.SinglePostArgs;
import app.ui.StoreAdapter;

import java.util.HashMap;
import java.util.List;

import net.talvotro.hyperio.data.BadgeContent;
import net.talvotro.hyperio.data.Content;
import net.talvotro.hyperio.data.StoreContent;

public final class SinglePostFragment extends Fragment {
  /**
   * Arguments are decoded from the Bundle that ArgumentsGetter returns, so args.getValue() throws
   * IllegalStateException when the fragment was created without arguments.
   */
  public final NavArgsLazy<SinglePostArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SinglePostArgs.class), new ArgumentsGetter(this));

  /**
   * Holds the view binding; the delegate is built from a BindingInflater, so the layout is
   * inflated through the fragment's own LayoutInflater.
   */
  public final ValueHolder binding$delegate = Utils.lazy(new BindingInflater());

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    // Every later write goes through getBinding(), so the texts and listeners reach the returned
    // root only while the delegate hands back this same binding.
    SinglePostBinding binding = getBinding();
    // The up button is wired before the content check, so it works even when the error toast is
    // shown.
    binding.upBtn.setOnClickListener(new DialogButtonListener(this));
    SinglePostArgs arguments = this.args.getValue();

    // A null content falls through to the toast branch, and the layout is returned with its
    // default texts.
    if ((arguments.content != null) != false) {
      SinglePostArgs arguments2 = this.args.getValue();
      Content content = arguments2.content;

      // The integer resource is read once and also passed to PlayButtonListener; here only the
      // value 1 changes the play button label.
      int contentType = getResources().getInteger(R.integer.app_content_type);
      if (contentType == 1) {
        getBinding().playBtn.setText(getString(R.string.single_post_put_on));
      }
      SinglePostBinding binding2 = getBinding();
      binding2.contentName.setText(content.getTitle());
      SinglePostBinding binding3 = getBinding();
      binding3.contentAuthor.setText(content.getAuthor());
      // Only the first image URL is shown, and Coil loads it asynchronously into contentImage; an
      // empty list leaves the image view as laid out.
      if (! content.getImgs().isEmpty()) {
        ImageView contentImage = getBinding().contentImage;
        String imageUrl = content.getImgs().get(0);
        ImageLoader imageEngine = Coil.imageLoader(contentImage.getContext());
        Context context = contentImage.getContext();
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(imageUrl);
        imageEngine.enqueue(builder.target(contentImage).build());
      }

      SinglePostBinding binding4 = getBinding();
      // The like and details buttons both get a ContentActionListener, but with the arguments in
      // opposite order, which selects a different constructor for each.
      binding4.likeBtn.setOnClickListener(new ContentActionListener(content, this));
      SinglePostBinding binding5 = getBinding();
      binding5.playBtn.setOnClickListener(new PlayButtonListener(this, contentType, content));
      // Sets the initial heart icon before any click can happen.
      updateLikeButton(content);
      // A null or empty description hides the details button (8 is View.GONE); the description
      // text view is then left unset rather than hidden.
      if ((content.getDescription() == null || content.getDescription().length() == 0) != false) {
        SinglePostBinding binding6 = getBinding();
        binding6.detailsBtn.setVisibility(8);
      } else {
        SinglePostBinding binding7 = getBinding();
        binding7.contentDescription.setText(content.getDescription());
        SinglePostBinding binding8 = getBinding();
        binding8.detailsBtn.setOnClickListener(new ContentActionListener(this, content));
      }
      // Stats are read by position, and each map is queried for one key: index 0 for Active, 2 for
      // Visits, 3 for Created and 5 for Server Size. getOrNull returns null past the end, so a
      // list of three maps fills only the online and visits lines and leaves the other two as laid
      // out.
      if ((content.getStats() != null && ! content.getStats().isEmpty()) != false) {
        HashMap<String, String> activeStats = CollectionsKt.getOrNull(content.getStats(), 0);
        HashMap<String, String> statsVisits = CollectionsKt.getOrNull(content.getStats(), 2);
        HashMap<String, String> statsCreated = CollectionsKt.getOrNull(content.getStats(), 3);
        HashMap<String, String> statsServerSize = CollectionsKt.getOrNull(content.getStats(), 5);
        if (activeStats != null) {
          SinglePostBinding binding9 = getBinding();
          // If a map lacks its key, get returns null and the formatted string shows null in place
          // of the value.
          binding9.statsOnline.setText(getString(R.string.single_post_stats_online, activeStats.get("Active")));
        }
        if (statsVisits != null) {
          SinglePostBinding binding10 = getBinding();
          binding10.statsVisits.setText(getString(R.string.single_post_stats_visits, statsVisits.get("Visits")));
        }
        if (statsCreated != null) {
          SinglePostBinding binding11 = getBinding();
          binding11.statsCreated.setText(getString(R.string.single_post_stats_created, statsCreated.get("Created")));
        }
        if (statsServerSize != null) {
          SinglePostBinding binding12 = getBinding();
          binding12.statsServerSize.setText(getString(R.string.single_post_stats_server_size, statsServerSize.get("Server Size")));
        }
      } else {
        SinglePostBinding binding13 = getBinding();
        binding13.statsLayout.setVisibility(8);
      }
      // A non-empty store list gets an adapter; otherwise the empty-store label is made visible (0
      // is View.VISIBLE) and the list gets no adapter.
      if ((content.getStore() != null && ! content.getStore().isEmpty()) != false) {
        RecyclerView recyclerView = getBinding().recyclerViewStore;
        List<StoreContent> store = content.getStore();
        recyclerView.setAdapter(new StoreAdapter(store));
      } else {
        SinglePostBinding binding14 = getBinding();
        binding14.storeEmpty.setVisibility(0);
      }
      // This is the inverse of the store check: null or empty badges show the empty label, and
      // anything else gets an AchievementAdapter.
      if ((! (content.getBadges() != null && ! content.getBadges().isEmpty())) != false) {
        SinglePostBinding binding15 = getBinding();
        binding15.acvievEmpty.setVisibility(0);
      } else {
        RecyclerView recyclerView2 = getBinding().recyclerViewAchiev;
        List<BadgeContent> badges = content.getBadges();
        recyclerView2.setAdapter(new AchievementAdapter(badges));
      }
    } else {
      // Reached only when the arguments exist but carry no content; missing arguments already
      // throw at args.getValue().
      Toast.makeText(requireContext(), getString(R.string.error_args_is_null), Toast.LENGTH_LONG).show();
    }
    // Both branches end here, so whenever no exception is thrown the fragment gets the binding's
    // root view.
    ScrollView root = getBinding().root;
    
    return root;
  }

  /**
   * Loads the filled heart when the user has liked the content and the outline heart otherwise,
   * each as a drawable resource through Coil into likeBtn; the two branches differ only in the
   * drawable.
   */
  public final void updateLikeButton(Content content) {
    ImageView likeBtn;
    ImageLoader request;
    Integer drawable;
    ImageRequest.Builder builder;
    
    if (content.getUserLike()) {
      likeBtn = getBinding().likeBtn;
      request = Coil.imageLoader(likeBtn.getContext());
      drawable = R.drawable.heart_small_fill;
      builder = new ImageRequest.Builder(likeBtn.getContext());
      builder.data(drawable);
      request.enqueue(builder.target(likeBtn).build());
    } else {
      likeBtn = getBinding().likeBtn;
      request = Coil.imageLoader(likeBtn.getContext());
      drawable = R.drawable.heart_small_outline;
      builder = new ImageRequest.Builder(likeBtn.getContext());
      builder.data(drawable);
      request.enqueue(builder.target(likeBtn).build());
    }
  }
  
  /**
   * Casts whatever the delegate yields; that value comes from BindingInflater.invoke, which
   * returns a SinglePostBinding.
   */
  public final SinglePostBinding getBinding() {
    return (SinglePostBinding) binding$delegate.getValue();
  }


// Inflates the layout and looks up every view the binding needs.
final class BindingInflater extends Lambda implements Function0 {
  
  /**
   * Arity 0 matches Function0, because invoke takes no parameters.
   */
  BindingInflater() {
    super(0);
  }

  @Override
  public Object invoke() {
    // The layout is inflated with no parent and attachToRoot false, and its root is later cast to
    // ScrollView, so the layout's root element must be a ScrollView.
    View inflate = SinglePostFragment.this.getLayoutInflater().inflate(R.layout.fragment_single_post, null, false);
    // i always holds the ID of the view being looked up, so the exception at the end names the
    // first view that was missing.
    int i = R.id.achievTitle;
    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.achievTitle);
    if (textView != null) {
      i = R.id.acvievEmpty;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.acvievEmpty);
      if (textView2 != null) {
        i = R.id.contentAuthor;
        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.contentAuthor);
        if (textView3 != null) {
          i = R.id.contentDescription;
          TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.contentDescription);
          if (textView4 != null) {
            i = R.id.contentImage;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.contentImage);
            if (imageView != null) {
              i = R.id.contentName;
              TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.contentName);
              if (textView5 != null) {
                i = R.id.detailsBtn;
                Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.detailsBtn);
                if (button != null) {
                  i = R.id.divider;
                  // The divider is looked up only so that its presence is required; it is kept as
                  // a plain View.
                  View divider = ViewFinder.findChildViewById(inflate, R.id.divider);
                  if (divider != null) {
                    i = R.id.likeBtn;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.likeBtn);
                    if (imageView2 != null) {
                      i = R.id.playBtn;
                      Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.playBtn);
                      if (button2 != null) {
                        i = R.id.recyclerViewAchiev;
                        RecyclerView recyclerView5 = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerViewAchiev);
                        if (recyclerView5 != null) {
                          i = R.id.recyclerViewStore;
                          RecyclerView recyclerView6 = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerViewStore);
                          if (recyclerView6 != null) {
                            i = R.id.statsCreated;
                            TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, R.id.statsCreated);
                            if (textView6 != null) {
                              i = R.id.statsLayout;
                              LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.statsLayout);
                              if (linearLayout != null) {
                                i = R.id.statsOnline;
                                TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, R.id.statsOnline);
                                if (textView7 != null) {
                                  i = R.id.statsServerSize;
                                  TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, R.id.statsServerSize);
                                  if (textView8 != null) {
                                    i = R.id.statsVisits;
                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate, R.id.statsVisits);
                                    if (textView9 != null) {
                                      i = R.id.storeEmpty;
                                      TextView textView10 = (TextView) ViewFinder.findChildViewById(inflate, R.id.storeEmpty);
                                      if (textView10 != null) {
                                        i = R.id.storeTitle;
                                        TextView textView11 = (TextView) ViewFinder.findChildViewById(inflate, R.id.storeTitle);
                                        if (textView11 != null) {
                                          i = R.id.upBtn;
                                          ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.upBtn);
                                          if (imageView3 != null) {
                                            // Reached only when all twenty child views were found;
                                            // the constructor takes them in the same order in
                                            // which they were looked up.
                                            return new SinglePostBinding((ScrollView) inflate, textView, textView2, textView3, textView4, imageView, textView5, button, divider, imageView2, button2, recyclerView5, recyclerView6, textView6, linearLayout, textView7, textView8, textView9, textView10, textView11, imageView3);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any failed lookup ends here, and getResourceName turns i into a full resource name; for
    // example, a missing upBtn reports the name of that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }
}


}
