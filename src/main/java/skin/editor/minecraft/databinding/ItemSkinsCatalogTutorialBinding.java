/*
 * Binds the tutorial item layout, whose only referenced view is its FrameLayout root; no child
 * views are looked up, so bind just wraps the root and inflate always goes through bind.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import skin.editor.minecraft.R;

public final class ItemSkinsCatalogTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSkinsCatalogTutorialBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinsCatalogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinsCatalogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skins_catalog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinsCatalogTutorialBinding bind(@NonNull View rootView) {
    // Needed because no lookup touches rootView here: casting null to FrameLayout succeeds, so
    // without this check a binding holding a null root could be built. A root that is not a
    // FrameLayout still fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSkinsCatalogTutorialBinding((FrameLayout) rootView);
  }
}
