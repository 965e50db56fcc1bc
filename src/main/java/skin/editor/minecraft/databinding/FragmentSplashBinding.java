/*
 * Wraps the fragment_splash layout, whose only exposed view is its RelativeLayout root; inflate
 * builds the tree and bind null-checks and casts that root.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import skin.editor.minecraft.R;

public final class FragmentSplashBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private FragmentSplashBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // The layout is inflated unattached and added by hand, so the binding's root is always the
        // layout's own view; container must be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    public static FragmentSplashBinding bind(View rootView) {
        // No child lookups are made, so null is the only rejected input; a root that is not a
        // RelativeLayout throws ClassCastException at the cast.
        if (rootView != null) {
            return new FragmentSplashBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
