/*
 * Shows a loading screen and starts a coroutine for it. onCreateView may swap the content-type
 * label, then launches StartLoadingCoroutine in the fragment's lifecycle scope with a fixed range
 * and the fragment itself. It returns the root of the binding, which inflates the loading layout
 * and checks four children.
 */
package net.talvotro.hyperio.screens.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.usmasterapp.speed.run.R;

import splitinstall.Utils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import views.ViewFinder;

import kotlin.ranges.LongRange;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import loadingprogress.StartLoadingCoroutine;

import binding.LoadingBinding;

import runtime.ValueHolder;

 public final class LoadingFragment extends Fragment {
    public final ValueHolder binding;
    public static final int NO_VALUE = 0;

    public LoadingFragment() {
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                final View view = LoadingFragment.this.getLayoutInflater().inflate(R.layout.fragment_loading, null, false);
                // Holds the id being looked up, checked in the order appContentType,
                // don_robloxony, loadingTitle, progressBar. If the title lookup fails, it still
                // holds R.id.loadingTitle, which names the missing view in the exception.
                int gameContentType = R.id.appContentType;
                final TextView loadingGameContentType = (TextView) ViewFinder.findChildViewById(view, R.id.appContentType);

                if ((loadingGameContentType) != null) {
                    gameContentType = R.id.don_robloxony;
                    final ImageView loadingImage = (ImageView) ViewFinder.findChildViewById(view, R.id.don_robloxony);

                    if ((loadingImage) != null) {
                        gameContentType = R.id.loadingTitle;
                        final TextView loadingTitle = (TextView) ViewFinder.findChildViewById(view, R.id.loadingTitle);

                        if ((loadingTitle) != null) {
                            gameContentType = R.id.progressBar;
                            final ProgressBar loadingProgressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);

                            if ((loadingProgressBar) != null) {
                                // The root must be a ConstraintLayout for this cast; all four
                                // children are non-null at this point.
                                return new LoadingBinding((ConstraintLayout) view, loadingGameContentType, loadingImage, loadingTitle, loadingProgressBar);
                            }
                        }
                    }
                }

                final String resourceName = view.getResources().getResourceName(gameContentType);

                throw new NullPointerException("Missing required view with ID: " + resourceName);
            }

            public BindingInitializer() {
                super(0);
            }
        }
        this.binding = Utils.lazy(new BindingInitializer());
    }

    public final LoadingBinding getBinding() {
        return (LoadingBinding) this.binding.getValue();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only an integer resource value of exactly 1 replaces the label text; any other value
        // keeps the text set in the layout. When the value is 1, this is the first binding read,
        // so a missing child throws here.
        if (this.getResources().getInteger(R.integer.app_content_type) == 1) (getBinding().appContentType).setText(R.string.app_content_type_skins);

        // Kotlin's LongRange is closed, so both 14 and 87 belong to the range handed to the
        // coroutine.
        LongRange range = new LongRange(14L, 87L);
        // The lifecycle scope is created and registered on first use.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        StartLoadingCoroutine thisAsInputs = new StartLoadingCoroutine(range, this, null);
        // The coroutine belongs to the fragment's lifecycle scope, not the view's, so it is
        // cancelled when the fragment's lifecycle is destroyed rather than when only its view is.
        // DEFAULT start schedules it at once, with no extra context elements.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, thisAsInputs);
        final ConstraintLayout root = getBinding().root;
        return root;
    }
}
