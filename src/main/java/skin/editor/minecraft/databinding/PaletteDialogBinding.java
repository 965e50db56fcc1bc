/*
 * Binds the palette dialog layout: a LinearLayout root holding a cancel button, a title text and
 * four palette text views. bind searches the root for each of the six children in alphabetical ID
 * order and builds the binding once all are found, throwing a NullPointerException with the
 * missing ID's name otherwise.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class PaletteDialogBinding implements ViewBinding {
  /**
   * Unlike the card bindings, no public field aliases the root; it is reachable only through
   * getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView darkPalette;

  @NonNull
  public final TextView gradientPalette;

  @NonNull
  public final TextView lightPalette;

  @NonNull
  public final TextView standartPalette;

  @NonNull
  public final TextView titleText;

  private PaletteDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull TextView darkPalette, @NonNull TextView gradientPalette,
      @NonNull TextView lightPalette, @NonNull TextView standartPalette,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.darkPalette = darkPalette;
    this.gradientPalette = gradientPalette;
    this.lightPalette = lightPalette;
    this.standartPalette = standartPalette;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaletteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaletteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.palette_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaletteDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break straight to the error path, with id left
    // naming the view that was not found.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.dark_palette;
      TextView darkPalette = ViewBindings.findChildViewById(rootView, id);
      if (darkPalette == null) {
        break missingId;
      }

      id = R.id.gradient_palette;
      TextView gradientPalette = ViewBindings.findChildViewById(rootView, id);
      if (gradientPalette == null) {
        break missingId;
      }

      id = R.id.light_palette;
      TextView lightPalette = ViewBindings.findChildViewById(rootView, id);
      if (lightPalette == null) {
        break missingId;
      }

      id = R.id.standart_palette;
      TextView standartPalette = ViewBindings.findChildViewById(rootView, id);
      if (standartPalette == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups, so a root of another
      // type with every child present still fails, with ClassCastException instead of the
      // missing-ID error.
      return new PaletteDialogBinding((LinearLayout) rootView, buttonCancel, darkPalette,
          gradientPalette, lightPalette, standartPalette, titleText);
    }
    // getResourceName yields the full package:type/entry name, so e.g. a dialog layout without
    // title_text produces a message ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
