/*
 * Carries the post content passed as a navigation argument; fromBundle rebuilds it from a Bundle,
 * and equality, hashing and printing all go by that content.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import net.talvotro.hyperio.data.Content;

import runtime.Checks;

public final class SinglePostArgs implements NavArgs {
    public final Content content;

    public SinglePostArgs(Content content) {
        this.content = content;
    }

    public static final SinglePostArgs fromBundle(Bundle bundle) {
        Checks.checkParameter(bundle, "bundle");
        // Setting the class loader lets the bundle unmarshal the app's own Parcelable classes when
        // the value is read.
        bundle.setClassLoader(SinglePostArgs.class.getClassLoader());
        if (!bundle.containsKey("content")) {
            throw new IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Content.class) && !Serializable.class.isAssignableFrom(Content.class)) {
            throw new UnsupportedOperationException(Checks.stringPlus(Content.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            return new SinglePostArgs((Content) bundle.get("content"));
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SinglePostArgs) && Checks.areEqual(this.content, ((SinglePostArgs) obj).content);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Content content = this.content;
        // A null content hashes to 0.
        return content == null ? 0 : content.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("SinglePostFragmentArgs(content=");
        sb.append(this.content);
        sb.append(')');
        return sb.toString();
    }
}
