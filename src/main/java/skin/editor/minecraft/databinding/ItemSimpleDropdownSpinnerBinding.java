/*
 * Wraps the item_simple_dropdown_spinner layout, whose root is itself a CheckedTextView. bind
 * therefore does no child lookup and exposes the same view both as the root and as text1.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

import skin.editor.minecraft.R;

public final class ItemSimpleDropdownSpinnerBinding implements ViewBinding {
    private final CheckedTextView rootView;
    /**
     * The same object as rootView; the layout's single view fills both roles.
     */
    public final CheckedTextView text1;

    private ItemSimpleDropdownSpinnerBinding(CheckedTextView rootView, CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    public CheckedTextView getRoot() {
        return rootView;
    }

    public static ItemSimpleDropdownSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSimpleDropdownSpinnerBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToRoot) {
        // Inflated unattached and then added to container only when attachToRoot is true, which
        // requires a non-null container.
        View view = inflater.inflate(R.layout.item_simple_dropdown_spinner, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    public static ItemSimpleDropdownSpinnerBinding bind(View rootView) {
        // Null is the only checked input; a root of any other type throws ClassCastException at
        // the casts below.
        if (rootView != null) {
            CheckedTextView text1View = (CheckedTextView) rootView;
            return new ItemSimpleDropdownSpinnerBinding((CheckedTextView) rootView, text1View);
        }
        throw new NullPointerException("rootView");
    }
}
