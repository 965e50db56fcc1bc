/*
 * Wraps the subscription dialog layout in a holder that keeps a direct, typed reference to each
 * required view, so callers use fields instead of searching by id. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up every id in a fixed order, wraps each included
 * layout in its own binding class and passes all of them to the private constructor. The
 * constructor runs only once every lookup succeeds; otherwise bind throws with the name of the
 * first id not found, so a returned object never holds a missing view.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class FragmentDialogSubscriptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; its type is
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemOnboardingCancelBinding cancelLayout;

  @NonNull
  public final ItemOnboardingFeatureBinding featureLayout;

  @NonNull
  public final Guideline guidelineButtonBottom;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  /**
   * The monthly and yearly entries share ItemSubscriptionVariantBinding, while the weekly entry
   * uses ItemSubscriptionDefaultBinding, so the weekly entry's fields differ from theirs.
   */
  @NonNull
  public final ItemSubscriptionVariantBinding subscriptionMonthlyLayout;

  @NonNull
  public final TextView subscriptionTermsTextView;

  @NonNull
  public final ItemSubscriptionDefaultBinding subscriptionWeeklyLayout;

  @NonNull
  public final ItemSubscriptionVariantBinding subscriptionYearlyLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Called only from bind after all lookups pass; it stores the references and never checks them
   * again.
   */
  private FragmentDialogSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemOnboardingCancelBinding cancelLayout,
      @NonNull ItemOnboardingFeatureBinding featureLayout,
      @NonNull Guideline guidelineButtonBottom, @NonNull Guideline guidelineVerticalCenter,
      @NonNull ItemSubscriptionVariantBinding subscriptionMonthlyLayout,
      @NonNull TextView subscriptionTermsTextView,
      @NonNull ItemSubscriptionDefaultBinding subscriptionWeeklyLayout,
      @NonNull ItemSubscriptionVariantBinding subscriptionYearlyLayout,
      @NonNull TextView titleTextView, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.featureLayout = featureLayout;
    this.guidelineButtonBottom = guidelineButtonBottom;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.subscriptionMonthlyLayout = subscriptionMonthlyLayout;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.subscriptionWeeklyLayout = subscriptionWeeklyLayout;
    this.subscriptionYearlyLayout = subscriptionYearlyLayout;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters on the layout's root tag are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentDialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment forced off, so the parent only supplies layout parameters; addView
   * then attaches the tree when asked. When attachToParent is true, parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentDialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the root of fragment_dialog_subscription; the lookups search the views
   * below it.
   */
  @NonNull
  public static FragmentDialogSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_layout;
      View cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }
      // Each included layout is wrapped right after it is found and before the next id is tried.
      ItemOnboardingCancelBinding binding_cancelLayout = ItemOnboardingCancelBinding.bind(cancelLayout);

      id = R.id.feature_layout;
      View featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }
      ItemOnboardingFeatureBinding binding_featureLayout = ItemOnboardingFeatureBinding.bind(featureLayout);

      id = R.id.guideline_button_bottom;
      Guideline guidelineButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonBottom == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.subscription_monthly_layout;
      View subscriptionMonthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionMonthlyLayout == null) {
        break missingId;
      }
      ItemSubscriptionVariantBinding binding_subscriptionMonthlyLayout = ItemSubscriptionVariantBinding.bind(subscriptionMonthlyLayout);

      id = R.id.subscription_terms_text_view;
      TextView subscriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsTextView == null) {
        break missingId;
      }

      id = R.id.subscription_weekly_layout;
      View subscriptionWeeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWeeklyLayout == null) {
        break missingId;
      }
      ItemSubscriptionDefaultBinding binding_subscriptionWeeklyLayout = ItemSubscriptionDefaultBinding.bind(subscriptionWeeklyLayout);

      id = R.id.subscription_yearly_layout;
      View subscriptionYearlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionYearlyLayout == null) {
        break missingId;
      }
      ItemSubscriptionVariantBinding binding_subscriptionYearlyLayout = ItemSubscriptionVariantBinding.bind(subscriptionYearlyLayout);

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_image_view;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs only
      // after all ten lookups have passed.
      return new FragmentDialogSubscriptionBinding((ConstraintLayout) rootView, binding_cancelLayout,
          binding_featureLayout, guidelineButtonBottom, guidelineVerticalCenter,
          binding_subscriptionMonthlyLayout, subscriptionTermsTextView,
          binding_subscriptionWeeklyLayout, binding_subscriptionYearlyLayout, titleTextView,
          topImageView);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
