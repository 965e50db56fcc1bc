/*
 * Binds the dialog_discord_promo layout into an object holding its root ConstraintLayout plus four
 * required children: an ImageView, two MaterialButtons and a MaterialTextView. inflate inflates
 * without attaching, optionally adds the root to parent, then calls bind. bind resolves each child
 * by id and fails with a NullPointerException naming the first id it cannot find.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.R;

public final class DialogDiscordPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialTextView descTextView;

  /**
   * Only bind calls this, after every argument was checked for null, so the public fields are
   * never null.
   */
  private DialogDiscordPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull MaterialButton closeButton,
      @NonNull MaterialButton confirmButton, @NonNull MaterialTextView descTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.descTextView = descTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscordPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscordPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced false here, which allows a null parent; passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_discord_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscordPromoBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order, banner, close, confirm, desc; the first one that returns null
    // breaks out with id still set to it.
    missingId: {
      id = R.id.banner_image_view;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      return new DialogDiscordPromoBinding((ConstraintLayout) rootView, bannerImageView, closeButton,
          confirmButton, descTextView);
    }
    // Reached only through a break; resolving the id to its name gives messages such as one ending
    // in id/confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
