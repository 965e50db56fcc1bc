/*
 * Binds the main editor screen's layout, rooted in a RelativeLayout, to one final field per view
 * the screen uses. These include the app bar and toolbar, the tool buttons and their secondary
 * rows, undo and redo, the palette views, the painting and surface views, and the background and
 * promo areas. Callers either inflate the layout through an inflate overload or wrap an existing
 * tree with bind. Every path ends in bind, which walks the ids in a fixed order and stops at the
 * first absent one, throwing an exception that names it; otherwise it hands all the views to the
 * private constructor. The fields are final, so a binding reflects only the tree it was built
 * from, and a fresh inflation needs a new binding.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import skin.editor.minecraft.R;
import skin.editor.minecraft.gl.MainSurfaceView;
import skin.editor.minecraft.views.ViewPalette;
import skin.editor.minecraft.views.ViewRedactor;

/**
 * Has no setters, and a view missing from the layout cannot be represented, because bind throws
 * instead of passing null.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final ImageView bgLeft;

  @NonNull
  public final ImageView bgRight;

  @NonNull
  public final ImageView btnBrush;

  @NonNull
  public final ImageView btnChoosePart;

  /**
   * Typed as TextView, so bind accepts any TextView subclass, Button included, under
   * btn_create_skin. A view outside that hierarchy causes a ClassCastException inside bind.
   */
  @NonNull
  public final TextView btnCreateSkin;

  @NonNull
  public final ImageView btnEraser;

  @NonNull
  public final ImageView btnFastRotateBottom;

  @NonNull
  public final ImageView btnFastRotateLeft;

  @NonNull
  public final ImageView btnFastRotateRight;

  @NonNull
  public final ImageView btnFastRotateTop;

  @NonNull
  public final ImageView btnFilling;

  @NonNull
  public final ImageView btnGrid;

  @NonNull
  public final TextView btnModeFull;

  @NonNull
  public final TextView btnModeMix;

  @NonNull
  public final LinearLayout btnPalette;

  @NonNull
  public final ImageView btnPipette;

  /**
   * ImageButton here and in btnUndo, while many other btn fields are plain ImageViews. bind's
   * assignment checks this type, so changing the layout element to a plain ImageView would fail
   * with ClassCastException.
   */
  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final ImageView btnRotateModel;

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

  @NonNull
  public final LinearLayout crosspromoLayout;

  /**
   * Project view class: the element under image_paint_view must be a ViewRedactor or a subclass.
   * Otherwise bind fails on the type check rather than with the missing-view message.
   */
  @NonNull
  public final ViewRedactor imagePaintView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView paletteIcon;

  @NonNull
  public final RelativeLayout paletteLayout;

  @NonNull
  public final ViewPalette paletteView;

  @NonNull
  public final Button promoButton;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final RelativeLayout redactorLayout;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and getRoot
   * always return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout secondToolLayout;

  @NonNull
  public final LinearLayout secondToolMode;

  @NonNull
  public final LinearLayout secondToolSize;

  @NonNull
  public final RelativeLayout setBgLayout;

  @NonNull
  public final RelativeLayout skinsLayout;

  /**
   * Like imagePaintView and paletteView, this field has a project view type, and the layout
   * element must be of that class for bind to succeed.
   */
  @NonNull
  public final MainSurfaceView surface;

  @NonNull
  public final TextView titleBg;

  @NonNull
  public final LinearLayout toolLayout;

  /**
   * The androidx.appcompat Toolbar, not the framework android.widget.Toolbar; a layout using the
   * framework class would fail the type check in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional and many share a type, such as the many ImageViews. Reordering
   * parameters here, or at the single call in bind, still compiles but wires fields to the wrong
   * views, so keep both lists in the same order.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout bannerLayout,
      @NonNull ImageView bgLeft, @NonNull ImageView bgRight, @NonNull ImageView btnBrush,
      @NonNull ImageView btnChoosePart, @NonNull TextView btnCreateSkin,
      @NonNull ImageView btnEraser, @NonNull ImageView btnFastRotateBottom,
      @NonNull ImageView btnFastRotateLeft, @NonNull ImageView btnFastRotateRight,
      @NonNull ImageView btnFastRotateTop, @NonNull ImageView btnFilling,
      @NonNull ImageView btnGrid, @NonNull TextView btnModeFull, @NonNull TextView btnModeMix,
      @NonNull LinearLayout btnPalette, @NonNull ImageView btnPipette,
      @NonNull ImageButton btnRedo, @NonNull ImageView btnRotateModel,
      @NonNull TextView btnSize1px, @NonNull TextView btnSize4px, @NonNull TextView btnSizeAll,
      @NonNull ImageButton btnUndo, @NonNull ImageView btnViewMode,
      @NonNull LinearLayout crosspromoLayout, @NonNull ViewRedactor imagePaintView,
      @NonNull ImageView imgBg, @NonNull ImageView paletteIcon,
      @NonNull RelativeLayout paletteLayout, @NonNull ViewPalette paletteView,
      @NonNull Button promoButton, @NonNull ImageView promoIcon, @NonNull TextView promoText,
      @NonNull RelativeLayout redactorLayout, @NonNull RelativeLayout root,
      @NonNull LinearLayout secondToolLayout, @NonNull LinearLayout secondToolMode,
      @NonNull LinearLayout secondToolSize, @NonNull RelativeLayout setBgLayout,
      @NonNull RelativeLayout skinsLayout, @NonNull MainSurfaceView surface,
      @NonNull TextView titleBg, @NonNull LinearLayout toolLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerLayout = bannerLayout;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.btnBrush = btnBrush;
    this.btnChoosePart = btnChoosePart;
    this.btnCreateSkin = btnCreateSkin;
    this.btnEraser = btnEraser;
    this.btnFastRotateBottom = btnFastRotateBottom;
    this.btnFastRotateLeft = btnFastRotateLeft;
    this.btnFastRotateRight = btnFastRotateRight;
    this.btnFastRotateTop = btnFastRotateTop;
    this.btnFilling = btnFilling;
    this.btnGrid = btnGrid;
    this.btnModeFull = btnModeFull;
    this.btnModeMix = btnModeMix;
    this.btnPalette = btnPalette;
    this.btnPipette = btnPipette;
    this.btnRedo = btnRedo;
    this.btnRotateModel = btnRotateModel;
    this.btnSize1px = btnSize1px;
    this.btnSize4px = btnSize4px;
    this.btnSizeAll = btnSizeAll;
    this.btnUndo = btnUndo;
    this.btnViewMode = btnViewMode;
    this.crosspromoLayout = crosspromoLayout;
    this.imagePaintView = imagePaintView;
    this.imgBg = imgBg;
    this.paletteIcon = paletteIcon;
    this.paletteLayout = paletteLayout;
    this.paletteView = paletteView;
    this.promoButton = promoButton;
    this.promoIcon = promoIcon;
    this.promoText = promoText;
    this.redactorLayout = redactorLayout;
    this.root = root;
    this.secondToolLayout = secondToolLayout;
    this.secondToolMode = secondToolMode;
    this.secondToolSize = secondToolSize;
    this.setBgLayout = setBgLayout;
    this.skinsLayout = skinsLayout;
    this.surface = surface;
    this.titleBg = titleBg;
    this.toolLayout = toolLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and the
    // view starts detached. A later addView then gives it the container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand, because with attach true
    // LayoutInflater returns the parent, not the layout root that bind must receive. A given
    // parent still supplies LayoutParams, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block is the single exit for failure. Each step stores its id before searching,
    // so a break leaves id set to the first missing view. For example, if bg_right is absent, id
    // holds R.id.bg_right, the remaining lookups are skipped and the message names bg_right.
    // Reaching the return means all forty-four lookups succeeded.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the children of rootView in order and returns the first match,
      // so with duplicate ids the earliest subtree wins. A rootView that is not a ViewGroup makes
      // this first lookup fail with the appbar_layout message.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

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
      ImageView btnBrush = ViewBindings.findChildViewById(rootView, id);
      if (btnBrush == null) {
        break missingId;
      }

      id = R.id.btn_choose_part;
      ImageView btnChoosePart = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePart == null) {
        break missingId;
      }

      id = R.id.btn_create_skin;
      TextView btnCreateSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSkin == null) {
        break missingId;
      }

      id = R.id.btn_eraser;
      ImageView btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btn_fast_rotate_bottom;
      ImageView btnFastRotateBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnFastRotateBottom == null) {
        break missingId;
      }

      id = R.id.btn_fast_rotate_left;
      ImageView btnFastRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnFastRotateLeft == null) {
        break missingId;
      }

      id = R.id.btn_fast_rotate_right;
      ImageView btnFastRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (btnFastRotateRight == null) {
        break missingId;
      }

      id = R.id.btn_fast_rotate_top;
      ImageView btnFastRotateTop = ViewBindings.findChildViewById(rootView, id);
      if (btnFastRotateTop == null) {
        break missingId;
      }

      id = R.id.btn_filling;
      ImageView btnFilling = ViewBindings.findChildViewById(rootView, id);
      if (btnFilling == null) {
        break missingId;
      }

      id = R.id.btn_grid;
      ImageView btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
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
      ImageView btnPipette = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.crosspromo_layout;
      LinearLayout crosspromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (crosspromoLayout == null) {
        break missingId;
      }

      id = R.id.image_paint_view;
      // The assignment checks the class: a view with the right id but another class throws
      // ClassCastException here instead of taking the missing-view path.
      ViewRedactor imagePaintView = ViewBindings.findChildViewById(rootView, id);
      if (imagePaintView == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.palette_icon;
      ImageView paletteIcon = ViewBindings.findChildViewById(rootView, id);
      if (paletteIcon == null) {
        break missingId;
      }

      id = R.id.palette_layout;
      RelativeLayout paletteLayout = ViewBindings.findChildViewById(rootView, id);
      if (paletteLayout == null) {
        break missingId;
      }

      id = R.id.palette_view;
      ViewPalette paletteView = ViewBindings.findChildViewById(rootView, id);
      if (paletteView == null) {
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

      // The cast sits in the middle of the chain, so a root that is not a RelativeLayout throws
      // ClassCastException only after the thirty-five lookups above succeed. If one of those is
      // missing, the missing-view exception comes first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.second_tool_layout;
      LinearLayout secondToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondToolLayout == null) {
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

      id = R.id.skins_layout;
      RelativeLayout skinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (skinsLayout == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here, so this argument and root name the same object.
      return new FragmentMainBinding((RelativeLayout) rootView, appbarLayout, bannerLayout, bgLeft,
          bgRight, btnBrush, btnChoosePart, btnCreateSkin, btnEraser, btnFastRotateBottom,
          btnFastRotateLeft, btnFastRotateRight, btnFastRotateTop, btnFilling, btnGrid,
          btnModeFull, btnModeMix, btnPalette, btnPipette, btnRedo, btnRotateModel, btnSize1px,
          btnSize4px, btnSizeAll, btnUndo, btnViewMode, crosspromoLayout, imagePaintView, imgBg,
          paletteIcon, paletteLayout, paletteView, promoButton, promoIcon, promoText,
          redactorLayout, root, secondToolLayout, secondToolMode, secondToolSize, setBgLayout,
          skinsLayout, surface, titleBg, toolLayout, toolbar);
    }
    // Builds the message from the full resource name, for example one ending in id/toolbar, so the
    // exception shows which layout entry is absent; callers see it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
