/*
 * Binds the promo layout's six required views to final fields, so callers reach them without id
 * lookups. Both inflate overloads create the view tree and pass it to bind. bind checks the ids in
 * declaration order, then either constructs the holder or throws with the name of the first id
 * that is absent. No view here is an included layout, so each view found is stored as it is,
 * without a nested binding.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import skin.editor.minecraft.R;

public final class FragmentDiscordPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final CardView cardForm;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RoundedImageView imageViewBanner;

  @NonNull
  public final AppCompatTextView textViewDescription;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private FragmentDiscordPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDownload, @NonNull CardView cardForm,
      @NonNull Guideline centerGuideline, @NonNull AppCompatImageView close,
      @NonNull RoundedImageView imageViewBanner,
      @NonNull AppCompatTextView textViewDescription) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.cardForm = cardForm;
    this.centerGuideline = centerGuideline;
    this.close = close;
    this.imageViewBanner = imageViewBanner;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscordPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent size the root without attaching it; attachment
   * happens through addView only when requested, and then parent must not be null.
   */
  @NonNull
  public static FragmentDiscordPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discord_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscordPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonDownload;
      // The generic lookup result is cast to the declared type at this assignment, so an id that
      // names a different view class fails here with ClassCastException.
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.cardForm;
      CardView cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      RoundedImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws; all lookups have already passed
      // at this point.
      return new FragmentDiscordPromoBinding((ConstraintLayout) rootView, buttonDownload, cardForm,
          centerGuideline, close, imageViewBanner, textViewDescription);
    }
    // Only a failed lookup leads here, and id names that view; the exception text carries its
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
