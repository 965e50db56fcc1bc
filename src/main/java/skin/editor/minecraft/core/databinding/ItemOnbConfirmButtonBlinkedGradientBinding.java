/*
 * Gives typed access to the item_onb_confirm_button_blinked_gradient layout: a FrameLayout root
 * with a MaterialButton and a BlinkedView border. The layout's ids match the non-gradient confirm
 * button layout, so the fields have the same names, but the layout resource differs. inflate
 * builds the view tree and passes its root to bind, which fills the final fields or throws when an
 * id cannot be found.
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

public final class ItemOnbConfirmButtonBlinkedGradientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final BlinkedView confirmButtonBlinkedBorderView;

  private ItemOnbConfirmButtonBlinkedGradientBinding(@NonNull FrameLayout rootView,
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
  public static ItemOnbConfirmButtonBlinkedGradientBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from. Whoever adds
    // the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnbConfirmButtonBlinkedGradientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point, so attaching happens separately. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_onb_confirm_button_blinked_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnbConfirmButtonBlinkedGradientBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the border view. When both are absent, the exception therefore
    // reports confirm_button, because the first break leaves id at that value.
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

      return new ItemOnbConfirmButtonBlinkedGradientBinding((FrameLayout) rootView, confirmButton,
          confirmButtonBlinkedBorderView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which keeps the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
