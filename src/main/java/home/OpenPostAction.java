/*
 * A one-argument function bound to a HomeFragment that turns a clicked Content into navigation to
 * the single post screen. The item goes into the argument bundle through whichever of Parcelable
 * or Serializable Content implements, and the call returns Unit.
 */
package home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.usmasterapp.speed.run.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.Lambda;

import net.talvotro.hyperio.data.Content;
import net.talvotro.hyperio.screens.home.HomeFragment;

import kotlin.Unit;

public final class OpenPostAction extends Lambda implements Function1 {

    public final HomeFragment fragment;

    /**
     * Navigates from the home screen to the single post screen, passing the item as "content".
     */
    @Override
    public Object invoke(Object o) {
        Content content = (Content) o;
        Intrinsics.checkNotNullParameter(content, "item");
        HomeFragment fragment = this.fragment;
        int NO_VALUE = HomeFragment.NO_VALUE;
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // Throws IllegalStateException if the fragment is not hosted in a NavHostFragment.
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        Bundle bundle = new Bundle();
        // The test is on the class, not the instance, so every call takes the same branch;
        // Parcelable wins if Content implements both.
        if (Parcelable.class.isAssignableFrom(Content.class)) {
            bundle.putParcelable("content", (Parcelable) (Object) content);
        } else {
            if (!Serializable.class.isAssignableFrom(Content.class)) {
                // If Content implements neither interface, navigation fails with this exception
                // before anything is put into the bundle.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Content.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("content", content);
        }
        // The action must be valid from the current destination; if it is not, for example after a
        // quick double tap has already left the home screen, navigate throws.
        controller.navigate(R.id.action_homeFragment_to_singlePostFragment, bundle, null);
        return Unit.INSTANCE;
    }

    public OpenPostAction(HomeFragment fragment) {
        // Declares an arity of 1, matching the single Content argument.
        super(1);
        this.fragment = fragment;
    }
}
