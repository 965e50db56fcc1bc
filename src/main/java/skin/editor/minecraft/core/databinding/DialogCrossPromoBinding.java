/*
 * Binds the cross-promo dialog layout: a ConstraintLayout root with a banner image, close and
 * confirm buttons and a description text. inflate builds the tree from R.layout.dialog_cross_promo
 * and delegates to bind. bind finds the four children by id and throws a NullPointerException
 * naming the first one missing. The private constructor leaves bind as the only way to create an
 * instance.
 */
package skin.editor.minecraft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.core.R;

public final class DialogCrossPromoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView bannerImageView;

  public final MaterialButton closeButton;

  public final MaterialButton confirmButton;

  public final MaterialTextView descTextView;

  private DialogCrossPromoBinding(ConstraintLayout rootView,
      ImageView bannerImageView, MaterialButton closeButton,
      MaterialButton confirmButton, MaterialTextView descTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.descTextView = descTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCrossPromoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCrossPromoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent afterwards, so bind gets the layout
    // root and not parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_cross_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCrossPromoBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked in this order, banner first and description last, and the first null stops the
      // search, so only that one view is reported even when several are absent.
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

      // All four lookups succeeded; the cast requires the layout to have a ConstraintLayout as its
      // root, otherwise it throws ClassCastException.
      return new DialogCrossPromoBinding((ConstraintLayout) rootView, bannerImageView, closeButton,
          confirmButton, descTextView);
    }
    // Runs only after a break; id is the one whose lookup failed, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
