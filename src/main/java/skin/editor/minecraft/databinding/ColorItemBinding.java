/*
 * Binds the color_item layout, whose LinearLayout root is exposed both by getRoot() and as
 * colorLayout, with one child LinearLayout for the price. Only the price view is looked up; if it
 * is missing, bind throws a NullPointerException carrying its resource name.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class ColorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout colorLayout;

    @NonNull
    public final LinearLayout colorPrice;

    private ColorItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout colorLayout,
                             @NonNull LinearLayout colorPrice) {
        this.rootView = rootView;
        this.colorLayout = colorLayout;
        this.colorPrice = colorPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only borrows parent's layout params; the
        // manual addView below needs parent to be non-null.
        View root = inflater.inflate(R.layout.color_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorItemBinding bind(@NonNull View rootView) {
        int id;

        // A cast of the root itself, since findChildViewById never returns the root; a root that
        // is not a LinearLayout throws ClassCastException here.
        LinearLayout colorLayout = (LinearLayout) rootView;

        id = R.id.color_price;
        LinearLayout colorPrice = ViewBindings.findChildViewById(rootView, id);
        if (colorPrice == null) {
            // Converts the numeric ID back to its resource name so the message identifies the
            // missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ColorItemBinding((LinearLayout) rootView, colorLayout, colorPrice);
    }
}
