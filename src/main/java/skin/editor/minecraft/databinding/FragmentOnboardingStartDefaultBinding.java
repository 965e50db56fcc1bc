/*
 * Binds the first onboarding screen's layout, which holds the confirm button, the texts, the image
 * and the layout helpers, into one holder of final fields. The inflate overloads build the tree
 * and hand it to bind. bind looks up ten ids in order and stops at the first one that is absent,
 * reporting its resource name. Only when every lookup succeeds does the private constructor store
 * the views, so no field is ever null.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class FragmentOnboardingStartDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView descTextView;

  /**
   * Guidelines are invisible positioning helpers, but they are still required: removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineButtonBottom;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView termsAcceptTextView;

  @NonNull
  public final TextView termsOfUseTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  /**
   * A ConstraintLayout Group draws nothing itself; changes made through it, such as visibility,
   * reach the views it references. It is looked up and required like any other view.
   */
  @NonNull
  public final Group urlGroup;

  /**
   * Reached only from bind; it copies the references and adds no checks of its own.
   */
  private FragmentOnboardingStartDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView descTextView,
      @NonNull Guideline guidelineButtonBottom, @NonNull Guideline guidelineVerticalCenter,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView termsAcceptTextView,
      @NonNull TextView termsOfUseTextView, @NonNull TextView titleTextView,
      @NonNull ImageView topImageView, @NonNull Group urlGroup) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.descTextView = descTextView;
    this.guidelineButtonBottom = guidelineButtonBottom;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.termsAcceptTextView = termsAcceptTextView;
    this.termsOfUseTextView = termsOfUseTextView;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
    this.urlGroup = urlGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingStartDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root tag's layout parameters have no container to resolve against.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the tree itself; addView does it afterward when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentOnboardingStartDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_start_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search the views under rootView, and the order below decides which id is reported
   * when several are absent.
   */
  @NonNull
  public static FragmentOnboardingStartDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.guideline_button_bottom;
      Guideline guidelineButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonBottom == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text_view;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.terms_accept_text_view;
      TextView termsAcceptTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAcceptTextView == null) {
        break missingId;
      }

      id = R.id.terms_of_use_text_view;
      TextView termsOfUseTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_image_view;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.url_group;
      Group urlGroup = ViewBindings.findChildViewById(rootView, id);
      if (urlGroup == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout; it runs only
      // after all ten views are found.
      return new FragmentOnboardingStartDefaultBinding((ConstraintLayout) rootView, confirmButton,
          descTextView, guidelineButtonBottom, guidelineVerticalCenter, privacyPolicyTextView,
          termsAcceptTextView, termsOfUseTextView, titleTextView, topImageView, urlGroup);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
