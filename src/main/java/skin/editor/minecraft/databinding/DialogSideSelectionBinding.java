/*
 * Binds the dialog_side_selection layout, exposing a LinearLayout root and fifteen child views:
 * three RelativeLayouts named for back, left and right, plus six ImageViews and six TextViews
 * named for the front, back, left, right, top and bottom sides. Either inflate overload inflates
 * the layout and passes the root to bind, which looks up all fifteen IDs in a fixed order and
 * returns a binding only when every one is found; otherwise the first missing ID is named in a
 * NullPointerException.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class DialogSideSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only three btn fields exist, for back, left and right; there is none for front, top or bottom,
   * unlike the img and txt fields.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RelativeLayout btnLeft;

  @NonNull
  public final RelativeLayout btnRight;

  /**
   * Each img field pairs by side name with a txt field below; bind checks all six images before
   * any of the texts.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgFront;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTop;

  /**
   * The six txt fields follow the same side order as the images: back, bottom, front, left, right,
   * top.
   */
  @NonNull
  public final TextView txtSideBack;

  @NonNull
  public final TextView txtSideBottom;

  @NonNull
  public final TextView txtSideFront;

  @NonNull
  public final TextView txtSideLeft;

  @NonNull
  public final TextView txtSideRight;

  @NonNull
  public final TextView txtSideTop;

  /**
   * Parameter order must match the argument order used in bind, since neighbouring parameters
   * share a type and a swap would compile but bind the wrong view.
   */
  private DialogSideSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull RelativeLayout btnLeft,
      @NonNull RelativeLayout btnRight, @NonNull ImageView imgBack, @NonNull ImageView imgBottom,
      @NonNull ImageView imgFront, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ImageView imgTop, @NonNull TextView txtSideBack, @NonNull TextView txtSideBottom,
      @NonNull TextView txtSideFront, @NonNull TextView txtSideLeft, @NonNull TextView txtSideRight,
      @NonNull TextView txtSideTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imgBack = imgBack;
    this.imgBottom = imgBottom;
    this.imgFront = imgFront;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgTop = imgTop;
    this.txtSideBack = txtSideBack;
    this.txtSideBottom = txtSideBottom;
    this.txtSideFront = txtSideFront;
    this.txtSideLeft = txtSideLeft;
    this.txtSideRight = txtSideRight;
    this.txtSideTop = txtSideTop;
  }

  /**
   * Narrows the ViewBinding root to LinearLayout so callers get that type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must place getRoot() into a
   * container itself.
   */
  @NonNull
  public static DialogSideSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSideSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; if attach were passed through,
    // the inflater would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_side_selection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSideSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in order: btn_back, btn_left, btn_right, then img_back through img_top,
    // then txt_side_back through txt_side_top; e.g. if img_front and txt_side_top are both absent,
    // the search stops at img_front and only that name reaches the message.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_left;
      RelativeLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      RelativeLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      ImageView imgBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_front;
      ImageView imgFront = ViewBindings.findChildViewById(rootView, id);
      if (imgFront == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.txt_side_back;
      TextView txtSideBack = ViewBindings.findChildViewById(rootView, id);
      if (txtSideBack == null) {
        break missingId;
      }

      id = R.id.txt_side_bottom;
      TextView txtSideBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtSideBottom == null) {
        break missingId;
      }

      id = R.id.txt_side_front;
      TextView txtSideFront = ViewBindings.findChildViewById(rootView, id);
      if (txtSideFront == null) {
        break missingId;
      }

      id = R.id.txt_side_left;
      TextView txtSideLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtSideLeft == null) {
        break missingId;
      }

      id = R.id.txt_side_right;
      TextView txtSideRight = ViewBindings.findChildViewById(rootView, id);
      if (txtSideRight == null) {
        break missingId;
      }

      id = R.id.txt_side_top;
      TextView txtSideTop = ViewBindings.findChildViewById(rootView, id);
      if (txtSideTop == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new DialogSideSelectionBinding((LinearLayout) rootView, btnBack, btnLeft, btnRight,
          imgBack, imgBottom, imgFront, imgLeft, imgRight, imgTop, txtSideBack, txtSideBottom,
          txtSideFront, txtSideLeft, txtSideRight, txtSideTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
