/*
 * Wraps the dialog_redactor_reset layout, exposing its ConstraintLayout root, confirm and deny
 * buttons and a title text view. inflate builds the view tree and delegates to bind, which fetches
 * the three children by ID and fails with NullPointerException naming the first absent one.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.R;

public final class DialogRedactorResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton denyButton;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Private, so bind is the only place that creates instances, and it passes only non-null views.
   */
  private DialogRedactorResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton denyButton,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.denyButton = denyButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static DialogRedactorResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedactorResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; passing attachToParent straight to the inflater would
    // make it return parent instead of the inflated root.
    View root = inflater.inflate(R.layout.dialog_redactor_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedactorResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so the fall-through after a break still knows which view
    // was missing; e.g. a missing title_text_view gives a message with that resource name.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deny_button;
      MaterialButton denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ConstraintLayout.
      return new DialogRedactorResetBinding((ConstraintLayout) rootView, confirmButton, denyButton,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
