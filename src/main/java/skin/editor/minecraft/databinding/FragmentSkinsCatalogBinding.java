/*
 * Binds the skins catalog layout, rooted in a ConstraintLayout, to its progress bar, search view
 * and two RecyclerViews. A binding comes either from an inflate overload or from bind on an
 * existing tree. Both reach bind, which looks the four views up once by id in a fixed order and
 * throws naming the first absent one, so a returned binding always holds all four.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class FragmentSkinsCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView skinsGroupRecyclerView;

  @NonNull
  public final RecyclerView skinsPreviewRecyclerView;

  /**
   * Private, so bind is the only caller. It passes the views positionally, and because the two
   * RecyclerViews share a type, swapping them would still compile while wiring each field to the
   * other list.
   */
  private FragmentSkinsCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressIndicator, @NonNull SearchView searchView,
      @NonNull RecyclerView skinsGroupRecyclerView,
      @NonNull RecyclerView skinsPreviewRecyclerView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.searchView = searchView;
    this.skinsGroupRecyclerView = skinsGroupRecyclerView;
    this.skinsPreviewRecyclerView = skinsPreviewRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinsCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinsCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand because inflate with attach true would return the parent rather than this
    // layout's root. attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_skins_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinsCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. For
    // example, if search_view is absent, both RecyclerView lookups are skipped and the message
    // names search_view.
    missingId: {
      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Typed as the androidx.appcompat SearchView, so the layout must use that class; the
      // framework android.widget.SearchView would throw ClassCastException here.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.skins_group_recycler_view;
      RecyclerView skinsGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skinsGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.skins_preview_recycler_view;
      RecyclerView skinsPreviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skinsPreviewRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise ClassCastException is thrown here, after
      // all four lookups have succeeded.
      return new FragmentSkinsCatalogBinding((ConstraintLayout) rootView, progressIndicator,
          searchView, skinsGroupRecyclerView, skinsPreviewRecyclerView);
    }
    // The message carries the full resource name, one ending in id/progress_indicator for example,
    // and callers see it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
