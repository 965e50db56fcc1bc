/*
 * Gives typed access to the views of the view_fragment layout: a promotion area with its button,
 * icon and text, a background image, a redactor layout, a ViewRedactor and a MainSurfaceView, all
 * under a RelativeLayout root. The inflate overloads inflate the layout and pass its root to bind,
 * which finds all eight children or throws. The resulting object keeps those references final, and
 * getRoot returns the root it was built from.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;
import skin.editor.minecraft.gl.MainSurfaceView;
import skin.editor.minecraft.views.ViewRedactor;

public final class ViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout crosspromoLayout;

  /**
   * ViewRedactor and MainSurfaceView are project view classes. bind finds them the same way as the
   * platform widgets, so the layout must declare them with these exact ids.
   */
  @NonNull
  public final ViewRedactor imagePaintView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final Button promoButton;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final RelativeLayout redactorLayout;

  @NonNull
  public final MainSurfaceView surface;

  private ViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout crosspromoLayout, @NonNull ViewRedactor imagePaintView,
      @NonNull ImageView imgBg, @NonNull Button promoButton, @NonNull ImageView promoIcon,
      @NonNull TextView promoText, @NonNull RelativeLayout redactorLayout,
      @NonNull MainSurfaceView surface) {
    this.rootView = rootView;
    this.crosspromoLayout = crosspromoLayout;
    this.imagePaintView = imagePaintView;
    this.imgBg = imgBg;
    this.promoButton = promoButton;
    this.promoIcon = promoIcon;
    this.promoText = promoText;
    this.redactorLayout = redactorLayout;
    this.surface = surface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. id still holds that view's
    // id after the break, so the message names it. For example, if crosspromo_layout and
    // image_paint_view exist but img_bg does not, img_bg is reported.
    missingId: {
      id = R.id.crosspromo_layout;
      LinearLayout crosspromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (crosspromoLayout == null) {
        break missingId;
      }

      id = R.id.image_paint_view;
      ViewRedactor imagePaintView = ViewBindings.findChildViewById(rootView, id);
      if (imagePaintView == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.promo_button;
      Button promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promo_icon;
      ImageView promoIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.redactor_layout;
      RelativeLayout redactorLayout = ViewBindings.findChildViewById(rootView, id);
      if (redactorLayout == null) {
        break missingId;
      }

      id = R.id.surface;
      MainSurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new ViewFragmentBinding((RelativeLayout) rootView, crosspromoLayout, imagePaintView,
          imgBg, promoButton, promoIcon, promoText, redactorLayout, surface);
    }
    // The numeric id is turned into its resource name so the failure names the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
