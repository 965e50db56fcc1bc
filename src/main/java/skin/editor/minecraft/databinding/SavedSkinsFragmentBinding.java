/*
 * Binds the saved_skins_fragment layout, whose LinearLayout top view must contain a RecyclerView
 * under saved_skins_recycler_view. inflate builds the tree and passes it to bind. bind either
 * returns a holder with both views or throws a NullPointerException naming the missing id.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

@SuppressWarnings("all")
public final class SavedSkinsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView savedSkinsRecyclerView;

  private SavedSkinsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView savedSkinsRecyclerView) {
    this.rootView = rootView;
    this.savedSkinsRecyclerView = savedSkinsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedSkinsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedSkinsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the inflated top view rather than the parent;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.saved_skins_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedSkinsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one lookup, a break here can only mean saved_skins_recycler_view is missing, and id
    // still holds that value.
    missingId: {
      id = R.id.saved_skins_recycler_view;
      RecyclerView savedSkinsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedSkinsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout, or ClassCastException is thrown
      // despite the successful lookup.
      return new SavedSkinsFragmentBinding((LinearLayout) rootView, savedSkinsRecyclerView);
    }
    // getResourceName gives the id's full package:type/entry name, so the message ends in
    // id/saved_skins_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
