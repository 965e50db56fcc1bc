/*
 * Gives typed access to the views of the legacy onboarding start layout,
 * R.layout.fragment_onb_start_legacy. inflate builds the tree and may attach it to a parent before
 * calling bind. bind checks nine ids in a fixed order and wraps the included terms layout in its
 * own binding. It then builds an instance or throws a NullPointerException that names the first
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

public final class FragmentOnbStartLegacyBinding implements ViewBinding {
  /**
   * Private root, exposed as ConstraintLayout through getRoot.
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

  @NonNull
  public final Guideline guidelineTopImageBottom;

  /**
   * Binding of the included terms layout, not a View; its children are reached through this
   * object.
   */
  @NonNull
  public final ItemOnbStartTermsBinding termsLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Private, so only bind can create instances, and only once every view has been found.
   */
  private FragmentOnbStartLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageView, @NonNull MaterialButton confirmButton,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView descTextView,
      @NonNull Guideline guidelineButtonBottom, @NonNull Guideline guidelineTopImageBottom,
      @NonNull ItemOnbStartTermsBinding termsLayout, @NonNull MaterialTextView titleTextView,
      @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.descTextView = descTextView;
    this.guidelineButtonBottom = guidelineButtonBottom;
    this.guidelineTopImageBottom = guidelineTopImageBottom;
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
  public static FragmentOnbStartLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static FragmentOnbStartLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent is used only to build layout
    // params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_onb_start_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnbStartLegacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null ends the block, and later ids are not checked. For example, if desc_text_view
    // is missing after the first three lookups succeed, id holds R.id.desc_text_view when control
    // reaches the message below.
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

      id = R.id.guideline_top_image_bottom;
      Guideline guidelineTopImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopImageBottom == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      View termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the terms binding is never built from a
      // null view.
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

      // Casting here means a root that is not a ConstraintLayout fails with ClassCastException,
      // not with the missing-view message.
      return new FragmentOnbStartLegacyBinding((ConstraintLayout) rootView, bgImageView,
          confirmButton, contentLayout, descTextView, guidelineButtonBottom,
          guidelineTopImageBottom, binding_termsLayout, titleTextView, topImageView);
    }
    // The numeric id becomes its full resource name for the message; an id with no name makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
