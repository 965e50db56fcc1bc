/*
 * Binds item_onboarding_switcher_right, a ConstraintLayout root with a material switch, a text
 * view and a vertical Guideline. It looks up the same switch and text ids as the left-side
 * binding, plus the guideline. A layout without the guideline therefore fails to bind, even though
 * a guideline draws nothing. All three must be found, in order, before the immutable holder is
 * built.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import skin.editor.minecraft.R;

public final class ItemOnboardingSwitcherRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial enableTrialSwitch;

  @NonNull
  public final TextView enableTrialTextView;

  @NonNull
  public final Guideline verticalGuideline;

  private ItemOnboardingSwitcherRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial enableTrialSwitch, @NonNull TextView enableTrialTextView,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.enableTrialSwitch = enableTrialSwitch;
    this.enableTrialTextView = enableTrialTextView;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingSwitcherRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingSwitcherRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_onboarding_switcher_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingSwitcherRightBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.enable_trial_switch;
      SwitchMaterial enableTrialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableTrialSwitch == null) {
        break missingId;
      }

      id = R.id.enable_trial_text_view;
      TextView enableTrialTextView = ViewBindings.findChildViewById(rootView, id);
      if (enableTrialTextView == null) {
        break missingId;
      }

      // Checked last; when the switch and the text are present but the guideline is absent, the
      // error names vertical_guideline.
      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemOnboardingSwitcherRightBinding((ConstraintLayout) rootView, enableTrialSwitch,
          enableTrialTextView, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
