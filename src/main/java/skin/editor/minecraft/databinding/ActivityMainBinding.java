/*
 * Binds the activity_main layout, a DrawerLayout root that contains the activity_content layout
 * under its own ID. bind finds that nested view and passes it to ActivityContentBinding.bind, so
 * one call validates both layouts. A view missing inside the content layout fails with that
 * class's exception.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ActivityContentBinding activityContentLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ActivityContentBinding activityContentLayout, @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.activityContentLayout = activityContentLayout;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_content_layout;
            // findChildViewById searches beneath the root, never the root itself; if the nested
            // layout is absent, id still holds its ID for the message below.
            View activityContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityContentLayout == null) {
                break missingId;
            }
            // Checks all seven views of the content layout and casts its root to LinearLayout.
            ActivityContentBinding binding_activityContentLayout = ActivityContentBinding.bind(activityContentLayout);

            // The same object as the root: both come from casting rootView, which throws
            // ClassCastException if it is not a DrawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            return new ActivityMainBinding((DrawerLayout) rootView, binding_activityContentLayout,
                    drawerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
