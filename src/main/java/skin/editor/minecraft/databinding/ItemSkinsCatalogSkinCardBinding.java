/*
 * Wraps the inflated skin card layout, exposing the root card together with a price icon, a
 * preview image and a title text view as fields. inflate produces the root and always routes it
 * through bind, which finds the three children in turn and builds the binding only when all are
 * present, otherwise throwing with the missing ID's name.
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

public final class ItemSkinsCatalogSkinCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; the root is cast to MaterialCardView up front, so a root of any other
   * type fails with ClassCastException before any child lookup.
   */
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final ImageView iconSkinPrice;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView skinTitleTextView;

  private ItemSkinsCatalogSkinCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLayout, @NonNull ImageView iconSkinPrice,
      @NonNull ImageView imagePreview, @NonNull TextView skinTitleTextView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iconSkinPrice = iconSkinPrice;
    this.imagePreview = imagePreview;
    this.skinTitleTextView = skinTitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinsCatalogSkinCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root receives no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkinsCatalogSkinCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skins_catalog_skin_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinsCatalogSkinCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    MaterialCardView cardLayout = (MaterialCardView) rootView;

    int id;
    // Lookups run in alphabetical order of ID names; the first one not found ends the block early
    // and is the only one reported, even if later ones are missing too.
    missingId: {
      id = R.id.icon_skin_price;
      ImageView iconSkinPrice = ViewBindings.findChildViewById(rootView, id);
      if (iconSkinPrice == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.skin_title_text_view;
      TextView skinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (skinTitleTextView == null) {
        break missingId;
      }

      return new ItemSkinsCatalogSkinCardBinding((MaterialCardView) rootView, cardLayout,
          iconSkinPrice, imagePreview, skinTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view, e.g. ending in id/image_preview when the preview image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
