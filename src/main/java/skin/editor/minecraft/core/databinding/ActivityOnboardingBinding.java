/*
 * Gives typed access to the onboarding screen's views: a CoordinatorLayout root and one
 * FragmentContainerView looked up by id. inflate builds the tree from R.layout.activity_onboarding
 * and passes it to bind. bind does the lookup and throws with the resource name when the container
 * is absent. The constructor is private, so instances come only from bind and the public field is
 * never null.
 */
package skin.editor.minecraft.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.core.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FragmentContainerView onboardingFragmentContainer;

  private ActivityOnboardingBinding(CoordinatorLayout rootView,
      FragmentContainerView onboardingFragmentContainer) {
    this.rootView = rootView;
    this.onboardingFragmentContainer = onboardingFragmentContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand afterwards, so
    // bind always receives the layout root itself rather than parent. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOnboardingBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.onboarding_fragment_container;
      FragmentContainerView onboardingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new ActivityOnboardingBinding((CoordinatorLayout) rootView, onboardingFragmentContainer);
    }
    // Reached only by the break, with id still holding the failed lookup's id, which
    // getResourceName turns into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
