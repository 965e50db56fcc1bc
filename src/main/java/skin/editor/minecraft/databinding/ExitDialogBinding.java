/*
 * Binds the exit_dialog layout, a LinearLayout root with one Button and two TextViews, to final
 * fields. inflate creates the layout, and bind looks up the three children in order, throwing with
 * the resource name of the first one that is absent.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class ExitDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button buttonCancel;

  public final TextView titleTextRate;

  public final TextView titleTextRate1;

  private ExitDialogBinding(LinearLayout rootView, Button buttonCancel,
      TextView titleTextRate, TextView titleTextRate1) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.titleTextRate = titleTextRate;
    this.titleTextRate1 = titleTextRate1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExitDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExitDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    // Attaching needs a non-null parent; the root is inflated unattached, so bind always receives
    // the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExitDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // Reached only after button_cancel was found; if this lookup fails, id names title_text_rate
      // in the message.
      id = R.id.title_text_rate;
      TextView titleTextRate = ViewBindings.findChildViewById(rootView, id);
      if (titleTextRate == null) {
        break missingId;
      }

      id = R.id.title_text_rate1;
      TextView titleTextRate1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTextRate1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind gets a root that is not a LinearLayout.
      return new ExitDialogBinding((LinearLayout) rootView, buttonCancel, titleTextRate,
          titleTextRate1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
