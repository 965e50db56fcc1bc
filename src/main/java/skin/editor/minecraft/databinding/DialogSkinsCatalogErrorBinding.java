/*
 * Wraps the error dialog layout, rooted in a ConstraintLayout, and holds its confirm button, title
 * text view and description text view. A binding comes either from an inflate overload, which
 * inflates the layout, or from bind, which wraps a tree that is already inflated. Both paths end
 * in bind, which looks each view up once by id and throws an exception naming the first id it
 * cannot find.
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

public final class DialogSkinsCatalogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView descTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Private, so bind is the only caller, and every argument it passes has already passed a null
   * check.
   */
  private DialogSkinsCatalogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialTextView descTextView,
      @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.descTextView = descTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkinsCatalogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkinsCatalogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, because inflate with attach
    // true returns the parent, not the layout root that bind needs; the parent still supplies
    // LayoutParams. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_skins_catalog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkinsCatalogErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed;
    // reaching the return means all three were found.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DialogSkinsCatalogErrorBinding((ConstraintLayout) rootView, confirmButton,
          descTextView, titleTextView);
    }
    // getResourceName gives the full package:type/entry form, one ending in id/desc_text_view for
    // example, so the message shows which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
