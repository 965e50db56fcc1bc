/*
 * Gives typed access to the views of the skin_preview_fragment layout: a download button, a lock
 * container, the skin image, a RecyclerView of similar skins and three text views under a
 * RelativeLayout root. Either inflate overload inflates the layout and passes the root to bind, or
 * a caller runs bind on a view it already has. bind looks up every child once, so the public
 * fields stay fixed for the life of the object and getRoot always returns the same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

/**
 * The constructor is private, so an instance comes only from bind, and only after all seven
 * children were found.
 */
public final class SkinPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final LinearLayout btnLock;

  @NonNull
  public final ImageView skinImage;

  @NonNull
  public final RecyclerView skinSimilarList;

  @NonNull
  public final TextView txtOpenCoin;

  @NonNull
  public final TextView txtSimilarSkins;

  @NonNull
  public final TextView txtSkinName;

  private SkinPreviewFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDownload,
      @NonNull LinearLayout btnLock, @NonNull ImageView skinImage,
      @NonNull RecyclerView skinSimilarList, @NonNull TextView txtOpenCoin,
      @NonNull TextView txtSimilarSkins, @NonNull TextView txtSkinName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnLock = btnLock;
    this.skinImage = skinImage;
    this.skinSimilarList = skinSimilarList;
    this.txtOpenCoin = txtOpenCoin;
    this.txtSimilarSkins = txtSimilarSkins;
    this.txtSkinName = txtSkinName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attachment
    // is done separately below, so bind always gets the layout's own root and never the parent.
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.skin_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinPreviewFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view. For
    // example, if btn_download is found and btn_lock is not, the exception names btn_lock and the
    // later lookups never run.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      LinearLayout btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.skin_image;
      ImageView skinImage = ViewBindings.findChildViewById(rootView, id);
      if (skinImage == null) {
        break missingId;
      }

      id = R.id.skin_similar_list;
      RecyclerView skinSimilarList = ViewBindings.findChildViewById(rootView, id);
      if (skinSimilarList == null) {
        break missingId;
      }

      id = R.id.txt_open_coin;
      TextView txtOpenCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenCoin == null) {
        break missingId;
      }

      id = R.id.txt_similar_skins;
      TextView txtSimilarSkins = ViewBindings.findChildViewById(rootView, id);
      if (txtSimilarSkins == null) {
        break missingId;
      }

      id = R.id.txt_skin_name;
      TextView txtSkinName = ViewBindings.findChildViewById(rootView, id);
      if (txtSkinName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new SkinPreviewFragmentBinding((RelativeLayout) rootView, btnDownload, btnLock,
          skinImage, skinSimilarList, txtOpenCoin, txtSimilarSkins, txtSkinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
