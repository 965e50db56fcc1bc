/*
 * Gives typed, final references to the views of the activity_content layout, so callers avoid
 * repeated ID lookups. Either inflate overload builds the view tree from R.layout.activity_content
 * and hands its root to bind. bind looks up seven child views in a fixed order, stops at the first
 * one missing and names it in a NullPointerException. The root itself is cast to LinearLayout, so
 * bind only accepts a tree whose top view is a LinearLayout.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import skin.editor.minecraft.R;

public final class ActivityContentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final LinearLayout exportLayout;

    @NonNull
    public final FrameLayout frameFragmentLayout;

    @NonNull
    public final LinearLayout resetLayout;

    @NonNull
    public final LinearLayout saveLayout;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerContainer, @NonNull LinearLayout exportLayout, @NonNull FrameLayout frameFragmentLayout, @NonNull LinearLayout resetLayout, @NonNull LinearLayout saveLayout, @NonNull LinearLayout shareLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.exportLayout = exportLayout;
        this.frameFragmentLayout = frameFragmentLayout;
        this.resetLayout = resetLayout;
        this.saveLayout = saveLayout;
        this.shareLayout = shareLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and the add
        // happens below; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the ID that was
        // not found. For example, if save_layout is absent, the first four lookups pass, id equals
        // R.id.save_layout, and its name ends up in the message.
        missingId: {
            id = R.id.bannerContainer;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.export_layout;
            LinearLayout exportLayout = ViewBindings.findChildViewById(rootView, id);
            if (exportLayout == null) {
                break missingId;
            }

            id = R.id.frame_fragment_layout;
            FrameLayout frameFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameFragmentLayout == null) {
                break missingId;
            }

            id = R.id.reset_layout;
            LinearLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
            if (resetLayout == null) {
                break missingId;
            }

            id = R.id.save_layout;
            LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ActivityContentBinding((LinearLayout) rootView, bannerContainer,
                    exportLayout, frameFragmentLayout, resetLayout, saveLayout, shareLayout,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
