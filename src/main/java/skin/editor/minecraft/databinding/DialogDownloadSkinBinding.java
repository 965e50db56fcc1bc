/*
 * Binds the views of the dialog_download_skin layout to typed final fields: a FrameLayout root
 * with two radio choices, each with title and description texts, plus confirm and cancel texts, a
 * title and three dividers. inflate builds the layout and hands its root to bind. bind looks up
 * every required child by id, and either constructs the binding or throws naming the first view it
 * could not find.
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

public final class DialogDownloadSkinBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot; typed as FrameLayout because bind
   * casts the root to it.
   */
  private final FrameLayout rootView;

  public final MaterialDivider bottomDivider;

  public final TextView cancelTextView;

  public final MaterialDivider centerDivider;

  public final TextView confirmTextView;

  public final TextView mySkinDescTextView;

  public final RadioButton mySkinRadioButton;

  public final TextView mySkinTitleTextView;

  public final RadioGroup radioGroup;

  public final TextView steveSkinDescTextView;

  public final RadioButton steveSkinRadioButton;

  public final TextView steveSkinTitleTextView;

  public final TextView titleTextView;

  public final MaterialDivider topDivider;

  /**
   * Private, so instances come only from bind after every view has been found, which means no
   * field is ever null.
   */
  private DialogDownloadSkinBinding(FrameLayout rootView,
      MaterialDivider bottomDivider, TextView cancelTextView,
      MaterialDivider centerDivider, TextView confirmTextView,
      TextView mySkinDescTextView, RadioButton mySkinRadioButton,
      TextView mySkinTitleTextView, RadioGroup radioGroup,
      TextView steveSkinDescTextView, RadioButton steveSkinRadioButton,
      TextView steveSkinTitleTextView, TextView titleTextView,
      MaterialDivider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cancelTextView = cancelTextView;
    this.centerDivider = centerDivider;
    this.confirmTextView = confirmTextView;
    this.mySkinDescTextView = mySkinDescTextView;
    this.mySkinRadioButton = mySkinRadioButton;
    this.mySkinTitleTextView = mySkinTitleTextView;
    this.radioGroup = radioGroup;
    this.steveSkinDescTextView = steveSkinDescTextView;
    this.steveSkinRadioButton = steveSkinRadioButton;
    this.steveSkinTitleTextView = steveSkinTitleTextView;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogDownloadSkinBinding inflate(LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root element's layout_* attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogDownloadSkinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root rather
    // than the parent; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_download_skin, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDownloadSkinBinding bind(View rootView) {
    // Holds the id currently being searched, so after a break it names the view that was not
    // found.
    int id;
    // Any missing view breaks out of this labeled block and skips the return below. Lookups run in
    // a fixed order, so only the first absent id is reported: a layout lacking both radio_group
    // and top_divider reports radio_group.
    missingId: {
      id = R.id.bottom_divider;
      // Null means no view with this id exists under rootView; a view of a different type fails
      // the generic cast with ClassCastException at this assignment.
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

      id = R.id.my_skin_desc_text_view;
      TextView mySkinDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (mySkinDescTextView == null) {
        break missingId;
      }

      id = R.id.my_skin_radio_button;
      RadioButton mySkinRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mySkinRadioButton == null) {
        break missingId;
      }

      id = R.id.my_skin_title_text_view;
      TextView mySkinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mySkinTitleTextView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.steve_skin_desc_text_view;
      TextView steveSkinDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (steveSkinDescTextView == null) {
        break missingId;
      }

      id = R.id.steve_skin_radio_button;
      RadioButton steveSkinRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (steveSkinRadioButton == null) {
        break missingId;
      }

      id = R.id.steve_skin_title_text_view;
      TextView steveSkinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (steveSkinTitleTextView == null) {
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

      // The cast throws ClassCastException if bind is handed a root that is not a FrameLayout.
      return new DialogDownloadSkinBinding((FrameLayout) rootView, bottomDivider, cancelTextView,
          centerDivider, confirmTextView, mySkinDescTextView, mySkinRadioButton,
          mySkinTitleTextView, radioGroup, steveSkinDescTextView, steveSkinRadioButton,
          steveSkinTitleTextView, titleTextView, topDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // <package>:id/radio_group, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by throwing rather than returning null, so callers never receive a
    // half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
