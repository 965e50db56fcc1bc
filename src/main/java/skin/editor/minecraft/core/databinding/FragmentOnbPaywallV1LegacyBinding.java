/*
 * Gives typed access to the views of the paywall screen layout, so callers never look them up by
 * id. inflate builds the tree from R.layout.fragment_onb_paywall_v1_legacy and may attach it to a
 * parent, then hands it to bind. bind finds each required child by id in a fixed order and wraps
 * the four included layouts in their own binding classes. It then builds an instance through the
 * private constructor, or it throws an exception that names the first id it could not find. An
 * instance holds only final references that the constructor sets once, and it keeps no other
 * state.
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

public final class FragmentOnbPaywallV1LegacyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Holds the binding object of an included layout rather than a View, so its inner views are
   * reached through it; the item switcher, weekly and yearly fields below follow the same pattern.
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

  @NonNull
  public final Guideline guidelineButtonBottom;

  @NonNull
  public final ItemOnbPaywallV1TrialSwitcherBinding itemSwitcherLayout;

  @NonNull
  public final ItemOnbPaywallV1PriceWeeklyBinding itemWeeklyLayout;

  @NonNull
  public final ItemOnbPaywallV1PriceYearlyBinding itemYearlyLayout;

  @NonNull
  public final LinearLayout priceItemsLayout;

  @NonNull
  public final MaterialButton privacyPolicyButton;

  @NonNull
  public final MaterialTextView subscriptionTermsTextView;

  @NonNull
  public final MaterialButton termsOfUseButton;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Media3 player surface; this class only stores the reference and sets no player on it.
   */
  @NonNull
  public final PlayerView topAnimationView;

  /**
   * Private, so instances come only from bind, directly or through inflate, after every argument
   * has been found. Each argument is stored in the field of the same name.
   */
  private FragmentOnbPaywallV1LegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageView, @NonNull MaterialButton cancelButton,
      @NonNull ItemOnbConfirmButtonBlinkedGradientBinding confirmButtonLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView feature1TextView,
      @NonNull MaterialTextView feature2TextView, @NonNull MaterialTextView feature3TextView,
      @NonNull LinearLayout featureLayout, @NonNull Guideline guidelineButtonBottom,
      @NonNull ItemOnbPaywallV1TrialSwitcherBinding itemSwitcherLayout,
      @NonNull ItemOnbPaywallV1PriceWeeklyBinding itemWeeklyLayout,
      @NonNull ItemOnbPaywallV1PriceYearlyBinding itemYearlyLayout,
      @NonNull LinearLayout priceItemsLayout, @NonNull MaterialButton privacyPolicyButton,
      @NonNull MaterialTextView subscriptionTermsTextView, @NonNull MaterialButton termsOfUseButton,
      @NonNull MaterialTextView titleTextView, @NonNull PlayerView topAnimationView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.cancelButton = cancelButton;
    this.confirmButtonLayout = confirmButtonLayout;
    this.contentLayout = contentLayout;
    this.feature1TextView = feature1TextView;
    this.feature2TextView = feature2TextView;
    this.feature3TextView = feature3TextView;
    this.featureLayout = featureLayout;
    this.guidelineButtonBottom = guidelineButtonBottom;
    this.itemSwitcherLayout = itemSwitcherLayout;
    this.itemWeeklyLayout = itemWeeklyLayout;
    this.itemYearlyLayout = itemYearlyLayout;
    this.priceItemsLayout = priceItemsLayout;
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

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached to
   * anything.
   */
  @NonNull
  public static FragmentOnbPaywallV1LegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to LayoutInflater so the root's layout params are generated for
   * it. If attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentOnbPaywallV1LegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. With true, LayoutInflater would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_onb_paywall_v1_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root and must be a ConstraintLayout, because the cast at
   * construction throws ClassCastException otherwise. Each lookup searches beneath rootView by id.
   */
  @NonNull
  public static FragmentOnbPaywallV1LegacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The block is left by the return on success or by a break at the first null. Falling out of
    // it means id still holds the failed lookup's id. For example, if bg_image_view is found but
    // cancel_button is not, the second break skips every later lookup and the message names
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
      // Included layouts are found as plain View and only then wrapped by their binding's bind, so
      // the null check always runs before wrapping.
      View confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }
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

      id = R.id.guideline_button_bottom;
      // A Guideline only positions other views, yet it is still required here, and a layout
      // without it fails binding.
      Guideline guidelineButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonBottom == null) {
        break missingId;
      }

      id = R.id.item_switcher_layout;
      View itemSwitcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitcherLayout == null) {
        break missingId;
      }
      ItemOnbPaywallV1TrialSwitcherBinding binding_itemSwitcherLayout = ItemOnbPaywallV1TrialSwitcherBinding.bind(itemSwitcherLayout);

      id = R.id.item_weekly_layout;
      View itemWeeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWeeklyLayout == null) {
        break missingId;
      }
      ItemOnbPaywallV1PriceWeeklyBinding binding_itemWeeklyLayout = ItemOnbPaywallV1PriceWeeklyBinding.bind(itemWeeklyLayout);

      id = R.id.item_yearly_layout;
      View itemYearlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemYearlyLayout == null) {
        break missingId;
      }
      ItemOnbPaywallV1PriceYearlyBinding binding_itemYearlyLayout = ItemOnbPaywallV1PriceYearlyBinding.bind(itemYearlyLayout);

      id = R.id.price_items_layout;
      LinearLayout priceItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceItemsLayout == null) {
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

      // The root cast runs only after all nineteen lookups have succeeded.
      return new FragmentOnbPaywallV1LegacyBinding((ConstraintLayout) rootView, bgImageView,
          cancelButton, binding_confirmButtonLayout, contentLayout, feature1TextView,
          feature2TextView, feature3TextView, featureLayout, guidelineButtonBottom,
          binding_itemSwitcherLayout, binding_itemWeeklyLayout, binding_itemYearlyLayout,
          priceItemsLayout, privacyPolicyButton, subscriptionTermsTextView, termsOfUseButton,
          titleTextView, topAnimationView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
