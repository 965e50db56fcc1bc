/*
 * Gathers the views of the fragment_skins_catalog_detail layout into one object, so callers reach
 * each child through a typed public field instead of repeated ID lookups. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required child by
 * ID in a fixed order and wraps the tutorial child in its own ItemSkinsCatalogTutorialBinding. It
 * then passes everything to the private constructor. If any of the eleven children is absent, bind
 * throws a NullPointerException naming that ID, so no binding object is ever returned with a null
 * field.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;
import skin.editor.minecraft.gl.MainSurfaceView;

public final class FragmentSkinsCatalogDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it is given to FrameLayout, so the layout's
     * top element must be one.
     */
    private final FrameLayout rootView;
    public final ImageView actionButtonIcon;
    public final LinearLayout actionButtonLayout;
    public final TextView actionButtonText;
    public final ConstraintLayout contentLayout;
    public final RecyclerView crossPromoCarouselRecyclerView;
    public final LinearLayout editButtonLayout;
    public final LinearLayout editLayout;
    public final FrameLayout hintButtonLayout;
    public final TextView otherAppsTextView;
    public final MainSurfaceView skinModelSurface;
    /**
     * Nested binding for the tutorial view, so its own children are reached through this object's
     * fields rather than through a plain View.
     */
    public final ItemSkinsCatalogTutorialBinding tutorialLayout;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentSkinsCatalogDetailBinding(FrameLayout rootView, ImageView actionButtonIcon,
            LinearLayout actionButtonLayout, TextView actionButtonText, ConstraintLayout contentLayout,
            RecyclerView crossPromoCarouselRecyclerView, LinearLayout editButtonLayout, LinearLayout editLayout,
            FrameLayout hintButtonLayout, TextView otherAppsTextView, MainSurfaceView skinModelSurface,
            ItemSkinsCatalogTutorialBinding tutorialLayout) {
        this.rootView = rootView;
        this.actionButtonIcon = actionButtonIcon;
        this.actionButtonLayout = actionButtonLayout;
        this.actionButtonText = actionButtonText;
        this.contentLayout = contentLayout;
        this.crossPromoCarouselRecyclerView = crossPromoCarouselRecyclerView;
        this.editButtonLayout = editButtonLayout;
        this.editLayout = editLayout;
        this.hintButtonLayout = hintButtonLayout;
        this.otherAppsTextView = otherAppsTextView;
        this.skinModelSurface = skinModelSurface;
        this.tutorialLayout = tutorialLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSkinsCatalogDetailBinding inflate(LayoutInflater inflater) {
        // Passing a null container means the root gets no parent-derived layout params, and it is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentSkinsCatalogDetailBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToRoot) {
        // The layout is always inflated with attachToRoot false, so container only supplies layout
        // params; attaching by hand below keeps the returned view the layout's own root rather
        // than the container.
        View view = inflater.inflate(R.layout.fragment_skins_catalog_detail, container, false);
        // When attachToRoot is true, container must be non-null or addView throws; the
        // one-argument inflate passes false, so its null container is never touched.
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    public static FragmentSkinsCatalogDetailBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the ID that was not found; the error therefore names exactly the first absent
        // view, and the later ones are never searched.
        missingId: {
            id = R.id.action_button_icon;
            ImageView actionButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonIcon == null) {
                break missingId;
            }

            id = R.id.action_button_layout;
            LinearLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonLayout == null) {
                break missingId;
            }

            id = R.id.action_button_text;
            TextView actionButtonText = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cross_promo_carousel_recycler_view;
            RecyclerView crossPromoCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (crossPromoCarouselRecyclerView == null) {
                break missingId;
            }

            id = R.id.edit_button_layout;
            LinearLayout editButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (editButtonLayout == null) {
                break missingId;
            }

            id = R.id.edit_layout;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.hint_button_layout;
            FrameLayout hintButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (hintButtonLayout == null) {
                break missingId;
            }

            id = R.id.other_apps_text_view;
            TextView otherAppsTextView = ViewBindings.findChildViewById(rootView, id);
            if (otherAppsTextView == null) {
                break missingId;
            }

            id = R.id.skin_model_surface;
            MainSurfaceView skinModelSurface = ViewBindings.findChildViewById(rootView, id);
            if (skinModelSurface == null) {
                break missingId;
            }

            id = R.id.tutorial_layout;
            // Kept as a plain View because the next step wraps it in its own binding.
            View tutorialLayout = ViewBindings.findChildViewById(rootView, id);
            if (tutorialLayout == null) {
                break missingId;
            }
            ItemSkinsCatalogTutorialBinding binding_tutorialLayout = ItemSkinsCatalogTutorialBinding.bind(tutorialLayout);

            // The cast runs only after all lookups pass; a root that is not a FrameLayout fails
            // here with ClassCastException rather than the missing-view error.
            return new FragmentSkinsCatalogDetailBinding((FrameLayout) rootView, actionButtonIcon, actionButtonLayout,
                    actionButtonText, contentLayout, crossPromoCarouselRecyclerView, editButtonLayout, editLayout,
                    hintButtonLayout, otherAppsTextView, skinModelSurface, binding_tutorialLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
