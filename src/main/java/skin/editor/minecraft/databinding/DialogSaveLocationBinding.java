/*
 * Binds the dialog_save_location layout, a ConstraintLayout root holding two TextViews named for
 * import and save. inflate produces the tree and hands it to bind, which requires both IDs and
 * throws NullPointerException naming the first it cannot find.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class DialogSaveLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view carrying button_import in the layout must be a TextView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView buttonImport;

  @NonNull
  public final TextView buttonSave;

  private DialogSaveLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonImport, @NonNull TextView buttonSave) {
    this.rootView = rootView;
    this.buttonImport = buttonImport;
    this.buttonSave = buttonSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflated root, not parent, is returned and later passed to bind.
    View root = inflater.inflate(R.layout.dialog_save_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // button_import is checked before button_save; if both are missing only button_import is
    // named.
    missingId: {
      id = R.id.button_import;
      TextView buttonImport = ViewBindings.findChildViewById(rootView, id);
      if (buttonImport == null) {
        break missingId;
      }

      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogSaveLocationBinding((ConstraintLayout) rootView, buttonImport, buttonSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
