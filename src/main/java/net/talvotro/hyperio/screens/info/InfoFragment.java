/*
 * Shows the info screen using the same pattern as the other screen fragments. The constructor
 * passes a lookup routine to Utils.lazy, getBinding reads it through getValue, and onCreateView
 * subscribes a FragmentObserver to the shared observable for the view lifecycle. It then returns
 * the binding's root. The binding needs three images, three texts and a title from the layout.
 */
package net.talvotro.hyperio.screens.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.usmasterapp.speed.run.R;

import splitinstall.Utils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import views.ViewFinder;

import binding.InfoBinding;

import runtime.ValueHolder;

import observers.FragmentObserver;

import state.SharedData;

public final class InfoFragment extends Fragment {
    public final ValueHolder binding;
    public static final int NO_VALUE = 0;

    public InfoFragment() {
        // Each nested check runs only when the previous child was found, giving a fixed order:
        // image1, image2, image3, text1, text2, text3, title.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {

                final View view = InfoFragment.this.getLayoutInflater().inflate(R.layout.fragment_info, null, false);
                // Despite its name, this tracks the id of the lookup in progress and ends at
                // R.id.title once all earlier children are found. If text2 is missing, it holds
                // R.id.text2 when the exception is built.
                int infoFirstImage = R.id.image1;
                final ImageView infoImage1 = (ImageView) ViewFinder.findChildViewById(view, R.id.image1);

                if ((infoImage1) != null) {
                    infoFirstImage = R.id.image2;
                    final ImageView infoImage2 = (ImageView) ViewFinder.findChildViewById(view, R.id.image2);

                    if ((infoImage2) != null) {
                        infoFirstImage = R.id.image3;
                        final ImageView infoImage3 = (ImageView) ViewFinder.findChildViewById(view, R.id.image3);

                        if ((infoImage3) != null) {
                            infoFirstImage = R.id.text1;
                            final TextView infoText1 = (TextView) ViewFinder.findChildViewById(view, R.id.text1);

                            if ((infoText1) != null) {
                                infoFirstImage = R.id.text2;
                                final TextView infoText2 = (TextView) ViewFinder.findChildViewById(view, R.id.text2);

                                if ((infoText2) != null) {
                                    infoFirstImage = R.id.text3;
                                    final TextView infoText3 = (TextView) ViewFinder.findChildViewById(view, R.id.text3);

                                    if ((infoText3) != null) {
                                        infoFirstImage = R.id.title;
                                        final TextView infoTitle = (TextView) ViewFinder.findChildViewById(view, R.id.title);

                                        if ((infoTitle) != null) {
                                            // All seven children are non-null here, and the root
                                            // is cast to ConstraintLayout, which the layout's top
                                            // element must match.
                                            return new InfoBinding((ConstraintLayout) view, infoImage1, infoImage2, infoImage3, infoText1, infoText2, infoText3, infoTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // getResourceName turns the integer id into its full resource name for the
                // message, so the failure names the missing element.
                final String resourceName = view.getResources().getResourceName(infoFirstImage);

                throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            public BindingInitializer() {
                super(0);
            }
        }
        this.binding = Utils.lazy(new BindingInitializer());
    }

    public final InfoBinding getBinding() {
        return (InfoBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        SharedData.Companion companion = SharedData.Companion;
        // Observes shared data for the view lifecycle, so updates stop with that owner.
        SharedData.observable.observe(this.getViewLifecycleOwner(), new FragmentObserver(this));
        // A missing child throws here, from inside getBinding, while the fragment's view is being
        // created.
        final ConstraintLayout root = getBinding().root;
        return root;
    }

}
