/*
 * Binds item_subscription_variant, a ConstraintLayout root with a plain background View, a Button
 * and two TextViews. inflate creates the tree and adds it to the parent only on request, then
 * calls bind. bind resolves the four children in order and returns an immutable holder only when
 * every one exists; otherwise it throws naming the first missing id.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class ItemSubscriptionVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView periodTextView;

  @NonNull
  public final TextView priceTextView;

  private ItemSubscriptionVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull Button buyButton, @NonNull TextView periodTextView,
      @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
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
  public static ItemSubscriptionVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to addView so the inflated root
    // itself goes to bind, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionVariantBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // Assigning to Button casts the found view, so a child of another type with buy_button
      // throws ClassCastException.
      id = R.id.buy_button;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.period_text_view;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      // price_text_view is also looked up by the default subscription binding; each search stays
      // under the root passed to this bind.
      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; every field has been checked non-null by this
      // point.
      return new ItemSubscriptionVariantBinding((ConstraintLayout) rootView, backgroundView,
          buyButton, periodTextView, priceTextView);
    }
    // Only reached through a break, so id names the first child not found, for example
    // period_text_view when background and button exist but the period text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
