/*
 * Gives typed access to the views of the image-based onboarding start layout,
 * R.layout.fragment_onb_start_v1_image. inflate builds the tree and may attach it to a parent,
 * then calls bind. bind checks eight ids in a fixed order, wraps the included terms layout in its
 * own binding, and either builds an instance or throws a NullPointerException that names the first
 * missing id.
 */
package skin.editor.minecraft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.core.R;

public final class FragmentOnbStartV1ImageBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView descTextView;

  @NonNull
  public final Guideline guidelineButtonBottom;

  /**
   * Binding of the included terms layout, not a View; its inner views are reached through it.
   */
  @NonNull
  public final ItemOnbStartTermsBinding termsLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Private, so only bind creates instances, after every required view has been found.
   */
  private FragmentOnbStartV1ImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageView, @NonNull MaterialButton confirmButton,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView descTextView,
      @NonNull Guideline guidelineButtonBottom, @NonNull ItemOnbStartTermsBinding termsLayout,
      @NonNull MaterialTextView titleTextView, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.descTextView = descTextView;
    this.guidelineButtonBottom = guidelineButtonBottom;
    this.termsLayout = termsLayout;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnbStartV1ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it unchecked.
   */
  @NonNull
  public static FragmentOnbStartV1ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind expects; the parent is used only to
    // build layout params.
    View root = inflater.inflate(R.layout.fragment_onb_start_v1_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnbStartV1ImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The block ends at the return on success or at the first null. For example, if terms_layout
    // is missing, the five earlier lookups succeed, id is left as R.id.terms_layout, and title and
    // top image are never looked up.
    missingId: {
      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.guideline_button_bottom;
      Guideline guidelineButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonBottom == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      View termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }
      // Wrapping follows the null check, so the included binding is built only from a found view.
      ItemOnbStartTermsBinding binding_termsLayout = ItemOnbStartTermsBinding.bind(termsLayout);

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_image_view;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException.
      return new FragmentOnbStartV1ImageBinding((ConstraintLayout) rootView, bgImageView,
          confirmButton, contentLayout, descTextView, guidelineButtonBottom, binding_termsLayout,
          titleTextView, topImageView);
    }
    // The numeric id becomes its full resource name for a readable message; an unnamed id makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
