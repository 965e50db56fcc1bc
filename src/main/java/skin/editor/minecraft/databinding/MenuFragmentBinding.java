/*
 * Binds the menu screen layout, exposing its ConstraintLayout root and fourteen child views, most
 * of them buttons, as final fields. inflate creates the root and hands it to bind, which checks
 * the children one ID at a time in alphabetical order of ID names and constructs the binding only
 * after all fourteen are found. A failed lookup stops the sequence and throws a
 * NullPointerException naming that ID, so a partially filled binding is never returned.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a child: bind casts rootView into this field, so it and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Button btnCatalogOfSkins;

  @NonNull
  public final Button btnChooseSkin;

  @NonNull
  public final Button btnCreateSkin;

  @NonNull
  public final ImageButton btnDiscord;

  @NonNull
  public final Button btnImportSkin;

  /**
   * Typed as ConstraintLayout, unlike the Button fields around it; the generic result of
   * findChildViewById is cast on assignment, so a view of another class at btn_my_skins throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout btnMySkins;

  @NonNull
  public final ImageButton btnPremium;

  @NonNull
  public final Button btnRandomSkin;

  @NonNull
  public final Button btnSteveSkin;

  @NonNull
  public final Button btnTemplatesSkin;

  @NonNull
  public final Button buttonInstallMods;

  @NonNull
  public final TextView moreApps;

  @NonNull
  public final TextView mySkinsCount;

  @NonNull
  public final TextView mySkinsText;

  private MenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull Button btnCatalogOfSkins,
      @NonNull Button btnChooseSkin, @NonNull Button btnCreateSkin,
      @NonNull ImageButton btnDiscord, @NonNull Button btnImportSkin,
      @NonNull ConstraintLayout btnMySkins, @NonNull ImageButton btnPremium,
      @NonNull Button btnRandomSkin, @NonNull Button btnSteveSkin,
      @NonNull Button btnTemplatesSkin, @NonNull Button buttonInstallMods,
      @NonNull TextView moreApps, @NonNull TextView mySkinsCount,
      @NonNull TextView mySkinsText) {
    this.rootView = rootView;
    this.background = background;
    this.btnCatalogOfSkins = btnCatalogOfSkins;
    this.btnChooseSkin = btnChooseSkin;
    this.btnCreateSkin = btnCreateSkin;
    this.btnDiscord = btnDiscord;
    this.btnImportSkin = btnImportSkin;
    this.btnMySkins = btnMySkins;
    this.btnPremium = btnPremium;
    this.btnRandomSkin = btnRandomSkin;
    this.btnSteveSkin = btnSteveSkin;
    this.btnTemplatesSkin = btnTemplatesSkin;
    this.buttonInstallMods = buttonInstallMods;
    this.moreApps = moreApps;
    this.mySkinsCount = mySkinsCount;
    this.mySkinsText = mySkinsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to resolve against
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the root itself, which bind needs, rather than
    // parent; parent is still passed so layout params match its type, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout background = (ConstraintLayout) rootView;

    // Keeps the ID under test; each break jumps past the return with id still set to the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_catalog_of_skins;
      Button btnCatalogOfSkins = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalogOfSkins == null) {
        break missingId;
      }

      id = R.id.btn_choose_skin;
      Button btnChooseSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseSkin == null) {
        break missingId;
      }

      id = R.id.btn_create_skin;
      Button btnCreateSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSkin == null) {
        break missingId;
      }

      id = R.id.btn_discord;
      ImageButton btnDiscord = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscord == null) {
        break missingId;
      }

      id = R.id.btn_import_skin;
      Button btnImportSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnImportSkin == null) {
        break missingId;
      }

      id = R.id.btn_my_skins;
      ConstraintLayout btnMySkins = ViewBindings.findChildViewById(rootView, id);
      if (btnMySkins == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      ImageButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_random_skin;
      Button btnRandomSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomSkin == null) {
        break missingId;
      }

      id = R.id.btn_steve_skin;
      Button btnSteveSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnSteveSkin == null) {
        break missingId;
      }

      id = R.id.btn_templates_skin;
      Button btnTemplatesSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplatesSkin == null) {
        break missingId;
      }

      id = R.id.button_install_mods;
      Button buttonInstallMods = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstallMods == null) {
        break missingId;
      }

      id = R.id.more_apps;
      TextView moreApps = ViewBindings.findChildViewById(rootView, id);
      if (moreApps == null) {
        break missingId;
      }

      id = R.id.my_skins_count;
      TextView mySkinsCount = ViewBindings.findChildViewById(rootView, id);
      if (mySkinsCount == null) {
        break missingId;
      }

      id = R.id.my_skins_text;
      TextView mySkinsText = ViewBindings.findChildViewById(rootView, id);
      if (mySkinsText == null) {
        break missingId;
      }

      // Reached only if every lookup above succeeded; the second cast repeats the one made into
      // background and cannot fail here, since that earlier cast would already have thrown.
      return new MenuFragmentBinding((ConstraintLayout) rootView, background, btnCatalogOfSkins,
          btnChooseSkin, btnCreateSkin, btnDiscord, btnImportSkin, btnMySkins, btnPremium,
          btnRandomSkin, btnSteveSkin, btnTemplatesSkin, buttonInstallMods, moreApps, mySkinsCount,
          mySkinsText);
    }
    // Resolves the numeric ID to its full resource name for the message; e.g. a layout lacking
    // btn_discord yields a message ending in id/btn_discord, after the three lookups before it
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
