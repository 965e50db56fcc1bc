/*
 * Binds the third onboarding screen's layout into a holder with one final field per required view.
 * The fields include three included layouts, which are wrapped in their own binding classes. The
 * inflate overloads build the tree and hand it to bind. bind resolves each id in declaration
 * order, binding each included layout as soon as it is found. The private constructor runs only
 * when all nine lookups succeed; otherwise bind throws with the name of the first absent id. The
 * result is that callers always get either a complete holder or an exception.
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

public final class FragmentOnboardingThirdDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over an included layout; the views inside it are reached through this
   * object's own fields.
   */
  @NonNull
  public final ItemBlinkedBorderButtonBinding blinkedBorderButtonLayout;

  @NonNull
  public final ItemOnboardingCancelBinding cancelLayout;

  @NonNull
  public final ItemOnboardingFeatureBinding featureLayout;

  @NonNull
  public final Guideline guidelineButtonBottom;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final TextView priceDescriptionTextView;

  @NonNull
  public final TextView subscriptionTermsTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Private, so the only path to an instance is bind, after every view has been found.
   */
  private FragmentOnboardingThirdDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBlinkedBorderButtonBinding blinkedBorderButtonLayout,
      @NonNull ItemOnboardingCancelBinding cancelLayout,
      @NonNull ItemOnboardingFeatureBinding featureLayout,
      @NonNull Guideline guidelineButtonBottom, @NonNull Guideline guidelineVerticalCenter,
      @NonNull TextView priceDescriptionTextView, @NonNull TextView subscriptionTermsTextView,
      @NonNull TextView titleTextView, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.blinkedBorderButtonLayout = blinkedBorderButtonLayout;
    this.cancelLayout = cancelLayout;
    this.featureLayout = featureLayout;
    this.guidelineButtonBottom = guidelineButtonBottom;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.priceDescriptionTextView = priceDescriptionTextView;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingThirdDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root tag parameters are not applied against a container; the
    // tree is returned unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only shapes the layout parameters; addView
   * attaches the tree when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FragmentOnboardingThirdDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_third_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is expected to be this layout's root; each id is searched among the views below it.
   */
  @NonNull
  public static FragmentOnboardingThirdDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blinked_border_button_layout;
      View blinkedBorderButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (blinkedBorderButtonLayout == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, so the nested binding is complete by the time
      // later ids are checked.
      ItemBlinkedBorderButtonBinding binding_blinkedBorderButtonLayout = ItemBlinkedBorderButtonBinding.bind(blinkedBorderButtonLayout);

      id = R.id.cancel_layout;
      View cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }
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

      // The same lookup pattern applies to plain views: the result is cast to the declared type at
      // this assignment, so an id that names a different view class throws here.
      id = R.id.price_description_text_view;
      TextView priceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.subscription_terms_text_view;
      TextView subscriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsTextView == null) {
        break missingId;
      }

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

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException after all the
      // lookups have already succeeded.
      return new FragmentOnboardingThirdDefaultBinding((ConstraintLayout) rootView,
          binding_blinkedBorderButtonLayout, binding_cancelLayout, binding_featureLayout,
          guidelineButtonBottom, guidelineVerticalCenter, priceDescriptionTextView,
          subscriptionTermsTextView, titleTextView, topImageView);
    }
    // Only a break reaches this line; the resource name of the failed id makes the message
    // readable, and the method ends here without returning a holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
