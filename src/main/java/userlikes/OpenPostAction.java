/*
 * Turns a chosen Content into navigation from the user-likes fragment to the single-post screen.
 * invoke puts the content into a Bundle under the key "content" and navigates with that Bundle as
 * the destination's arguments. As a Lambda implementing Function1, it can be passed wherever a
 * one-argument Kotlin function is expected.
 */
package userlikes;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.usmasterapp.speed.run.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

import net.talvotro.hyperio.data.Content;
import net.talvotro.hyperio.screens.userlike.UserLikesFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OpenPostAction extends Lambda implements Function1 {

    public final UserLikesFragment $fragment;

    public OpenPostAction(UserLikesFragment fragment) {
        // The 1 declares the function's arity of one parameter.
        super(1);
        this.$fragment = fragment;
    }

    @Override
    public Object invoke(Object param) {
        Content it = (Content) param;
        Intrinsics.checkNotNullParameter(it, "it");
        UserLikesFragment fragment2 = this.$fragment;
        NavController controller = NavHostFragment.findNavController(fragment2);
        // The post is handed over either as Parcelable or as Serializable
        Bundle bundle = new Bundle();
        // The test is on the class, not the instance, so every call takes the same branch;
        // Parcelable wins if both interfaces apply.
        if (Parcelable.class.isAssignableFrom(Content.class)) {
            bundle.putParcelable("content", (Parcelable) (Object) it);
        } else {
            if (!Serializable.class.isAssignableFrom(Content.class)) {
                // Neither interface means the content cannot be stored in a Bundle, so the call
                // fails before any navigation.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Content.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("content", (Serializable) (Object) it);
        }
        // Null NavOptions navigates with the action's own settings.
        controller.navigate(R.id.action_userLikesFragment_to_singlePostFragment, bundle, null);
        return Unit.INSTANCE;
    }

}
