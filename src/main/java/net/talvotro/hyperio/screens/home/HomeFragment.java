/*
 * Shows the home screen from a binding built on request. The constructor hands a view-lookup
 * routine to Utils.lazy, and getBinding reads the result through getValue. onCreateView registers
 * a FragmentObserver on the shared observable, then returns the binding's layout root.
 */
package net.talvotro.hyperio.screens.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.usmasterapp.speed.run.R;

import splitinstall.Utils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import views.ViewFinder;

import binding.HomeBinding;

import runtime.ValueHolder;

import observers.FragmentObserver;

import state.SharedData;

public final class HomeFragment extends Fragment {
    public final ValueHolder binding;
    public static final int NO_VALUE = 0;

    public HomeFragment() {
        // Inflates the home layout without a parent and looks up its three children in order. The
        // int local holds the id being looked up, so a failed lookup puts that id in the
        // exception. For example, if the recycler view is missing, the message carries the
        // resource name of R.id.recyclerView.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                final View view = HomeFragment.this.getLayoutInflater().inflate(R.layout.fragment_home, null, false);
                int homeEmpty = R.id.homeEmpty;
                final TextView homeTextView = (TextView) ViewFinder.findChildViewById(view, R.id.homeEmpty);

                if ((homeTextView) != null) {
                    homeEmpty = R.id.recyclerView;
                    final RecyclerView homeRecyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);

                    if ((homeRecyclerView) != null) {
                        homeEmpty = R.id.title;
                        final TextView homeTitle = (TextView) ViewFinder.findChildViewById(view, R.id.title);

                        if ((homeTitle) != null) {
                            // The inflated root is cast to ConstraintLayout, so the layout's top
                            // element must be that type.
                            return new HomeBinding((ConstraintLayout) view, homeTextView, homeRecyclerView, homeTitle);
                        }
                    }
                }

                final String resourceName = view.getResources().getResourceName(homeEmpty);

                throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            public BindingInitializer() {
                super(0);
            }
        }
        this.binding = Utils.lazy(new BindingInitializer());
    }

    public final HomeBinding getBinding() {
        return (HomeBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        SharedData.Companion companion = SharedData.Companion;
        // The observer is tied to the view lifecycle, so it stops with that owner.
        SharedData.observable.observe(this.getViewLifecycleOwner(), new FragmentObserver(this));
        // The inflater and container arguments go unused; the view comes from the binding's own
        // inflation.
        final ConstraintLayout root = getBinding().root;
        return root;
    }
}
