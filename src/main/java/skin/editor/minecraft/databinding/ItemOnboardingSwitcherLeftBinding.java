/*
 * Binds item_onboarding_switcher_left, whose root is a LinearLayout holding a material switch and
 * a text view. inflate delegates to bind, which resolves both children in order and returns a
 * holder only when both exist. Otherwise it throws with the name of the first missing id.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import skin.editor.minecraft.R;

public final class ItemOnboardingSwitcherLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial enableTrialSwitch;

  @NonNull
  public final TextView enableTrialTextView;

  private ItemOnboardingSwitcherLeftBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial enableTrialSwitch, @NonNull TextView enableTrialTextView) {
    this.rootView = rootView;
    this.enableTrialSwitch = enableTrialSwitch;
    this.enableTrialTextView = enableTrialTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingSwitcherLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingSwitcherLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView attaches when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_switcher_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingSwitcherLeftBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.enable_trial_switch;
      // enable_trial_switch is also looked up by the right-side switcher binding, but each lookup
      // searches only under the root passed to its own bind.
      SwitchMaterial enableTrialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableTrialSwitch == null) {
        break missingId;
      }

      id = R.id.enable_trial_text_view;
      TextView enableTrialTextView = ViewBindings.findChildViewById(rootView, id);
      if (enableTrialTextView == null) {
        break missingId;
      }

      return new ItemOnboardingSwitcherLeftBinding((LinearLayout) rootView, enableTrialSwitch,
          enableTrialTextView);
    }
    // The missing child is reported as a NullPointerException with its full resource name, so the
    // message ends in id/enable_trial_text_view when only the switch was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
