/*
 * Binds the fragment_cross_promo layout to final fields: a ConstraintLayout root with a download
 * Button, a CardView, a Guideline, a close image, a rounded banner image and a description text.
 * inflate builds the layout and passes its root to bind. bind resolves each child by its
 * camel-case id and returns a binding only if all six exist; otherwise it throws naming the first
 * id that failed.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import skin.editor.minecraft.R;

public final class FragmentCrossPromoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button buttonDownload;

  public final CardView cardForm;

  /**
   * A Guideline is a ConstraintLayout positioning aid that draws nothing, but it is required here
   * like any other child.
   */
  public final Guideline centerGuideline;

  public final AppCompatImageView close;

  public final RoundedImageView imageViewBanner;

  public final AppCompatTextView textViewDescription;

  /**
   * Private, so bindings exist only through bind, with all six views present.
   */
  private FragmentCrossPromoBinding(ConstraintLayout rootView,
      Button buttonDownload, CardView cardForm,
      Guideline centerGuideline, AppCompatImageView close,
      RoundedImageView imageViewBanner, AppCompatTextView textViewDescription) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.cardForm = cardForm;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.imageViewBanner = imageViewBanner;
    this.textViewDescription = textViewDescription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCrossPromoBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and its layout_* attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  public static FragmentCrossPromoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding's root is this layout's ConstraintLayout, not parent; a
    // given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_cross_promo, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCrossPromoBinding bind(View rootView) {
    int id;
    // Each lookup writes id first, so breaking out leaves id set to the missing view. For example,
    // a layout without close reports id/close, and the imageViewBanner and textViewDescription
    // checks never run.
    missingId: {
      id = R.id.buttonDownload;
      // Null if no descendant has this id; a view of another class throws ClassCastException at
      // this typed assignment.
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.cardForm;
      CardView cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      RoundedImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentCrossPromoBinding((ConstraintLayout) rootView, buttonDownload, cardForm,
          centerGuideline, close, imageViewBanner, textViewDescription);
    }
    // getResourceName yields the package:type/entry name of the missing id, such as
    // <package>:id/close, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
