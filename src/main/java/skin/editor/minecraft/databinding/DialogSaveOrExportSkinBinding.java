/*
 * Binds the dialog_save_or_export_skin layout: a ConstraintLayout root with confirm and deny
 * buttons, a TextInputEditText and a title text view. Either inflate overload inflates the layout
 * and passes the root to bind, which resolves the four children in a fixed order, builds the
 * binding when all are present and otherwise throws NullPointerException naming the first absent
 * ID.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.R;

public final class DialogSaveOrExportSkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton denyButton;

  /**
   * editText is typed as TextInputEditText, so the view with ID edit_text must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final MaterialTextView titleTextView;

  private DialogSaveOrExportSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton denyButton,
      @NonNull TextInputEditText editText, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.denyButton = denyButton;
    this.editText = editText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false, leaving the new root detached and without container layout parameters.
   */
  @NonNull
  public static DialogSaveOrExportSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveOrExportSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the inflated root that bind expects.
    View root = inflater.inflate(R.layout.dialog_save_or_export_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveOrExportSkinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run confirm_button, deny_button, edit_text, title_text_view; with only edit_text
    // missing, id holds R.id.edit_text when the break lands after the block.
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

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogSaveOrExportSkinBinding((ConstraintLayout) rootView, confirmButton,
          denyButton, editText, titleTextView);
    }
    // The resource name replaces the bare integer ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
