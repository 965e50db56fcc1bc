/*
 * Holds typed references for the item_sub_buy layout: a ConstraintLayout root with a background
 * view, a BlinkedView border, a MaterialButton and two MaterialTextViews for price and period.
 * Both inflate overloads produce the root from that layout and pass it to bind. bind looks up all
 * five children in a fixed order and stores them in final fields. If any one is missing, the whole
 * bind fails with a NullPointerException naming that id, so a returned holder always has every
 * view set.
 */
package skin.editor.minecraft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.core.R;
import skin.editor.minecraft.core.customview.BlinkedView;

public final class ItemSubBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only View is required here, so any widget type with the background_view id passes the lookup.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Resolved under blinked_border_view, which is a different id from the
   * confirm_button_blinked_border_view used for BlinkedView in the confirm button layouts.
   */
  @NonNull
  public final BlinkedView blinkedBorderView;

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final MaterialTextView periodTextView;

  @NonNull
  public final MaterialTextView priceTextView;

  private ItemSubBuyBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull BlinkedView blinkedBorderView, @NonNull MaterialButton buyButton,
      @NonNull MaterialTextView periodTextView, @NonNull MaterialTextView priceTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.blinkedBorderView = blinkedBorderView;
    this.buyButton = buyButton;
    this.periodTextView = periodTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach is false. The root joins the parent only
    // through addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubBuyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background, blinked border, buy button, period, price, and each null leaves the
    // block with id at the failing view. For example, if only price_text_view is absent, the first
    // four checks pass and the message names price_text_view.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.blinked_border_view;
      // The found view must be a BlinkedView or a subclass. Another type throws a
      // ClassCastException at this assignment.
      BlinkedView blinkedBorderView = ViewBindings.findChildViewById(rootView, id);
      if (blinkedBorderView == null) {
        break missingId;
      }

      id = R.id.buy_button;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.period_text_view;
      MaterialTextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      MaterialTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to pass.
      return new ItemSubBuyBinding((ConstraintLayout) rootView, backgroundView, blinkedBorderView,
          buyButton, periodTextView, priceTextView);
    }
    // getResourceName gives the package:type/entry form of the failing id, which is then used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
