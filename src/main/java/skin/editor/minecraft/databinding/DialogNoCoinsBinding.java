/*
 * Wraps a view tree built from the dialog_no_coins layout, keeping its FrameLayout root and two
 * TextViews as fields. The inflate overloads build the tree and pass its root to bind, which looks
 * up each child by ID and either builds the binding or throws NullPointerException naming the
 * first absent view.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class DialogNoCoinsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textCurrentPencils;

  @NonNull
  public final TextView textDialogHint;

  private DialogNoCoinsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textCurrentPencils, @NonNull TextView textDialogHint) {
    this.rootView = rootView;
    this.textCurrentPencils = textCurrentPencils;
    this.textDialogHint = textDialogHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is forced off during inflation so parent only supplies layout parameters; the view is
   * added afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogNoCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoCoinsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; if only
    // text_dialog_hint is absent, the message names that resource.
    missingId: {
      id = R.id.text_current_pencils;
      TextView textCurrentPencils = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentPencils == null) {
        break missingId;
      }

      id = R.id.text_dialog_hint;
      TextView textDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (textDialogHint == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new DialogNoCoinsBinding((FrameLayout) rootView, textCurrentPencils, textDialogHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
