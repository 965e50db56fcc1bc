/*
 * Wraps the inflated fragment_onb_paywall_legacy layout in an object that exposes each required
 * child view as a final field. Callers either inflate the layout with one of the two inflate
 * methods or pass an existing tree to bind. Both paths end in bind, which looks up every child
 * once, wraps the confirm-button layout in its own binding, and throws if any id is absent. After
 * construction the fields hold direct references, so callers need no further lookups and the
 * references cannot be reassigned.
 */
package skin.editor.minecraft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.core.R;

public final class FragmentOnbPaywallLegacyBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the View passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Holds a binding object for the included confirm-button layout rather than the view itself, so
   * its child views are reached through that object's own fields.
   */
  @NonNull
  public final ItemOnbConfirmButtonBlinkedGradientBinding confirmButtonLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView feature1TextView;

  @NonNull
  public final MaterialTextView feature2TextView;

  @NonNull
  public final MaterialTextView feature3TextView;

  @NonNull
  public final LinearLayout featureLayout;

  /**
   * Guidelines are looked up and stored like any other child, so the layout must still declare
   * both of them or bind fails.
   */
  @NonNull
  public final Guideline guidelineAnimBottom;

  @NonNull
  public final Guideline guidelineButtonBottom;

  @NonNull
  public final MaterialTextView priceDescriptionTextView;

  @NonNull
  public final MaterialButton privacyPolicyButton;

  @NonNull
  public final MaterialTextView subscriptionTermsTextView;

  @NonNull
  public final MaterialButton termsOfUseButton;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final PlayerView topAnimationView;

  /**
   * Private, so bind is the only way to create an instance and every argument comes from a lookup
   * that returned non-null.
   */
  private FragmentOnbPaywallLegacyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImageView,
      @NonNull MaterialButton cancelButton,
      @NonNull ItemOnbConfirmButtonBlinkedGradientBinding confirmButtonLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView feature1TextView,
      @NonNull MaterialTextView feature2TextView, @NonNull MaterialTextView feature3TextView,
      @NonNull LinearLayout featureLayout, @NonNull Guideline guidelineAnimBottom,
      @NonNull Guideline guidelineButtonBottom, @NonNull MaterialTextView priceDescriptionTextView,
      @NonNull MaterialButton privacyPolicyButton,
      @NonNull MaterialTextView subscriptionTermsTextView,
      @NonNull MaterialButton termsOfUseButton, @NonNull MaterialTextView titleTextView,
      @NonNull PlayerView topAnimationView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.cancelButton = cancelButton;
    this.confirmButtonLayout = confirmButtonLayout;
    this.contentLayout = contentLayout;
    this.feature1TextView = feature1TextView;
    this.feature2TextView = feature2TextView;
    this.feature3TextView = feature3TextView;
    this.featureLayout = featureLayout;
    this.guidelineAnimBottom = guidelineAnimBottom;
    this.guidelineButtonBottom = guidelineButtonBottom;
    this.priceDescriptionTextView = priceDescriptionTextView;
    this.privacyPolicyButton = privacyPolicyButton;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.termsOfUseButton = termsOfUseButton;
    this.titleTextView = titleTextView;
    this.topAnimationView = topAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnbPaywallLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnbPaywallLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below; with true, the inflater would return the parent
    // instead of the inflated view. The parent still supplies layout params for the root during
    // inflation.
    View root = inflater.inflate(R.layout.fragment_onb_paywall_legacy, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing, the exception comes after the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnbPaywallLegacyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each break skips the return and falls to the exception below, with id still holding the
    // lookup that failed. Checks run in a fixed order, so when several views are missing only the
    // first is reported: with both cancel_button and title_text_view absent, the message names
    // cancel_button.
    missingId: {
      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button_layout;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }
      // Delegates to the nested binding right after the null check. Any exception from that call
      // propagates unchanged instead of producing the message below, and the remaining lookups
      // never run.
      ItemOnbConfirmButtonBlinkedGradientBinding binding_confirmButtonLayout = ItemOnbConfirmButtonBlinkedGradientBinding.bind(confirmButtonLayout);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.feature_1_text_view;
      MaterialTextView feature1TextView = ViewBindings.findChildViewById(rootView, id);
      if (feature1TextView == null) {
        break missingId;
      }

      id = R.id.feature_2_text_view;
      MaterialTextView feature2TextView = ViewBindings.findChildViewById(rootView, id);
      if (feature2TextView == null) {
        break missingId;
      }

      id = R.id.feature_3_text_view;
      MaterialTextView feature3TextView = ViewBindings.findChildViewById(rootView, id);
      if (feature3TextView == null) {
        break missingId;
      }

      id = R.id.feature_layout;
      LinearLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.guideline_anim_bottom;
      Guideline guidelineAnimBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAnimBottom == null) {
        break missingId;
      }

      id = R.id.guideline_button_bottom;
      Guideline guidelineButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonBottom == null) {
        break missingId;
      }

      id = R.id.price_description_text_view;
      MaterialTextView priceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      MaterialButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.subscription_terms_text_view;
      MaterialTextView subscriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsTextView == null) {
        break missingId;
      }

      id = R.id.terms_of_use_button;
      MaterialButton termsOfUseButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_animation_view;
      PlayerView topAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (topAnimationView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the passed
      // root is not a ConstraintLayout, and bind does not check this beforehand.
      return new FragmentOnbPaywallLegacyBinding((ConstraintLayout) rootView, bgImageView,
          cancelButton, binding_confirmButtonLayout, contentLayout, feature1TextView,
          feature2TextView, feature3TextView, featureLayout, guidelineAnimBottom,
          guidelineButtonBottom, priceDescriptionTextView, privacyPolicyButton,
          subscriptionTermsTextView, termsOfUseButton, titleTextView, topAnimationView);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // id as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
