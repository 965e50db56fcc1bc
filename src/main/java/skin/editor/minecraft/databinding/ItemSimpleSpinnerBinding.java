/*
 * Wraps the item_simple_spinner layout, whose root is a single TextView. bind does no lookup and
 * exposes that view both as the root and as text1.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import skin.editor.minecraft.R;

public final class ItemSimpleSpinnerBinding implements ViewBinding {
    private final TextView rootView;
    /**
     * Refers to the same TextView as rootView, since the layout has no separate child.
     */
    public final TextView text1;

    private ItemSimpleSpinnerBinding(TextView rootView, TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemSimpleSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSimpleSpinnerBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Inflated unattached; it is added to container only when attachToRoot is true, which then
        // requires a non-null container.
        View view = inflater.inflate(R.layout.item_simple_spinner, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ItemSimpleSpinnerBinding bind(View rootView) {
        // Only null is rejected here; a root that is not a TextView throws ClassCastException at
        // the cast.
        if (rootView != null) {
            TextView text1View = (TextView) rootView;
            return new ItemSimpleSpinnerBinding((TextView) rootView, text1View);
        }
        throw new NullPointerException("rootView");
    }
}
