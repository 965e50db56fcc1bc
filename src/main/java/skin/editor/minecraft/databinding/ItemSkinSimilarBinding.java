/*
 * Binds the item_skin_similar layout, a CardView root with an ImageView and a TextView, and also
 * exposes the root a second time as root. inflate builds the tree and calls bind. bind looks up
 * the two children by ID, casting the root for the root field, and throws naming the first missing
 * ID.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class ItemSkinSimilarBinding implements ViewBinding {
    private final CardView rootView;
    public final ImageView image;
    /**
     * The same CardView as rootView, filled by casting rather than by lookup.
     */
    public final CardView root;
    public final TextView title;

    private ItemSkinSimilarBinding(CardView rootView, ImageView image, CardView root, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.root = root;
        this.title = title;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemSkinSimilarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSkinSimilarBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Inflated unattached, then added to container only when attachToRoot is true, which
        // requires a non-null container.
        View view = inflater.inflate(R.layout.item_skin_similar, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ItemSkinSimilarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // No lookup or null check, and id keeps the previous ID; a root that is not a CardView
            // throws ClassCastException here instead of the missing-view error.
            CardView root = (CardView) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView and root receive the same object.
            return new ItemSkinSimilarBinding((CardView) rootView, image, root, title);
        }
        // Reached only through a break, with id naming the first child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
