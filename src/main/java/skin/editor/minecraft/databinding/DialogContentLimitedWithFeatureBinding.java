/*
 * Wraps the view tree of the dialog_content_limited_with_feature layout in an object whose public
 * final fields hold its twenty-one required child views, each typed to the class it is assigned
 * as. Callers either inflate the layout through one of the two inflate methods or hand an existing
 * tree to bind. Both paths end in bind, which looks up every child by resource id and builds the
 * object through the private constructor. A tree missing any required child is rejected with a
 * NullPointerException naming the first absent id, so a returned binding never holds a null field.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.R;

public final class DialogContentLimitedWithFeatureBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; it is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Declared as plain View, so without a cast callers get only View methods here, such as click
   * listeners or visibility.
   */
  @NonNull
  public final View buttonAds;

  @NonNull
  public final ConstraintLayout buttonAdsLayout;

  @NonNull
  public final View buttonPremium;

  @NonNull
  public final View buttonPremiumBlinkedBorderView;

  @NonNull
  public final ConstraintLayout buttonPremiumLayout;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialTextView descAdsButtonTextView;

  @NonNull
  public final MaterialTextView discountPremiumButtonTextView;

  @NonNull
  public final MaterialTextView feature1TextView;

  @NonNull
  public final MaterialTextView feature2TextView;

  @NonNull
  public final MaterialTextView feature3TextView;

  @NonNull
  public final MaterialTextView feature4TextView;

  @NonNull
  public final MaterialCardView featureLayout;

  @NonNull
  public final MaterialTextView featureTitleTextView;

  @NonNull
  public final ImageView iconPremiumButtonImageView;

  @NonNull
  public final ImageView offerImageView;

  @NonNull
  public final MaterialTextView titleAdsButtonTextView;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final MaterialTextView titlePremiumButtonTextView;

  @NonNull
  public final MaterialTextView yearlyPriceTextView;

  /**
   * Private, so bind is the only way to build an instance. It stores the references without
   * checking them and relies on bind to have rejected nulls first.
   */
  private DialogContentLimitedWithFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull View buttonAds,
      @NonNull ConstraintLayout buttonAdsLayout, @NonNull View buttonPremium,
      @NonNull View buttonPremiumBlinkedBorderView, @NonNull ConstraintLayout buttonPremiumLayout,
      @NonNull MaterialButton closeButton, @NonNull MaterialTextView descAdsButtonTextView,
      @NonNull MaterialTextView discountPremiumButtonTextView,
      @NonNull MaterialTextView feature1TextView, @NonNull MaterialTextView feature2TextView,
      @NonNull MaterialTextView feature3TextView, @NonNull MaterialTextView feature4TextView,
      @NonNull MaterialCardView featureLayout, @NonNull MaterialTextView featureTitleTextView,
      @NonNull ImageView iconPremiumButtonImageView, @NonNull ImageView offerImageView,
      @NonNull MaterialTextView titleAdsButtonTextView, @NonNull ImageView titleImageView,
      @NonNull MaterialTextView titlePremiumButtonTextView,
      @NonNull MaterialTextView yearlyPriceTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.buttonAds = buttonAds;
    this.buttonAdsLayout = buttonAdsLayout;
    this.buttonPremium = buttonPremium;
    this.buttonPremiumBlinkedBorderView = buttonPremiumBlinkedBorderView;
    this.buttonPremiumLayout = buttonPremiumLayout;
    this.closeButton = closeButton;
    this.descAdsButtonTextView = descAdsButtonTextView;
    this.discountPremiumButtonTextView = discountPremiumButtonTextView;
    this.feature1TextView = feature1TextView;
    this.feature2TextView = feature2TextView;
    this.feature3TextView = feature3TextView;
    this.feature4TextView = feature4TextView;
    this.featureLayout = featureLayout;
    this.featureTitleTextView = featureTitleTextView;
    this.iconPremiumButtonImageView = iconPremiumButtonImageView;
    this.offerImageView = offerImageView;
    this.titleAdsButtonTextView = titleAdsButtonTextView;
    this.titleImageView = titleImageView;
    this.titlePremiumButtonTextView = titlePremiumButtonTextView;
    this.yearlyPriceTextView = yearlyPriceTextView;
  }

  /**
   * Satisfies ViewBinding, and the narrower ConstraintLayout return type lets callers use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no parent-derived
   * layout params and the caller must add it to a container itself.
   */
  @NonNull
  public static DialogContentLimitedWithFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentLimitedWithFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent is still
    // passed so the root receives layout params matching that container, and attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.dialog_content_limited_with_feature, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView, so
    // callers that ask for attachment must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not just inflate, as long as it is a ConstraintLayout
   * containing every required child id.
   */
  @NonNull
  public static DialogContentLimitedWithFeatureBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails it holds the id that failed and the code
    // after the block can report it.
    int id;
    // Labeled block: any break jumps straight past the return to the error code below, so the
    // first missing view stops the remaining lookups.
    missingId: {
      id = R.id.background_image_view;
      // Searches the views under rootView for this id and returns null instead of throwing when
      // none matches; the result is assigned to the declared type, so a view of another class with
      // this id fails with a ClassCastException.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.button_ads;
      View buttonAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonAds == null) {
        break missingId;
      }

      id = R.id.button_ads_layout;
      ConstraintLayout buttonAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdsLayout == null) {
        break missingId;
      }

      id = R.id.button_premium;
      View buttonPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremium == null) {
        break missingId;
      }

      id = R.id.button_premium_blinked_border_view;
      View buttonPremiumBlinkedBorderView = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiumBlinkedBorderView == null) {
        break missingId;
      }

      id = R.id.button_premium_layout;
      ConstraintLayout buttonPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremiumLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc_ads_button_text_view;
      MaterialTextView descAdsButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (descAdsButtonTextView == null) {
        break missingId;
      }

      id = R.id.discount_premium_button_text_view;
      MaterialTextView discountPremiumButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPremiumButtonTextView == null) {
        break missingId;
      }

      // Lookups run in field order. If a layout lacked both feature_2_text_view and
      // feature_4_text_view, only feature_2_text_view would be reported, because the break happens
      // at the first failure.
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
      MaterialCardView featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_text_view;
      MaterialTextView featureTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (featureTitleTextView == null) {
        break missingId;
      }

      id = R.id.icon_premium_button_image_view;
      ImageView iconPremiumButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconPremiumButtonImageView == null) {
        break missingId;
      }

      id = R.id.offer_image_view;
      ImageView offerImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerImageView == null) {
        break missingId;
      }

      id = R.id.title_ads_button_text_view;
      MaterialTextView titleAdsButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleAdsButtonTextView == null) {
        break missingId;
      }

      id = R.id.title_image_view;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.title_premium_button_text_view;
      MaterialTextView titlePremiumButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (titlePremiumButtonTextView == null) {
        break missingId;
      }

      id = R.id.yearly_price_text_view;
      MaterialTextView yearlyPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast to ConstraintLayout
      // comes last, so a wrong root type surfaces as a ClassCastException only after every child
      // was found.
      return new DialogContentLimitedWithFeatureBinding((ConstraintLayout) rootView,
          backgroundImageView, buttonAds, buttonAdsLayout, buttonPremium,
          buttonPremiumBlinkedBorderView, buttonPremiumLayout, closeButton, descAdsButtonTextView,
          discountPremiumButtonTextView, feature1TextView, feature2TextView, feature3TextView,
          feature4TextView, featureLayout, featureTitleTextView, iconPremiumButtonImageView,
          offerImageView, titleAdsButtonTextView, titleImageView, titlePremiumButtonTextView,
          yearlyPriceTextView);
    }
    // getResourceName turns the failing int id into its full resource name; a missing close
    // button, for example, gives a name ending in id/close_button, which is far easier to trace
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though nothing was dereferenced, so callers catching a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
