/*
 * Gives typed access to the views of the redactor_fragment layout. inflate builds the view tree
 * from that resource and hands its top view to bind. bind looks up each of the 40 required child
 * views by id and builds a holder whose public final fields point at them. The lookups run one at
 * a time in a fixed order and stop at the first id that is absent, throwing with that id's
 * resource name, so a returned binding never holds a null view. getRoot returns the
 * CoordinatorLayout at the top of the tree, the same view that was passed to bind.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;
import skin.editor.minecraft.gl.MainSurfaceView;
import skin.editor.minecraft.views.ViewRedactor;

/**
 * Every field is assigned once in the private constructor, and only bind calls that constructor,
 * so instances come only from bind or from inflate, which ends in bind.
 */
@SuppressWarnings("all")
public final class RedactorFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bgLeft;

  @NonNull
  public final ImageView bgRight;

  @NonNull
  public final RadioButton btnBrush;

  @NonNull
  public final LinearLayout btnChooseOverlay;

  @NonNull
  public final ImageView btnChooseOverlayImage;

  @NonNull
  public final LinearLayout btnChoosePart;

  @NonNull
  public final RadioButton btnEraser;

  @NonNull
  public final LinearLayout btnFastRotateBottom;

  @NonNull
  public final LinearLayout btnFastRotateLeft;

  @NonNull
  public final LinearLayout btnFastRotateRight;

  @NonNull
  public final LinearLayout btnFastRotateTop;

  @NonNull
  public final RadioButton btnFilling;

  @NonNull
  public final RadioButton btnGrid;

  /**
   * Bound from the id btn_grid1 as a LinearLayout, separate from the RadioButton btnGrid bound
   * from btn_grid.
   */
  @NonNull
  public final LinearLayout btnGrid1;

  @NonNull
  public final TextView btnModeFull;

  @NonNull
  public final TextView btnModeMix;

  @NonNull
  public final LinearLayout btnPalette;

  @NonNull
  public final RadioButton btnPipette;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final ImageView btnRotateModel;

  @NonNull
  public final LinearLayout btnSaveSkin;

  @NonNull
  public final TextView btnSize1px;

  @NonNull
  public final TextView btnSize4px;

  @NonNull
  public final TextView btnSizeAll;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final ImageView btnViewMode;

  /**
   * Declared as ViewRedactor, so the view found under image_paint_view must be that class or a
   * subclass, or bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ViewRedactor imagePaintView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView preload;

  @NonNull
  public final RelativeLayout redactorLayout;

  /**
   * Found by the id root somewhere beneath the top view; it is a RelativeLayout and is not
   * rootView, which is the CoordinatorLayout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout secondToolLayoutNew;

  @NonNull
  public final LinearLayout secondToolMode;

  @NonNull
  public final LinearLayout secondToolSize;

  @NonNull
  public final RelativeLayout setBgLayout;

  @NonNull
  public final MainSurfaceView surface;

  @NonNull
  public final TextView titleBg;

  @NonNull
  public final LinearLayout toolLayout;

  @NonNull
  public final LinearLayout toolLayout2;

  @NonNull
  public final RadioGroup toolsGroup;

  /**
   * Private so that instances come only through bind, which has already checked every argument for
   * null; the parameters follow the same order as the fields and the lookups.
   */
  private RedactorFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView bgLeft,
      @NonNull ImageView bgRight, @NonNull RadioButton btnBrush,
      @NonNull LinearLayout btnChooseOverlay, @NonNull ImageView btnChooseOverlayImage,
      @NonNull LinearLayout btnChoosePart, @NonNull RadioButton btnEraser,
      @NonNull LinearLayout btnFastRotateBottom, @NonNull LinearLayout btnFastRotateLeft,
      @NonNull LinearLayout btnFastRotateRight, @NonNull LinearLayout btnFastRotateTop,
      @NonNull RadioButton btnFilling, @NonNull RadioButton btnGrid,
      @NonNull LinearLayout btnGrid1, @NonNull TextView btnModeFull, @NonNull TextView btnModeMix,
      @NonNull LinearLayout btnPalette, @NonNull RadioButton btnPipette,
      @NonNull ImageButton btnRedo, @NonNull ImageView btnRotateModel,
      @NonNull LinearLayout btnSaveSkin, @NonNull TextView btnSize1px, @NonNull TextView btnSize4px,
      @NonNull TextView btnSizeAll, @NonNull ImageButton btnUndo, @NonNull ImageView btnViewMode,
      @NonNull ViewRedactor imagePaintView, @NonNull ImageView imgBg, @NonNull ImageView preload,
      @NonNull RelativeLayout redactorLayout, @NonNull RelativeLayout root,
      @NonNull LinearLayout secondToolLayoutNew, @NonNull LinearLayout secondToolMode,
      @NonNull LinearLayout secondToolSize, @NonNull RelativeLayout setBgLayout,
      @NonNull MainSurfaceView surface, @NonNull TextView titleBg,
      @NonNull LinearLayout toolLayout, @NonNull LinearLayout toolLayout2,
      @NonNull RadioGroup toolsGroup) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.btnBrush = btnBrush;
    this.btnChooseOverlay = btnChooseOverlay;
    this.btnChooseOverlayImage = btnChooseOverlayImage;
    this.btnChoosePart = btnChoosePart;
    this.btnEraser = btnEraser;
    this.btnFastRotateBottom = btnFastRotateBottom;
    this.btnFastRotateLeft = btnFastRotateLeft;
    this.btnFastRotateRight = btnFastRotateRight;
    this.btnFastRotateTop = btnFastRotateTop;
    this.btnFilling = btnFilling;
    this.btnGrid = btnGrid;
    this.btnGrid1 = btnGrid1;
    this.btnModeFull = btnModeFull;
    this.btnModeMix = btnModeMix;
    this.btnPalette = btnPalette;
    this.btnPipette = btnPipette;
    this.btnRedo = btnRedo;
    this.btnRotateModel = btnRotateModel;
    this.btnSaveSkin = btnSaveSkin;
    this.btnSize1px = btnSize1px;
    this.btnSize4px = btnSize4px;
    this.btnSizeAll = btnSizeAll;
    this.btnUndo = btnUndo;
    this.btnViewMode = btnViewMode;
    this.imagePaintView = imagePaintView;
    this.imgBg = imgBg;
    this.preload = preload;
    this.redactorLayout = redactorLayout;
    this.root = root;
    this.secondToolLayoutNew = secondToolLayoutNew;
    this.secondToolMode = secondToolMode;
    this.secondToolSize = secondToolSize;
    this.setBgLayout = setBgLayout;
    this.surface = surface;
    this.titleBg = titleBg;
    this.toolLayout = toolLayout;
    this.toolLayout2 = toolLayout2;
    this.toolsGroup = toolsGroup;
  }

  /**
   * Returns the exact view given to bind, already cast, and the same instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the top view gets no layout params from a container and is
   * attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static RedactorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView would otherwise
   * throw NullPointerException.
   */
  @NonNull
  public static RedactorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below. With
    // attachToRoot true, LayoutInflater returns the parent instead of the inflated view, and bind
    // would then search the wrong tree. Passing parent here still lets the inflater build layout
    // params for the new top view.
    View root = inflater.inflate(R.layout.redactor_fragment, parent, false);
    if (attachToParent) {
      // Runs only after inflation succeeded, so a parent never receives a view that failed to
      // inflate; bind itself does not depend on the view being attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating, so it also works on a tree inflated elsewhere. Each lookup uses
   * ViewBindings.findChildViewById, which searches the views beneath rootView and returns null
   * when the id is absent. Its generic result is cast on assignment, so a view with the right id
   * but the wrong class throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static RedactorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching and breaks out on null. Falling out of the
    // block therefore leaves id naming the view that was not found. The success path returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      // Order matters for the message: if both bg_left and surface were absent, only bg_left would
      // be reported, because the first break skips every later check.
      id = R.id.bg_left;
      ImageView bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bg_right;
      ImageView bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      id = R.id.btn_brush;
      RadioButton btnBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnBrush == null) {
        break missingId;
      }

      id = R.id.btn_choose_overlay;
      LinearLayout btnChooseOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseOverlay == null) {
        break missingId;
      }

      id = R.id.btn_choose_overlay_image;
      ImageView btnChooseOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseOverlayImage == null) {
        break missingId;
      }

      id = R.id.btn_choose_part;
      LinearLayout btnChoosePart = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePart == null) {
        break missingId;
      }

      id = R.id.btn_eraser;
      RadioButton btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btn_fast_rotate_bottom;
      LinearLayout btnFastRotateBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnFastRotateBottom == null) {
        break missingId;
      }

      id = R.id.btn_fast_rotate_left;
      LinearLayout btnFastRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnFastRotateLeft == null) {
        break missingId;
      }

      id = R.id.btn_fast_rotate_right;
      LinearLayout btnFastRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (btnFastRotateRight == null) {
        break missingId;
      }

      id = R.id.btn_fast_rotate_top;
      LinearLayout btnFastRotateTop = ViewBindings.findChildViewById(rootView, id);
      if (btnFastRotateTop == null) {
        break missingId;
      }

      id = R.id.btn_filling;
      RadioButton btnFilling = ViewBindings.findChildViewById(rootView, id);
      if (btnFilling == null) {
        break missingId;
      }

      id = R.id.btn_grid;
      RadioButton btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btn_grid1;
      LinearLayout btnGrid1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid1 == null) {
        break missingId;
      }

      id = R.id.btn_mode_full;
      TextView btnModeFull = ViewBindings.findChildViewById(rootView, id);
      if (btnModeFull == null) {
        break missingId;
      }

      id = R.id.btn_mode_mix;
      TextView btnModeMix = ViewBindings.findChildViewById(rootView, id);
      if (btnModeMix == null) {
        break missingId;
      }

      id = R.id.btn_palette;
      LinearLayout btnPalette = ViewBindings.findChildViewById(rootView, id);
      if (btnPalette == null) {
        break missingId;
      }

      id = R.id.btn_pipette;
      RadioButton btnPipette = ViewBindings.findChildViewById(rootView, id);
      if (btnPipette == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      ImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_rotate_model;
      ImageView btnRotateModel = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateModel == null) {
        break missingId;
      }

      id = R.id.btn_save_skin;
      LinearLayout btnSaveSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSkin == null) {
        break missingId;
      }

      id = R.id.btn_size_1px;
      TextView btnSize1px = ViewBindings.findChildViewById(rootView, id);
      if (btnSize1px == null) {
        break missingId;
      }

      id = R.id.btn_size_4px;
      TextView btnSize4px = ViewBindings.findChildViewById(rootView, id);
      if (btnSize4px == null) {
        break missingId;
      }

      id = R.id.btn_size_all;
      TextView btnSizeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSizeAll == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btn_view_mode;
      ImageView btnViewMode = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMode == null) {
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

      id = R.id.preload;
      ImageView preload = ViewBindings.findChildViewById(rootView, id);
      if (preload == null) {
        break missingId;
      }

      id = R.id.redactor_layout;
      RelativeLayout redactorLayout = ViewBindings.findChildViewById(rootView, id);
      if (redactorLayout == null) {
        break missingId;
      }

      // Looks for a child whose id is root; the top view passed in is not matched by this search.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.second_tool_layout_new;
      LinearLayout secondToolLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (secondToolLayoutNew == null) {
        break missingId;
      }

      id = R.id.second_tool_mode;
      LinearLayout secondToolMode = ViewBindings.findChildViewById(rootView, id);
      if (secondToolMode == null) {
        break missingId;
      }

      id = R.id.second_tool_size;
      LinearLayout secondToolSize = ViewBindings.findChildViewById(rootView, id);
      if (secondToolSize == null) {
        break missingId;
      }

      id = R.id.set_bg_layout;
      RelativeLayout setBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (setBgLayout == null) {
        break missingId;
      }

      id = R.id.surface;
      MainSurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.title_bg;
      TextView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tool_layout;
      LinearLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      id = R.id.tool_layout2;
      LinearLayout toolLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout2 == null) {
        break missingId;
      }

      id = R.id.tools_group;
      RadioGroup toolsGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolsGroup == null) {
        break missingId;
      }

      // Reached only when all 40 lookups found a view. The cast requires the top of the tree to be
      // a CoordinatorLayout; any other top view throws ClassCastException here, after the lookups
      // succeeded.
      return new RedactorFragmentBinding((CoordinatorLayout) rootView, bgLeft, bgRight, btnBrush,
          btnChooseOverlay, btnChooseOverlayImage, btnChoosePart, btnEraser, btnFastRotateBottom,
          btnFastRotateLeft, btnFastRotateRight, btnFastRotateTop, btnFilling, btnGrid, btnGrid1,
          btnModeFull, btnModeMix, btnPalette, btnPipette, btnRedo, btnRotateModel, btnSaveSkin,
          btnSize1px, btnSize4px, btnSizeAll, btnUndo, btnViewMode, imagePaintView, imgBg, preload,
          redactorLayout, root, secondToolLayoutNew, secondToolMode, secondToolSize, setBgLayout,
          surface, titleBg, toolLayout, toolLayout2, toolsGroup);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, if btn_undo is the first absent view, the name ends in id/btn_undo, which is far
    // easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers either get a binding with every view present or this
    // exception naming the first absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
