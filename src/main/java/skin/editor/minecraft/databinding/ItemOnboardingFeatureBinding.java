/*
 * Holds the three text views of the item_onboarding_feature layout under its ConstraintLayout
 * root. Callers reach it through inflate, which creates the tree and optionally attaches it, or
 * through bind on an existing root. bind checks each child in order and either returns a fully
 * populated holder or throws, so no field of a returned holder is null.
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

public final class ItemOnboardingFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feature1TextView;

  @NonNull
  public final TextView feature2TextView;

  @NonNull
  public final TextView feature3TextView;

  private ItemOnboardingFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feature1TextView, @NonNull TextView feature2TextView,
      @NonNull TextView feature3TextView) {
    this.rootView = rootView;
    this.feature1TextView = feature1TextView;
    this.feature2TextView = feature2TextView;
    this.feature3TextView = feature3TextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not turned into params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding_feature, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root equal to the inflated view; inflating
      // with attach set would hand back the parent instead, which bind could not cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingFeatureBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Children are checked feature 1, 2, then 3; if 2 and 3 are both absent, the exception names
      // feature_2_text_view.
      id = R.id.feature_1_text_view;
      TextView feature1TextView = ViewBindings.findChildViewById(rootView, id);
      if (feature1TextView == null) {
        break missingId;
      }

      id = R.id.feature_2_text_view;
      TextView feature2TextView = ViewBindings.findChildViewById(rootView, id);
      if (feature2TextView == null) {
        break missingId;
      }

      id = R.id.feature_3_text_view;
      TextView feature3TextView = ViewBindings.findChildViewById(rootView, id);
      if (feature3TextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemOnboardingFeatureBinding((ConstraintLayout) rootView, feature1TextView,
          feature2TextView, feature3TextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
