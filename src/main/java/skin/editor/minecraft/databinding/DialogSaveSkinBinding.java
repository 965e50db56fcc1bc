/*
 * Binds the views of the dialog_save_skin layout to typed final fields: a FrameLayout root with an
 * import choice and a save choice, each a radio button with a description, plus title, confirm and
 * cancel texts and three dividers. inflate creates the layout and passes its root to bind. bind
 * resolves all eleven children by id and returns a binding, or throws with the resource name of
 * the first child that is absent.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import skin.editor.minecraft.R;

public final class DialogSaveSkinBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is a FrameLayout because bind casts the root it receives
   * to that type.
   */
  private final FrameLayout rootView;

  public final MaterialDivider bottomDivider;

  public final TextView cancelTextView;

  public final MaterialDivider centerDivider;

  public final TextView confirmTextView;

  public final TextView importDescTextView;

  public final RadioButton importRadioButton;

  public final RadioGroup radioGroup;

  public final TextView saveDescTextView;

  public final RadioButton saveRadioButton;

  public final TextView titleTextView;

  public final MaterialDivider topDivider;

  /**
   * Only bind calls this, and only after all eleven lookups succeeded, so every field is non-null.
   */
  private DialogSaveSkinBinding(FrameLayout rootView,
      MaterialDivider bottomDivider, TextView cancelTextView,
      MaterialDivider centerDivider, TextView confirmTextView,
      TextView importDescTextView, RadioButton importRadioButton,
      RadioGroup radioGroup, TextView saveDescTextView,
      RadioButton saveRadioButton, TextView titleTextView,
      MaterialDivider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelTextView = cancelTextView;
    this.centerDivider = centerDivider;
    this.confirmTextView = confirmTextView;
    this.importDescTextView = importDescTextView;
    this.importRadioButton = importRadioButton;
    this.radioGroup = radioGroup;
    this.saveDescTextView = saveDescTextView;
    this.saveRadioButton = saveRadioButton;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogSaveSkinBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means nothing is attached and the root's layout_* attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  public static DialogSaveSkinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's own root, so bind always gets
    // the FrameLayout and not parent.
    View root = inflater.inflate(R.layout.dialog_save_skin, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent causes a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSaveSkinBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id it searched for. Order
    // matters: if neither import_radio_button nor save_radio_button exists, only
    // import_radio_button is named.
    missingId: {
      id = R.id.bottom_divider;
      // Null when rootView has no child with this id; a child of the wrong type throws
      // ClassCastException here through the generic return.
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cancel_text_view;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.center_divider;
      MaterialDivider centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.import_desc_text_view;
      TextView importDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (importDescTextView == null) {
        break missingId;
      }

      id = R.id.import_radio_button;
      RadioButton importRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (importRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.save_desc_text_view;
      TextView saveDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveDescTextView == null) {
        break missingId;
      }

      id = R.id.save_radio_button;
      RadioButton saveRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (saveRadioButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new DialogSaveSkinBinding((FrameLayout) rootView, bottomDivider, cancelTextView,
          centerDivider, confirmTextView, importDescTextView, importRadioButton, radioGroup,
          saveDescTextView, saveRadioButton, titleTextView, topDivider);
    }
    // Converts the id into a readable package:type/entry name, for example
    // <package>:id/save_radio_button, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception ensures no DialogSaveSkinBinding is created with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
