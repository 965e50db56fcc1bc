/*
 * Binds the item_onboarding_3_valiant_c_yearly layout to a holder with direct references to its
 * ConstraintLayout root and six required children. Both inflate overloads create the tree, attach
 * it to the parent if asked, and pass the root to bind. bind resolves every child by id in a fixed
 * order and builds the holder only when all six exist; the first absent child raises an exception
 * naming its id. Once built, the final fields never change and point into the same tree that
 * getRoot returns.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class ItemOnboarding3ValiantCYearlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView bestOfferTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView perWeekTextView;

  @NonNull
  public final TextView weeklyPriceTextView;

  @NonNull
  public final TextView yearlyPriceTextView;

  private ItemOnboarding3ValiantCYearlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView bestOfferTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView perWeekTextView,
      @NonNull TextView weeklyPriceTextView, @NonNull TextView yearlyPriceTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bestOfferTextView = bestOfferTextView;
    this.descriptionTextView = descriptionTextView;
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
  public static ItemOnboarding3ValiantCYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboarding3ValiantCYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params. Attaching is
    // done by hand below, so the inflated root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_3_valiant_c_yearly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboarding3ValiantCYearlyBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when two children are missing the error names the earlier
      // one, here background_view before best_offer_text_view.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.best_offer_text_view;
      TextView bestOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (bestOfferTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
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

      // Reached only when all six lookups returned a view, so no field of the new holder is null.
      return new ItemOnboarding3ValiantCYearlyBinding((ConstraintLayout) rootView, backgroundView,
          bestOfferTextView, descriptionTextView, perWeekTextView, weeklyPriceTextView,
          yearlyPriceTextView);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full package:type/entry name, so the message ends in id/per_week_text_view when that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
