/*
 * Binds the dialog_import_skin layout into an object holding its root ConstraintLayout and
 * thirteen required children: three MaterialDividers, two MaterialButtons, a RadioGroup, two
 * RadioButtons, a MaterialTextView and four plain TextViews. Either inflate method inflates the
 * layout and passes the root to bind. bind resolves every child by id before constructing the
 * object through the private constructor. If any child is absent it throws a NullPointerException
 * naming the first missing id, so no partly filled binding is ever returned.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.R;

public final class DialogImportSkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final MaterialDivider centerDivider;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton denyButton;

  /**
   * Exposed as its own field alongside radioGroup, so its checked state can be read or set
   * directly without looking it up through the group.
   */
  @NonNull
  public final RadioButton fromGalleryRadioButton;

  /**
   * A plain TextView rather than a MaterialTextView, unlike titleTextView; only TextView methods
   * are available through this field without a cast.
   */
  @NonNull
  public final TextView mySkinDescTextView;

  @NonNull
  public final TextView mySkinTitleTextView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView steveSkinDescTextView;

  @NonNull
  public final RadioButton steveSkinRadioButton;

  @NonNull
  public final TextView steveSkinTitleTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  @NonNull
  public final MaterialDivider topDivider;

  /**
   * Private constructor; bind passes the thirteen children in alphabetical order of their field
   * names, so a new view must go in the matching argument position in both places.
   */
  private DialogImportSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider bottomDivider, @NonNull MaterialDivider centerDivider,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton denyButton,
      @NonNull RadioButton fromGalleryRadioButton, @NonNull TextView mySkinDescTextView,
      @NonNull TextView mySkinTitleTextView, @NonNull RadioGroup radioGroup,
      @NonNull TextView steveSkinDescTextView, @NonNull RadioButton steveSkinRadioButton,
      @NonNull TextView steveSkinTitleTextView, @NonNull MaterialTextView titleTextView,
      @NonNull MaterialDivider topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.centerDivider = centerDivider;
    this.confirmButton = confirmButton;
    this.denyButton = denyButton;
    this.fromGalleryRadioButton = fromGalleryRadioButton;
    this.mySkinDescTextView = mySkinDescTextView;
    this.mySkinTitleTextView = mySkinTitleTextView;
    this.radioGroup = radioGroup;
    this.steveSkinDescTextView = steveSkinDescTextView;
    this.steveSkinRadioButton = steveSkinRadioButton;
    this.steveSkinTitleTextView = steveSkinTitleTextView;
    this.titleTextView = titleTextView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root gets no parent-derived layout
    // params and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false. The parent, if given, only supplies layout params, and
    // the real attachment is the addView below.
    View root = inflater.inflate(R.layout.dialog_import_skin, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportSkinBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below can name the view that failed.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // Returns null when no view under rootView has this id; the assignment to MaterialDivider
      // throws a ClassCastException if the match is another class.
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.center_divider;
      MaterialDivider centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deny_button;
      MaterialButton denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.from_gallery_radio_button;
      RadioButton fromGalleryRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fromGalleryRadioButton == null) {
        break missingId;
      }

      id = R.id.my_skin_desc_text_view;
      TextView mySkinDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (mySkinDescTextView == null) {
        break missingId;
      }

      id = R.id.my_skin_title_text_view;
      TextView mySkinTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mySkinTitleTextView == null) {
        break missingId;
      }

      // Example: a layout with no view carrying the radio_group id passes the seven checks before
      // this one, then breaks here with id equal to R.id.radio_group.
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
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded; the ConstraintLayout cast can still fail
      // if the root is some other ViewGroup.
      return new DialogImportSkinBinding((ConstraintLayout) rootView, bottomDivider, centerDivider,
          confirmButton, denyButton, fromGalleryRadioButton, mySkinDescTextView, mySkinTitleTextView,
          radioGroup, steveSkinDescTextView, steveSkinRadioButton, steveSkinTitleTextView,
          titleTextView, topDivider);
    }
    // Maps the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
