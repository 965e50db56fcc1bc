/*
 * Holds typed references to the views of the item_onb_confirm_button_blinked layout, whose root is
 * a FrameLayout holding a MaterialButton and a BlinkedView. Both inflate overloads end in bind,
 * which resolves each child by id once and stores it in a final field, so callers read the views
 * without repeated lookups. If a child is missing, bind throws instead of returning a partly
 * filled holder.
 */
package skin.editor.minecraft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import skin.editor.minecraft.core.R;
import skin.editor.minecraft.core.customview.BlinkedView;

public final class ItemOnbConfirmButtonBlinkedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final BlinkedView confirmButtonBlinkedBorderView;

  private ItemOnbConfirmButtonBlinkedBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton confirmButton,
      @NonNull BlinkedView confirmButtonBlinkedBorderView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmButtonBlinkedBorderView = confirmButtonBlinkedBorderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnbConfirmButtonBlinkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnbConfirmButtonBlinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. The add happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_onb_confirm_button_blinked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnbConfirmButtonBlinkedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // message names the first missing view in lookup order. For example, with the button present
    // and the border view absent, the message ends with the resource name of
    // confirm_button_blinked_border_view.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_button_blinked_border_view;
      BlinkedView confirmButtonBlinkedBorderView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonBlinkedBorderView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout, or a ClassCastException is thrown
      // here.
      return new ItemOnbConfirmButtonBlinkedBinding((FrameLayout) rootView, confirmButton,
          confirmButtonBlinkedBorderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
