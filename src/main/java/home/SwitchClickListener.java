/*
 * One click listener class covering three cases, selected through kind by the constructor that was
 * used. Kind 0 belongs to a dialog on the home screen: it marks the review as done and cancels the
 * dialog. Kinds 1 and 2 pass a row's Content to the onItemClick of the home or userlikes
 * ContentAdapter. owner and payload are typed Object and cast in onClick according to kind, so
 * they only work as the matching constructor set them.
 */
package home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;


import net.talvotro.hyperio.data.Content;
import net.talvotro.hyperio.screens.home.HomeFragment;

import state.ReviewState;

public final class SwitchClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;
    public final Object payload;

    /**
     * Kind 0: the home fragment and the dialog to cancel once the review flag is stored.
     */
    public SwitchClickListener(HomeFragment owner, AlertDialog payload) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 1: a row of the home ContentAdapter and the item bound to it.
     */
    public SwitchClickListener(ContentAdapter owner, Content payload) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
    }


    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                {
                    HomeFragment fragment = (HomeFragment)this.owner;
                    AlertDialog payload = (AlertDialog)this.payload;
                    int NO_VALUE = HomeFragment.NO_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Activity myActivity = fragment.requireActivity();
                    // Unlike the rating dialog, this branch reads no rating and always stores the
                    // REVIEW flag before closing.
                    ReviewState.reviewed = true;
                    SharedPreferences.Editor edit = myActivity.getPreferences(0).edit();
                    edit.putBoolean("REVIEW", ReviewState.reviewed);
                    edit.apply();
                    // cancel rather than dismiss, so any cancel listener registered on the dialog
                    // also runs.
                    payload.cancel();
                    return;
                }
            case 1:
                {
                    ContentAdapter adapter = (ContentAdapter)this.owner;
                    Content payload = (Content)this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(payload, "$item");
                    // onItemClick is read when the click happens, so assigning the adapter's field
                    // later also changes what existing rows do.
                    adapter.onItemClick.invoke(payload);
                    return;
                }
            default:
                {
                    // Kind 2: item row of userlikes.ContentAdapter, handled the same way as kind 1.
                    userlikes.ContentAdapter adapter = (userlikes.ContentAdapter)this.owner;
                    Content payload = (Content)this.payload;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(payload, "$item");
                    adapter.onItemClick.invoke(payload);
                    return;
                }
        }
    }

    /**
     * Any kind other than 0 or 1 falls to the default branch, which expects a userlikes.ContentAdapter
     * owner.
     */
    public SwitchClickListener(userlikes.ContentAdapter owner, Content payload) {
        this.kind = 2;
        this.owner = owner;
        this.payload = payload;
    }
}
