/*
 * Wraps the item_onb_paywall_v_1_price_yearly layout, a ConstraintLayout with a background view
 * and five text views. Two of them, best offer and description, are MaterialTextViews; the three
 * price and per-week views are plain TextViews. Both inflate overloads route through bind, which
 * resolves the six children by id in a fixed order and stores them in final fields. Any missing id
 * aborts binding with a NullPointerException that names that id.
 */
package skin.editor.minecraft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.core.R;

public final class ItemOnbPaywallV1PriceYearlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final MaterialTextView bestOfferTextView;

  @NonNull
  public final MaterialTextView descTextView;

  /**
   * Declared as TextView, unlike the two MaterialTextView fields, so the layout may place any
   * TextView subclass under this id. The same holds for the two price fields below.
   */
  @NonNull
  public final TextView perWeekTextView;

  @NonNull
  public final TextView weeklyPriceTextView;

  @NonNull
  public final TextView yearlyPriceTextView;

  private ItemOnbPaywallV1PriceYearlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull MaterialTextView bestOfferTextView,
      @NonNull MaterialTextView descTextView, @NonNull TextView perWeekTextView,
      @NonNull TextView weeklyPriceTextView, @NonNull TextView yearlyPriceTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bestOfferTextView = bestOfferTextView;
    this.descTextView = descTextView;
    this.perWeekTextView = perWeekTextView;
    this.weeklyPriceTextView = weeklyPriceTextView;
    this.yearlyPriceTextView = yearlyPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnbPaywallV1PriceYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnbPaywallV1PriceYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when attachToParent is false. It is added to only
    // when the flag is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_onb_paywall_v_1_price_yearly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnbPaywallV1PriceYearlyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background, best offer, desc, per week, weekly, yearly. Each break leaves id at
    // the failing entry. With every view present except weekly_price_text_view and
    // yearly_price_text_view, the exception names weekly_price_text_view, because that check comes
    // first.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.best_offer_text_view;
      // A view found under this id must be a MaterialTextView or a subclass. Otherwise the
      // implicit cast on assignment throws a ClassCastException, and the missing-view path is
      // never reached.
      MaterialTextView bestOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (bestOfferTextView == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.per_week_text_view;
      TextView perWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (perWeekTextView == null) {
        break missingId;
      }

      id = R.id.weekly_price_text_view;
      TextView weeklyPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPriceTextView == null) {
        break missingId;
      }

      id = R.id.yearly_price_text_view;
      TextView yearlyPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceTextView == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded. The root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemOnbPaywallV1PriceYearlyBinding((ConstraintLayout) rootView, backgroundView,
          bestOfferTextView, descTextView, perWeekTextView, weeklyPriceTextView,
          yearlyPriceTextView);
    }
    // The numeric id is turned into its resource name so that the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
