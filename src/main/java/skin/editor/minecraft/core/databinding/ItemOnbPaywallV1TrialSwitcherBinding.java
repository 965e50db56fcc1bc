/*
 * Binds the item_onb_paywall_v_1_trial_switcher layout: a ConstraintLayout root with a background
 * view, a MaterialTextView and a MaterialSwitch. inflate creates the tree and hands its root to
 * bind. bind resolves the three children by id and stores them in final fields, or throws with the
 * first missing id. Callers reach the switch through enableTrialSwitch, for example to read or set
 * its checked state.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.core.R;

public final class ItemOnbPaywallV1TrialSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final MaterialTextView descTextView;

  @NonNull
  public final MaterialSwitch enableTrialSwitch;

  private ItemOnbPaywallV1TrialSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull MaterialTextView descTextView,
      @NonNull MaterialSwitch enableTrialSwitch) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.descTextView = descTextView;
    this.enableTrialSwitch = enableTrialSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnbPaywallV1TrialSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnbPaywallV1TrialSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The addView call below is what
    // attaches the root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onb_paywall_v_1_trial_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnbPaywallV1TrialSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // The checks run background, desc, then switch. The first null leaves this block with id set
    // to that view's id, and that id becomes the error message.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.enable_trial_switch;
      // The view under enable_trial_switch must be a MaterialSwitch. Another type throws a
      // ClassCastException on this assignment and does not lead to the missing-view error.
      MaterialSwitch enableTrialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableTrialSwitch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemOnbPaywallV1TrialSwitcherBinding((ConstraintLayout) rootView, backgroundView,
          descTextView, enableTrialSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
