/*
 * Binds the six ImageViews of the dialog_part_selection layout, named for body, head, hands and
 * legs, under a LinearLayout root. Either inflate overload inflates the layout and routes the root
 * through bind, and bind can also be called on an already inflated view. bind checks the six IDs
 * in a fixed order and stops at the first one it cannot find.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class DialogPartSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six image fields are final and set once by the constructor; bind never passes null for any
   * of them.
   */
  @NonNull
  public final ImageView body;

  @NonNull
  public final ImageView handLeft;

  @NonNull
  public final ImageView handRight;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView legLeft;

  @NonNull
  public final ImageView legRight;

  private DialogPartSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView body,
      @NonNull ImageView handLeft, @NonNull ImageView handRight, @NonNull ImageView head,
      @NonNull ImageView legLeft, @NonNull ImageView legRight) {
    this.rootView = rootView;
    this.body = body;
    this.handLeft = handLeft;
    this.handRight = handRight;
    this.head = head;
    this.legLeft = legLeft;
    this.legRight = legRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root carries no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static DialogPartSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; adding to parent happens in the next step, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_part_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is body, hand_left, hand_right, head, leg_left, leg_right; when several are
    // absent only the first in that order is reported, e.g. with head and leg_right both missing
    // the message names head.
    missingId: {
      id = R.id.body;
      ImageView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.hand_left;
      ImageView handLeft = ViewBindings.findChildViewById(rootView, id);
      if (handLeft == null) {
        break missingId;
      }

      id = R.id.hand_right;
      ImageView handRight = ViewBindings.findChildViewById(rootView, id);
      if (handRight == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.leg_left;
      ImageView legLeft = ViewBindings.findChildViewById(rootView, id);
      if (legLeft == null) {
        break missingId;
      }

      id = R.id.leg_right;
      ImageView legRight = ViewBindings.findChildViewById(rootView, id);
      if (legRight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogPartSelectionBinding((LinearLayout) rootView, body, handLeft, handRight,
          head, legLeft, legRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
