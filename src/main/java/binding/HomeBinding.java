/*
 * Holds the home screen's root layout and its three child views as final fields, each set once by
 * the constructor so callers read them directly.
 */
package binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_home.
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    /**
     * FragmentObserver makes this text visible only when the post list is empty and hides it
     * otherwise.
     */
    public final TextView homeEmpty;
    public final RecyclerView recyclerView;
    public final TextView title;

    public HomeBinding(ConstraintLayout root, TextView homeEmpty, RecyclerView recyclerView, TextView title) {
        this.root = root;
        this.homeEmpty = homeEmpty;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
