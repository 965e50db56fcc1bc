/*
 * Binds the skin_detail_fragment layout. inflate builds the tree, and bind finds the
 * ViewAutoFitRecycler under list_data and the ProgressBar under loading_data beneath the
 * LinearLayout root. list_data is checked first, so when both are absent only list_data is named
 * in the NullPointerException that ends binding.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;
import skin.editor.minecraft.views.ViewAutoFitRecycler;

@SuppressWarnings("all")
public final class SkinDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ViewAutoFitRecycler, so the view under list_data must be that class or a subclass;
   * a plain view of another class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ViewAutoFitRecycler listData;

  @NonNull
  public final ProgressBar loadingData;

  private SkinDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewAutoFitRecycler listData, @NonNull ProgressBar loadingData) {
    this.rootView = rootView;
    this.listData = listData;
    this.loadingData = loadingData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it is attached separately so
    // that bind sees the inflated top view.
    View root = inflater.inflate(R.layout.skin_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so when a lookup returns null the code after the block reports
    // exactly that id.
    missingId: {
      id = R.id.list_data;
      ViewAutoFitRecycler listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.loading_data;
      ProgressBar loadingData = ViewBindings.findChildViewById(rootView, id);
      if (loadingData == null) {
        break missingId;
      }

      // Runs only when both views were found, and requires the top view to be a LinearLayout for
      // the cast.
      return new SkinDetailFragmentBinding((LinearLayout) rootView, listData, loadingData);
    }
    // The resource name, for example one ending in id/loading_data, makes the missing view
    // identifiable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
