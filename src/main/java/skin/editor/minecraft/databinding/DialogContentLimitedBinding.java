/*
 * Binds the dialog_content_limited layout, whose ConstraintLayout root holds title and description
 * text views, a content image, a close button and an ads text view. It also holds a premium button
 * that is itself a ConstraintLayout, plus a premium image and text views for the premium button's
 * title and description. bind resolves the nine child views in a fixed order and throws a
 * NullPointerException naming the first one missing, so a returned binding always has every field
 * set. The fields are final and are assigned once in the private constructor.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.R;

public final class DialogContentLimitedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed MaterialTextView, not a button class; code that uses it gets TextView methods only.
     */
    @NonNull
    public final MaterialTextView adsButton;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final MaterialTextView descTextView;

    @NonNull
    public final ImageView imageContentLimited;

    /**
     * A ConstraintLayout found below the root, distinct from the root ConstraintLayout returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout premiumButton;

    @NonNull
    public final MaterialTextView premiumButtonDesc;

    @NonNull
    public final MaterialTextView premiumButtonTitle;

    @NonNull
    public final ImageView premiumImage;

    @NonNull
    public final MaterialTextView titleTextView;

    private DialogContentLimitedBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull MaterialTextView adsButton,
                                        @NonNull MaterialButton closeButton,
                                        @NonNull MaterialTextView descTextView,
                                        @NonNull ImageView imageContentLimited,
                                        @NonNull ConstraintLayout premiumButton,
                                        @NonNull MaterialTextView premiumButtonDesc,
                                        @NonNull MaterialTextView premiumButtonTitle,
                                        @NonNull ImageView premiumImage,
                                        @NonNull MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.adsButton = adsButton;
        this.closeButton = closeButton;
        this.descTextView = descTextView;
        this.imageContentLimited = imageContentLimited;
        this.premiumButton = premiumButton;
        this.premiumButtonDesc = premiumButtonDesc;
        this.premiumButtonTitle = premiumButtonTitle;
        this.premiumImage = premiumImage;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogContentLimitedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContentLimitedBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so parent only provides layout params; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_content_limited, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContentLimitedBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching, so on a break id names the view that failed.
        // For example, with premium_button_title absent, six lookups succeed and the message names
        // premium_button_title, leaving premium_image and title_text_view unchecked.
        missingId: {
            id = R.id.ads_button;
            MaterialTextView adsButton = ViewBindings.findChildViewById(rootView, id);
            if (adsButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.desc_text_view;
            MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.image_content_limited;
            ImageView imageContentLimited = ViewBindings.findChildViewById(rootView, id);
            if (imageContentLimited == null) {
                break missingId;
            }

            id = R.id.premium_button;
            // If a view with this ID exists but is not a ConstraintLayout, the implicit cast in
            // the assignment throws ClassCastException rather than breaking out.
            ConstraintLayout premiumButton = ViewBindings.findChildViewById(rootView, id);
            if (premiumButton == null) {
                break missingId;
            }

            id = R.id.premium_button_desc;
            MaterialTextView premiumButtonDesc = ViewBindings.findChildViewById(rootView, id);
            if (premiumButtonDesc == null) {
                break missingId;
            }

            id = R.id.premium_button_title;
            MaterialTextView premiumButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (premiumButtonTitle == null) {
                break missingId;
            }

            id = R.id.premium_image;
            ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
            if (premiumImage == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all nine views were found; a root that is not a ConstraintLayout
            // makes the cast throw ClassCastException.
            return new DialogContentLimitedBinding((ConstraintLayout) rootView, adsButton,
                    closeButton, descTextView, imageContentLimited, premiumButton,
                    premiumButtonDesc, premiumButtonTitle, premiumImage, titleTextView);
        }
        // id still holds the one that failed, because no assignment to id follows a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
