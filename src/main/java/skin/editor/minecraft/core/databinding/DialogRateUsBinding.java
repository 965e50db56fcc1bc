/*
 * Binds the rate-us dialog layout, a ConstraintLayout root with a title, a description and rate
 * and cancel buttons. inflate turns R.layout.dialog_rate_us into views and passes them to bind.
 * bind resolves the four children by id and fails with the name of the first one absent. Because
 * the constructor is private, every instance has all four fields non-null.
 */
package skin.editor.minecraft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.core.R;

public final class DialogRateUsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton cancelButton;

  public final MaterialTextView descTextView;

  public final MaterialButton rateButton;

  public final MaterialTextView titleTextView;

  private DialogRateUsBinding(ConstraintLayout rootView,
      MaterialButton cancelButton, MaterialTextView descTextView,
      MaterialButton rateButton, MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descTextView = descTextView;
    this.rateButton = rateButton;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRateUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRateUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflation, so bind always sees the layout's own root. A
    // true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRateUsBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order is cancel, description, rate, then title; the first null ends the search, so
      // only that view's name reaches the exception.
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.rate_button;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached when no lookup returned null; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogRateUsBinding((ConstraintLayout) rootView, cancelButton, descTextView,
          rateButton, titleTextView);
    }
    // id still holds the failed lookup's id, resolved to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
