/*
 * Binds the item_rv_cross_promo_carousel_card layout, whose root is a MaterialCardView, exposing
 * two MaterialTextViews, an ImageView and a ConstraintLayout Guideline. inflate builds the tree,
 * attaching it to the container only when asked, and then calls bind. bind looks up the four
 * children by ID in order and returns the object only when all are found. Otherwise it throws a
 * NullPointerException carrying the missing resource name.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.R;

public final class ItemRvCrossPromoCarouselCardBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialTextView descTextView;
    public final ImageView imageView;
    public final MaterialTextView nameTextView;
    /**
     * A Guideline is a layout helper that draws nothing, yet it is required like the others, so a
     * layout without it fails bind.
     */
    public final Guideline verticalEndGuideline;

    private ItemRvCrossPromoCarouselCardBinding(MaterialCardView rootView, MaterialTextView descTextView,
            ImageView imageView, MaterialTextView nameTextView, Guideline verticalEndGuideline) {
        this.rootView = rootView;
        this.descTextView = descTextView;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.verticalEndGuideline = verticalEndGuideline;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemRvCrossPromoCarouselCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRvCrossPromoCarouselCardBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToRoot) {
        // Always inflated unattached; when attachToRoot is true the view is added by hand, so
        // container must then be non-null and the returned root stays the card itself.
        View view = inflater.inflate(R.layout.item_rv_cross_promo_carousel_card, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ItemRvCrossPromoCarouselCardBinding bind(View rootView) {
        int id;
        // id tracks the ID being searched, so a break reaches the throw with the first missing
        // view's ID. For instance, a layout lacking only name_text_view fails on that name after
        // desc_text_view and image_view were found.
        missingId: {
            id = R.id.desc_text_view;
            MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.name_text_view;
            MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.vertical_end_guideline;
            Guideline verticalEndGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalEndGuideline == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView only after every lookup succeeds; another root
            // type throws ClassCastException here.
            return new ItemRvCrossPromoCarouselCardBinding((MaterialCardView) rootView, descTextView, imageView,
                    nameTextView, verticalEndGuideline);
        }
        // Reached only through a break; getResourceName gives the readable name of the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
