/*
 * Wraps the inflated fragment_onb_paywall_v1 layout in an object that exposes each required child
 * as a final field. Four of those children are included layouts: the confirm button, a trial
 * switcher, and weekly and yearly price items. Each of these is wrapped in its own binding class.
 * The inflate methods create the view tree and hand it to bind. bind looks up each child in a
 * fixed order, builds the nested bindings as it goes, and either returns a fully populated
 * instance or throws naming the first missing id.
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

public final class FragmentOnbPaywallV1Binding implements ViewBinding {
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
   * A binding object for the included confirm-button layout, not a View; its children are reached
   * through that binding's fields.
   */
  @NonNull
  public final ItemOnbConfirmButtonBlinkedBinding confirmButtonLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView feature1TextView;

  @NonNull
  public final MaterialTextView feature2TextView;

  @NonNull
  public final MaterialTextView feature3TextView;

  @NonNull
  public final MaterialTextView feature4TextView;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final Guideline guidelineButtonBottom;

  /**
   * The switcher, weekly and yearly fields are nested bindings created during bind, each wrapping
   * the view found under its own id.
   */
  @NonNull
  public final ItemOnbPaywallV1TrialSwitcherBinding itemSwitcherLayout;

  @NonNull
  public final ItemOnbPaywallV1PriceWeeklyBinding itemWeeklyLayout;

  @NonNull
  public final ItemOnbPaywallV1PriceYearlyBinding itemYearlyLayout;

  /**
   * The price container is looked up separately from the two price item bindings, so the layout
   * must declare its id as well.
   */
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

  @NonNull
  public final PlayerView topAnimationView;

  /**
   * Private, so bind is the only way to create an instance and every argument comes from a lookup
   * that returned non-null.
   */
  private FragmentOnbPaywallV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageView, @NonNull MaterialButton cancelButton,
      @NonNull ItemOnbConfirmButtonBlinkedBinding confirmButtonLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView feature1TextView,
      @NonNull MaterialTextView feature2TextView, @NonNull MaterialTextView feature3TextView,
      @NonNull MaterialTextView feature4TextView, @NonNull LinearLayout featureLayout,
      @NonNull Guideline guidelineButtonBottom,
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
    this.feature4TextView = feature4TextView;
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

  @NonNull
  public static FragmentOnbPaywallV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnbPaywallV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below; with true, the inflater would return the parent
    // rather than the inflated view. The parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.fragment_onb_paywall_v1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnbPaywallV1Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks here with id left at the failing value, and the exception below
    // reports it. Order matters: if feature_4_text_view and top_animation_view are both missing,
    // only feature_4_text_view is named, because it is checked first.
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
      // Fetched as a plain View; the concrete type matters only to the nested binding's own bind.
      View confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }
      // Runs right after the null check, before the remaining lookups. An exception thrown inside
      // the nested bind propagates as-is and skips the missing-view message.
      ItemOnbConfirmButtonBlinkedBinding binding_confirmButtonLayout = ItemOnbConfirmButtonBlinkedBinding.bind(confirmButtonLayout);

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

      id = R.id.feature_4_text_view;
      MaterialTextView feature4TextView = ViewBindings.findChildViewById(rootView, id);
      if (feature4TextView == null) {
        break missingId;
      }

      id = R.id.feature_layout;
      LinearLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.guideline_button_bottom;
      Guideline guidelineButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonBottom == null) {
        break missingId;
      }

      id = R.id.item_switcher_layout;
      // Each included layout follows the same two steps: a null check under this file's id, then
      // the nested bind on the found view.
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
      // The weekly and yearly items use separate binding classes, so each nested bind is called on
      // the view found under its own id.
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

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new FragmentOnbPaywallV1Binding((ConstraintLayout) rootView, bgImageView, cancelButton,
          binding_confirmButtonLayout, contentLayout, feature1TextView, feature2TextView,
          feature3TextView, feature4TextView, featureLayout, guidelineButtonBottom,
          binding_itemSwitcherLayout, binding_itemWeeklyLayout, binding_itemYearlyLayout,
          priceItemsLayout, privacyPolicyButton, subscriptionTermsTextView, termsOfUseButton,
          titleTextView, topAnimationView);
    }
    // Resolves the failing id to its package:type/entry resource name, so the message shows the id
    // name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
