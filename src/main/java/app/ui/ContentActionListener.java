/*
 * Handles clicks on a post screen in one of two ways, chosen by which constructor built the
 * listener. Kind 0 flips the content's like flag and refreshes the fragment's like button. It then
 * toggles the content id in LikeStore's shared list and saves the whole list as JSON in the
 * activity's preferences. Kind 1 inflates a description dialog, fills it with the content's
 * description and wires its OK button to a DialogButtonListener that dismisses it.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.usmasterapp.speed.run.R;

import java.io.StringWriter;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

import com.google.gson.stream.JsonWriter;

import likes.LikeStore;

import net.talvotro.hyperio.data.Content;
import net.talvotro.hyperio.screens.singlepost.SinglePostFragment;

import runtime.Checks;

import views.ViewFinder;

public final class ContentActionListener implements View.OnClickListener {
    // 0: toggle the like, 1: show the description dialog
    public final int kind;
    public final Content content;
    public final SinglePostFragment fragment;

    /**
     * Argument order picks the behaviour: content first builds the like toggle, fragment first
     * builds the description dialog.
     */
    public ContentActionListener(Content content, SinglePostFragment singlePostFragment) {
        this.kind = 0;
        this.content = content;
        this.fragment = singlePostFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            final Content content = this.content;
            final SinglePostFragment singlePostFragment = this.fragment;
            Checks.checkParameter(content, "$content");
            Checks.checkParameter(singlePostFragment, "this$0");
            content.setUserLike(!content.getUserLike());
            singlePostFragment.updateLikeButton(content);
            LikeStore likeStore = LikeStore.INSTANCE;
            Activity activity = singlePostFragment.requireActivity();
            int id = content.getId();
            // The id list is toggled separately from the flag flipped above, so the two stay in
            // step only if they agreed before the click.
            if (LikeStore.likedIds.contains(Integer.valueOf(id))) {
                LikeStore.likedIds.remove(Integer.valueOf(id));
            } else {
                LikeStore.likedIds.add(Integer.valueOf(id));
            }
            // Mode 0 is Context.MODE_PRIVATE, so the list is stored in this activity's own
            // preferences file.
            SharedPreferences.Editor edit = activity.getPreferences(0).edit();
            Gson converter = new Gson();
            List<Integer> list = LikeStore.likedIds;
            String json;
            // A null list is written as the JSON literal null; otherwise the list is serialized
            // with its runtime class, so ids 3 and 7 become the array [3,7].
            if (list == null) {
                JsonNull nullElement = JsonNull.INSTANCE;
                StringWriter writer = new StringWriter();
                JsonWriter jsonWriter = new JsonWriter(writer);
                jsonWriter.setSerializeNulls(false);
                converter.toJson(nullElement, jsonWriter);
                json = writer.toString();
            } else {
                Class listClass = list.getClass();
                StringWriter writer = new StringWriter();
                JsonWriter jsonWriter = new JsonWriter(writer);
                jsonWriter.setSerializeNulls(false);
                converter.toJson(list, listClass, jsonWriter);
                json = writer.toString();
            }
            edit.putString("USER_LIKE", json);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the click does not wait on storage.
            edit.apply();
            return;
        }
        final Fragment hostFragment = this.fragment;
        final Content content2 = this.content;
        Checks.checkParameter(hostFragment, "this$0");
        Checks.checkParameter(content2, "$content");
        View dialogView = hostFragment.getLayoutInflater().inflate(R.layout.details_dialog, null, false);
        // missingId tracks the view being looked up, so the exception names whichever required
        // child is absent.
        int missingId = R.id.contentDescription;
        TextView textView = (TextView) ViewFinder.findChildViewById(dialogView, R.id.contentDescription);
        if (textView != null) {
            missingId = R.id.okBtn;
            Button okButton = (Button) ViewFinder.findChildViewById(dialogView, R.id.okBtn);
            if (okButton != null) {
                ConstraintLayout root = (ConstraintLayout) dialogView;
                AlertDialog.Builder builder = new AlertDialog.Builder(hostFragment.requireContext());
                builder.setView(root);
                String description = content2.getDescription();
                // The description is required to be non-null here, before it is set on the text
                // view.
                Checks.checkNotNull(description);
                textView.setText(description);
                AlertDialog create = builder.create();
                // The dialog is created before the button listener so that the listener can hold
                // the dialog it dismisses.
                okButton.setOnClickListener(new DialogButtonListener(create, 1));
                create.show();
                return;
            }
        }
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ContentActionListener(SinglePostFragment singlePostFragment, Content content) {
        this.kind = 1;
        this.fragment = singlePostFragment;
        this.content = content;
    }
}
