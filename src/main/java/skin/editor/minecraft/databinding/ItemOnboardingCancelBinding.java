/*
 * Binds the item_onboarding_cancel layout to an immutable holder with its ConstraintLayout root,
 * an ImageView and a TextView. Both inflate overloads inflate without attaching, add the root to
 * the parent when asked, and delegate to bind. bind looks up the two children in order and throws
 * with the name of the first id it cannot find.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class ItemOnboardingCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView restoreTextView;

  private ItemOnboardingCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull TextView restoreTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.restoreTextView = restoreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params, while the explicit
    // addView below controls attachment; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingCancelBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // The lookup is typed to ImageView by assignment, so a child with this id of another view
      // type fails with ClassCastException rather than the missing-view error.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.restore_text_view;
      TextView restoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (restoreTextView == null) {
        break missingId;
      }

      return new ItemOnboardingCancelBinding((ConstraintLayout) rootView, cancelButton,
          restoreTextView);
    }
    // Only reached through a break, so id is the resource id of the child that was not found,
    // cancel_button if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
