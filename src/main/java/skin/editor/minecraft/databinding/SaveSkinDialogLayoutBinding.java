/*
 * Binds the save_skin_dialog_layout. inflate builds the tree from that resource, and bind finds
 * the EditText under enter_name_edit_text and the TextView under textView beneath the LinearLayout
 * root. The two lookups run in that order and stop at the first missing id, which is reported by
 * resource name in a NullPointerException.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

@SuppressWarnings("all")
public final class SaveSkinDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText enterNameEditText;

  @NonNull
  public final TextView textView;

  private SaveSkinDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText enterNameEditText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.enterNameEditText = enterNameEditText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveSkinDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveSkinDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new top view rather than the parent;
    // attaching follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.save_skin_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveSkinDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being searched, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.enter_name_edit_text;
      EditText enterNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterNameEditText == null) {
        break missingId;
      }

      // The resource id is literally textView, so the field name matches it rather than describing
      // the view's role.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; if it is not,
      // ClassCastException is thrown even though both children were found.
      return new SaveSkinDialogLayoutBinding((LinearLayout) rootView, enterNameEditText, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
