/*
 * Binds the item_skin_category layout: a CardView root holding a lock LinearLayout, two ImageViews
 * and three TextViews. It also exposes cardLayout, which refers to the root itself. inflate
 * creates the view tree and passes it to bind. bind looks up the six child IDs in order, throws on
 * the first missing one, and otherwise hands everything to the private constructor.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class ItemSkinCategoryBinding implements ViewBinding {
    private final CardView rootView;
    public final LinearLayout btnLock;
    /**
     * The same CardView as rootView; bind fills it by casting the root, not by an ID lookup.
     */
    public final CardView cardLayout;
    public final ImageView image;
    public final ImageView lockImageView;
    public final TextView title;
    public final TextView txtOpenCoin;
    public final TextView watchButton;

    private ItemSkinCategoryBinding(CardView rootView, LinearLayout btnLock, CardView cardLayout, ImageView image,
            ImageView lockImageView, TextView title, TextView txtOpenCoin, TextView watchButton) {
        this.rootView = rootView;
        this.btnLock = btnLock;
        this.cardLayout = cardLayout;
        this.image = image;
        this.lockImageView = lockImageView;
        this.title = title;
        this.txtOpenCoin = txtOpenCoin;
        this.watchButton = watchButton;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemSkinCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSkinCategoryBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Inflated unattached and added to container by hand only when attachToRoot is true;
        // container must then be non-null.
        View view = inflater.inflate(R.layout.item_skin_category, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ItemSkinCategoryBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break carries the first missing ID to the
        // throw. If btn_lock and image exist but lock_image_view does not, the error names
        // lock_image_view.
        missingId: {
            id = R.id.btn_lock;
            LinearLayout btnLock = ViewBindings.findChildViewById(rootView, id);
            if (btnLock == null) {
                break missingId;
            }

            // Taken straight from the root without a lookup or null check, and id is left
            // unchanged, so no missing-view error can ever name this view; a non-CardView root
            // throws ClassCastException here.
            CardView cardLayout = (CardView) rootView;

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.lock_image_view;
            ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
            if (lockImageView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txt_open_coin;
            TextView txtOpenCoin = ViewBindings.findChildViewById(rootView, id);
            if (txtOpenCoin == null) {
                break missingId;
            }

            id = R.id.watch_button;
            TextView watchButton = ViewBindings.findChildViewById(rootView, id);
            if (watchButton == null) {
                break missingId;
            }

            // rootView and cardLayout receive the same object, cast twice.
            return new ItemSkinCategoryBinding((CardView) rootView, btnLock, cardLayout, image, lockImageView, title,
                    txtOpenCoin, watchButton);
        }
        // Reached only through a break; the numeric id is resolved to its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
