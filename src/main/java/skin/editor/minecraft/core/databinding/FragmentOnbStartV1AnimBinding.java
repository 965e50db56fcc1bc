/*
 * Gives typed access to the views of the animated onboarding start layout,
 * R.layout.fragment_onb_start_v1_anim. It includes a Media3 PlayerView and two gradient views, and
 * it binds the included terms layout through its own binding class. inflate creates the tree and
 * may attach it to a parent, then passes it to bind. bind looks up ten ids in a fixed order and
 * either builds an instance through the private constructor or throws a NullPointerException that
 * names the first missing id.
 */
package skin.editor.minecraft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import skin.editor.minecraft.core.R;

public final class FragmentOnbStartV1AnimBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView descTextView;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id; the same holds for
   * gradientAnimationTopView.
   */
  @NonNull
  public final View gradientAnimationBottomView;

  @NonNull
  public final View gradientAnimationTopView;

  @NonNull
  public final Guideline guidelineButtonBottom;

  /**
   * Holds the included terms layout's binding rather than its root view.
   */
  @NonNull
  public final ItemOnbStartTermsBinding termsLayout;

  @NonNull
  public final MaterialTextView titleTextView;

  /**
   * Media3 player surface; this class stores it but attaches no player.
   */
  @NonNull
  public final PlayerView topAnimationView;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private FragmentOnbStartV1AnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageView, @NonNull MaterialButton confirmButton,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView descTextView,
      @NonNull View gradientAnimationBottomView, @NonNull View gradientAnimationTopView,
      @NonNull Guideline guidelineButtonBottom, @NonNull ItemOnbStartTermsBinding termsLayout,
      @NonNull MaterialTextView titleTextView, @NonNull PlayerView topAnimationView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.descTextView = descTextView;
    this.gradientAnimationBottomView = gradientAnimationBottomView;
    this.gradientAnimationTopView = gradientAnimationTopView;
    this.guidelineButtonBottom = guidelineButtonBottom;
    this.termsLayout = termsLayout;
    this.titleTextView = titleTextView;
    this.topAnimationView = topAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnbStartV1AnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentOnbStartV1AnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of the parent, which bind needs for
    // its lookups and cast; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_onb_start_v1_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnbStartV1AnimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block without returning means a lookup returned null, and id holds that
    // lookup's id. For example, if gradient_animation_top_view is missing, the first five lookups
    // succeed, the sixth breaks, and the remaining four are never tried.
    missingId: {
      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      MaterialTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.gradient_animation_bottom_view;
      View gradientAnimationBottomView = ViewBindings.findChildViewById(rootView, id);
      if (gradientAnimationBottomView == null) {
        break missingId;
      }

      id = R.id.gradient_animation_top_view;
      View gradientAnimationTopView = ViewBindings.findChildViewById(rootView, id);
      if (gradientAnimationTopView == null) {
        break missingId;
      }

      id = R.id.guideline_button_bottom;
      Guideline guidelineButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonBottom == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      View termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }
      // The null check above guarantees the included layout's bind never receives null.
      ItemOnbStartTermsBinding binding_termsLayout = ItemOnbStartTermsBinding.bind(termsLayout);

      id = R.id.title_text_view;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_animation_view;
      PlayerView topAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (topAnimationView == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentOnbStartV1AnimBinding((ConstraintLayout) rootView, bgImageView,
          confirmButton, contentLayout, descTextView, gradientAnimationBottomView,
          gradientAnimationTopView, guidelineButtonBottom, binding_termsLayout, titleTextView,
          topAnimationView);
    }
    // getResourceName gives the id's full package:type/entry name for the message, and it throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
