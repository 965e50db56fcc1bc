/*
 * Binds the item_skin_current_category layout, a CardView root with one ImageView and one TextView
 * exposed as public fields. inflate builds the tree and passes it to bind. bind looks up the two
 * children by ID and throws a NullPointerException naming the first one that is absent.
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

public final class ItemSkinCurrentCategoryBinding implements ViewBinding {
    private final CardView rootView;
    public final ImageView image;
    public final TextView title;

    private ItemSkinCurrentCategoryBinding(CardView rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemSkinCurrentCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSkinCurrentCategoryBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToRoot) {
        // The layout is always inflated unattached; it is added to container only when
        // attachToRoot is true, which requires a non-null container.
        View view = inflater.inflate(R.layout.item_skin_current_category, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ItemSkinCurrentCategoryBinding bind(View rootView) {
        int id;
        // id holds the ID being searched, so a break reports that one. If image is missing, the
        // error names image and title is never looked up.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The CardView cast happens only after both lookups succeed; another root type throws
            // ClassCastException here.
            return new ItemSkinCurrentCategoryBinding((CardView) rootView, image, title);
        }
        // Only reached via a break; getResourceName turns id into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
