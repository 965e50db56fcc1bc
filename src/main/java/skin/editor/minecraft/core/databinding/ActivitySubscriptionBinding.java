/*
 * Holds typed references to every view of the subscription screen, including three nested
 * ItemSubBuyBinding objects for the weekly, monthly and yearly items. inflate creates the tree
 * from R.layout.activity_subscription and always delegates to bind. bind looks each child up by id
 * in a fixed sequence, wraps the three item views in their own bindings, and builds the instance
 * through the private constructor. A missing view ends the sequence and raises a
 * NullPointerException naming that view's resource.
 */
package skin.editor.minecraft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.core.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * CoordinatorLayout so callers need no cast.
   */
  private final CoordinatorLayout rootView;

  public final ImageView bgImageView;

  public final MaterialButton cancelButton;

  public final ConstraintLayout contentLayout;

  public final MaterialTextView feature1TextView;

  public final MaterialTextView feature2TextView;

  public final MaterialTextView feature3TextView;

  public final MaterialTextView feature4TextView;

  public final LinearLayout featureLayout;

  public final Guideline guidelineButtonBottom;

  public final MaterialButton privacyPolicyButton;

  public final CircularProgressIndicator purchaseProgressIndicator;

  public final MaterialButton restoreButton;

  /**
   * A nested binding rather than a raw view: callers reach this item's children through it, and it
   * is built by ItemSubBuyBinding.bind while this binding is bound.
   */
  public final ItemSubBuyBinding subMonthlyLayout;

  public final ItemSubBuyBinding subWeeklyLayout;

  public final ItemSubBuyBinding subYearlyLayout;

  public final MaterialTextView subscriptionTermsTextView;

  public final MaterialButton termsOfUseButton;

  public final MaterialTextView titleTextView;

  public final ImageView topImageView;

  /**
   * Private, so instances come only from bind, which has checked all nineteen child references for
   * null before calling it.
   */
  private ActivitySubscriptionBinding(CoordinatorLayout rootView,
      ImageView bgImageView, MaterialButton cancelButton,
      ConstraintLayout contentLayout, MaterialTextView feature1TextView,
      MaterialTextView feature2TextView, MaterialTextView feature3TextView,
      MaterialTextView feature4TextView, LinearLayout featureLayout,
      Guideline guidelineButtonBottom, MaterialButton privacyPolicyButton,
      CircularProgressIndicator purchaseProgressIndicator,
      MaterialButton restoreButton, ItemSubBuyBinding subMonthlyLayout,
      ItemSubBuyBinding subWeeklyLayout, ItemSubBuyBinding subYearlyLayout,
      MaterialTextView subscriptionTermsTextView,
      MaterialButton termsOfUseButton, MaterialTextView titleTextView,
      ImageView topImageView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.feature1TextView = feature1TextView;
    this.feature2TextView = feature2TextView;
    this.feature3TextView = feature3TextView;
    this.feature4TextView = feature4TextView;
    this.featureLayout = featureLayout;
    this.guidelineButtonBottom = guidelineButtonBottom;
    this.privacyPolicyButton = privacyPolicyButton;
    this.purchaseProgressIndicator = purchaseProgressIndicator;
    this.restoreButton = restoreButton;
    this.subMonthlyLayout = subMonthlyLayout;
    this.subWeeklyLayout = subWeeklyLayout;
    this.subYearlyLayout = subYearlyLayout;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.termsOfUseButton = termsOfUseButton;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivitySubscriptionBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivitySubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is attached below instead, so bind
    // receives the layout root and not parent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySubscriptionBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest in the sequence (bg_image_view before top_image_view) is named
      // in the exception.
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

      id = R.id.privacy_policy_button;
      MaterialButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.purchase_progress_indicator;
      CircularProgressIndicator purchaseProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgressIndicator == null) {
        break missingId;
      }

      id = R.id.restore_button;
      MaterialButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.sub_monthly_layout;
      // Taken as a plain View and handed to ItemSubBuyBinding.bind. The null check here only
      // covers the included item's root, and any exception thrown inside that bind is not caught
      // here, so it propagates instead of going through missingId.
      View subMonthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (subMonthlyLayout == null) {
        break missingId;
      }
      // The nested binding is built at once, so the weekly lookup below runs only after the
      // monthly item's own children have been bound.
      ItemSubBuyBinding binding_subMonthlyLayout = ItemSubBuyBinding.bind(subMonthlyLayout);

      id = R.id.sub_weekly_layout;
      View subWeeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (subWeeklyLayout == null) {
        break missingId;
      }
      ItemSubBuyBinding binding_subWeeklyLayout = ItemSubBuyBinding.bind(subWeeklyLayout);

      id = R.id.sub_yearly_layout;
      View subYearlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (subYearlyLayout == null) {
        break missingId;
      }
      ItemSubBuyBinding binding_subYearlyLayout = ItemSubBuyBinding.bind(subYearlyLayout);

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

      id = R.id.top_image_view;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // Reaching here means every lookup succeeded; the cast requires the layout root to be a
      // CoordinatorLayout, otherwise it throws ClassCastException.
      return new ActivitySubscriptionBinding((CoordinatorLayout) rootView, bgImageView, cancelButton,
          contentLayout, feature1TextView, feature2TextView, feature3TextView, feature4TextView,
          featureLayout, guidelineButtonBottom, privacyPolicyButton, purchaseProgressIndicator,
          restoreButton, binding_subMonthlyLayout, binding_subWeeklyLayout,
          binding_subYearlyLayout, subscriptionTermsTextView, termsOfUseButton, titleTextView,
          topImageView);
    }
    // id still holds the last id tried, the one whose lookup returned null, and getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
