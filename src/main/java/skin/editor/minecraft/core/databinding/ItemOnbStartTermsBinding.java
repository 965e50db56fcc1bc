/*
 * Exposes the views of the item_onb_start_terms layout: two MaterialButtons for the privacy policy
 * and terms of use, and a MaterialTextView with the acceptance text. inflate creates the tree and
 * optionally adds it to a parent, then calls bind. bind resolves the three children by id in
 * order, returns an immutable holder, and throws when any of them is absent. The holder keeps no
 * state beyond the view references, so click handlers are set by the caller on the public fields.
 */
package skin.editor.minecraft.core.databinding;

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

import skin.editor.minecraft.core.R;

public final class ItemOnbStartTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton privacyPolicyButton;

  @NonNull
  public final MaterialTextView termsAcceptTextView;

  @NonNull
  public final MaterialButton termsOfUseButton;

  private ItemOnbStartTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton privacyPolicyButton,
      @NonNull MaterialTextView termsAcceptTextView,
      @NonNull MaterialButton termsOfUseButton) {
    this.rootView = rootView;
    this.privacyPolicyButton = privacyPolicyButton;
    this.termsAcceptTextView = termsAcceptTextView;
    this.termsOfUseButton = termsOfUseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnbStartTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnbStartTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent governs only the explicit addView below. Passing false with a parent still
    // gives the root layout params built from that parent.
    View root = inflater.inflate(R.layout.item_onb_start_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnbStartTermsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is privacy policy button, acceptance text, terms of use button. With the
    // privacy button present and the other two missing, the error reports terms_accept_text_view,
    // since the block exits at the first null.
    missingId: {
      id = R.id.privacy_policy_button;
      MaterialButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.terms_accept_text_view;
      MaterialTextView termsAcceptTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAcceptTextView == null) {
        break missingId;
      }

      id = R.id.terms_of_use_button;
      // The view with this id must be a MaterialButton. A different type makes the assignment
      // throw a ClassCastException, not the missing-view error.
      MaterialButton termsOfUseButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemOnbStartTermsBinding((ConstraintLayout) rootView, privacyPolicyButton,
          termsAcceptTextView, termsOfUseButton);
    }
    // Converts the id into its resource name so that the NullPointerException identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
