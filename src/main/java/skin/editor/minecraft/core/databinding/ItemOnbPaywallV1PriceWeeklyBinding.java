/*
 * Wraps the item_onb_paywall_v_1_price_weekly layout, a ConstraintLayout with a background view
 * and three MaterialTextViews. inflate creates the tree from that layout and optionally attaches
 * it, then delegates to bind. bind looks up each child in a fixed order and either builds the
 * holder with all four views or throws, naming the first id it could not find. Callers fill the
 * text views through the public fields and get the root from getRoot.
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

import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.core.R;

public final class ItemOnbPaywallV1PriceWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any kind of view carrying background_view satisfies the lookup.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final MaterialTextView descTextView;

  @NonNull
  public final MaterialTextView perWeekTextView;

  @NonNull
  public final MaterialTextView weeklyPriceTextView;

  private ItemOnbPaywallV1PriceWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull MaterialTextView descTextView,
      @NonNull MaterialTextView perWeekTextView,
      @NonNull MaterialTextView weeklyPriceTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.descTextView = descTextView;
    this.perWeekTextView = perWeekTextView;
    this.weeklyPriceTextView = weeklyPriceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnbPaywallV1PriceWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnbPaywallV1PriceWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below, so passing a parent with false gives
    // the root sized layout params without attaching it.
    View root = inflater.inflate(R.layout.item_onb_paywall_v_1_price_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnbPaywallV1PriceWeeklyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is background, desc, per week, then weekly price. If desc_text_view and
    // weekly_price_text_view are both missing, the loop stops at desc, and the message names
    // desc_text_view.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      // findChildViewById returns a generic type, so a view with this id of a type other than
      // MaterialTextView causes a ClassCastException on assignment, not a null.
      MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.per_week_text_view;
      MaterialTextView perWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (perWeekTextView == null) {
        break missingId;
      }

      id = R.id.weekly_price_text_view;
      MaterialTextView weeklyPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPriceTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemOnbPaywallV1PriceWeeklyBinding((ConstraintLayout) rootView, backgroundView,
          descTextView, perWeekTextView, weeklyPriceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
