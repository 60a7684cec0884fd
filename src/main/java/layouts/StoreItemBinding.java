/*
 * Holds one store row's views: a LinearLayout root, a content image, and the name and price texts.
 * Each is final and set once.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of recycler_item_store.
 */
public final class StoreItemBinding {
    public final LinearLayout root;
    public final ImageView contentImage;
    public final TextView storeItemName;
    public final TextView storeItemPrice;

    /**
     * storeItemName and storeItemPrice share a type, so the compiler never checks their order
     * here.
     */
    public StoreItemBinding(LinearLayout root, ImageView contentImage, TextView storeItemName, TextView storeItemPrice) {
        this.root = root;
        this.contentImage = contentImage;
        this.storeItemName = storeItemName;
        this.storeItemPrice = storeItemPrice;
    }
}
