/*
 * Binds the saved_skin_item layout. inflate builds it from that resource, and bind finds four
 * views under the LinearLayout root: the TextViews date_text and skin_name_text and the ImageViews
 * popup_menu and skin_image. A returned binding holds all four non-null. The first id that cannot
 * be found, in the order date_text, popup_menu, skin_image, skin_name_text, ends binding with a
 * NullPointerException naming it.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

@SuppressWarnings("all")
public final class SavedSkinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView popupMenu;

  @NonNull
  public final ImageView skinImage;

  @NonNull
  public final TextView skinNameText;

  private SavedSkinItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView popupMenu, @NonNull ImageView skinImage, @NonNull TextView skinNameText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.popupMenu = popupMenu;
    this.skinImage = skinImage;
    this.skinNameText = skinNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedSkinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedSkinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below attaches the view,
    // and bind still receives the item's own top view.
    View root = inflater.inflate(R.layout.saved_skin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedSkinItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A lookup also fails with ClassCastException, not this path, when a view exists under the id
    // but is of another class than the declared field type.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.popup_menu;
      ImageView popupMenu = ViewBindings.findChildViewById(rootView, id);
      if (popupMenu == null) {
        break missingId;
      }

      id = R.id.skin_image;
      ImageView skinImage = ViewBindings.findChildViewById(rootView, id);
      if (skinImage == null) {
        break missingId;
      }

      id = R.id.skin_name_text;
      TextView skinNameText = ViewBindings.findChildViewById(rootView, id);
      if (skinNameText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the top view must be a LinearLayout for the
      // cast to pass.
      return new SavedSkinItemBinding((LinearLayout) rootView, dateText, popupMenu, skinImage,
          skinNameText);
    }
    // If, say, popup_menu and skin_image were both absent, the message would name only popup_menu,
    // because that check runs first and skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
