/*
 * Binds the item_crosspromo layout, a LinearLayout root holding a Button, an ImageView and a
 * RelativeLayout that callers reach through public fields. inflate creates the view tree from the
 * layout resource and hands it to bind. bind looks up the three children by ID in order and throws
 * on the first one it cannot find, so a returned object has all three set.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class ItemCrosspromoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button nativeCta;
    public final ImageView nativeMainImage;
    public final RelativeLayout nativeOuterView;

    private ItemCrosspromoBinding(LinearLayout rootView, Button nativeCta, ImageView nativeMainImage,
            RelativeLayout nativeOuterView) {
        this.rootView = rootView;
        this.nativeCta = nativeCta;
        this.nativeMainImage = nativeMainImage;
        this.nativeOuterView = nativeOuterView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCrosspromoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCrosspromoBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // The layout is inflated unattached, then added to container only when attachToRoot is
        // true; in that case container must be non-null.
        View view = inflater.inflate(R.layout.item_crosspromo, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ItemCrosspromoBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, so the throw after this block reports the first
        // view not found. If native_cta is present but native_main_image is not, the message names
        // native_main_image and native_outer_view is never searched.
        missingId: {
            id = R.id.native_cta;
            Button nativeCta = ViewBindings.findChildViewById(rootView, id);
            if (nativeCta == null) {
                break missingId;
            }

            id = R.id.native_main_image;
            ImageView nativeMainImage = ViewBindings.findChildViewById(rootView, id);
            if (nativeMainImage == null) {
                break missingId;
            }

            id = R.id.native_outer_view;
            RelativeLayout nativeOuterView = ViewBindings.findChildViewById(rootView, id);
            if (nativeOuterView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, even
            // though all lookups passed.
            return new ItemCrosspromoBinding((LinearLayout) rootView, nativeCta, nativeMainImage, nativeOuterView);
        }
        // Only reached via a break; the numeric id is turned into its resource name so the message
        // is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
