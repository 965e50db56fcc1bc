/*
 * Binds item_subscription_default, a ConstraintLayout root holding two plain Views, a Button and
 * two TextViews. inflate builds the tree, optionally attaches it, then defers to bind. bind
 * resolves the five children in a fixed order and throws naming the first missing id, so a
 * returned holder always has every field set. The fields are final and share the tree returned by
 * getRoot.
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

public final class ItemSubscriptionDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View blinkedBorderView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView trialTextView;

  private ItemSubscriptionDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull View blinkedBorderView, @NonNull Button buyButton,
      @NonNull TextView priceTextView, @NonNull TextView trialTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.blinkedBorderView = blinkedBorderView;
    this.buyButton = buyButton;
    this.priceTextView = priceTextView;
    this.trialTextView = trialTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the value bind receives; the parent,
    // if given, only shapes layout params, and addView needs it non-null.
    View root = inflater.inflate(R.layout.item_subscription_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionDefaultBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Order is background, blinked border, button, price, trial; the first one absent in that
      // order is the one reported.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.blinked_border_view;
      View blinkedBorderView = ViewBindings.findChildViewById(rootView, id);
      if (blinkedBorderView == null) {
        break missingId;
      }

      id = R.id.buy_button;
      // Assigning to Button casts the found view, so a non-Button child with the buy_button id
      // throws ClassCastException instead of the missing-view error.
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.trial_text_view;
      TextView trialTextView = ViewBindings.findChildViewById(rootView, id);
      if (trialTextView == null) {
        break missingId;
      }

      return new ItemSubscriptionDefaultBinding((ConstraintLayout) rootView, backgroundView,
          blinkedBorderView, buyButton, priceTextView, trialTextView);
    }
    // id holds the failed lookup's value, so missing trial_text_view alone gives a message ending
    // in id/trial_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
