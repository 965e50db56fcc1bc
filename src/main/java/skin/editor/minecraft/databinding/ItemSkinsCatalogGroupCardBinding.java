/*
 * Wraps the inflated group card layout and holds direct references to its root card, its image
 * view and its title text view, so callers skip repeated ID lookups. Both inflate methods inflate
 * the layout and hand the root to bind, which looks up each required child and throws if any is
 * absent; the private constructor is reached only through bind.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import skin.editor.minecraft.R;

public final class ItemSkinsCatalogGroupCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Points to the same object as rootView: bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final ImageView groupImageView;

  @NonNull
  public final TextView groupTitleTextView;

  private ItemSkinsCatalogGroupCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLayout, @NonNull ImageView groupImageView,
      @NonNull TextView groupTitleTextView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.groupImageView = groupImageView;
    this.groupTitleTextView = groupTitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinsCatalogGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinsCatalogGroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes it
    // return the inflated root rather than the parent; attaching is then done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_skins_catalog_group_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinsCatalogGroupCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    MaterialCardView cardLayout = (MaterialCardView) rootView;

    // Holds the ID most recently searched for; when a lookup returns null the break leaves the
    // block with id still naming that view, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.group_image_view;
      ImageView groupImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupImageView == null) {
        break missingId;
      }

      id = R.id.group_title_text_view;
      TextView groupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTextView == null) {
        break missingId;
      }

      return new ItemSkinsCatalogGroupCardBinding((MaterialCardView) rootView, cardLayout,
          groupImageView, groupTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
