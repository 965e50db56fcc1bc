/*
 * Collects the five required children of the grid_palette_dialog layout into typed fields under a
 * LinearLayout root: a Button, two LinearLayouts, a RecyclerView and a TextView. inflate turns the
 * layout resource into views and passes the root to bind. bind finds each child by ID in a fixed
 * order and builds the object only once all five are present. Otherwise it throws, naming the
 * missing ID.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import skin.editor.minecraft.R;

public final class GridPaletteDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button buttonCancel;
    public final LinearLayout gradientBtn;
    public final LinearLayout gradientPrice;
    public final RecyclerView gridView;
    public final TextView titleText;

    private GridPaletteDialogBinding(LinearLayout rootView, Button buttonCancel, LinearLayout gradientBtn,
            LinearLayout gradientPrice, RecyclerView gridView, TextView titleText) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.gradientBtn = gradientBtn;
        this.gradientPrice = gradientPrice;
        this.gridView = gridView;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GridPaletteDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GridPaletteDialogBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToRoot) {
        // The layout is always inflated unattached; when attachToRoot is true the view is added to
        // container afterwards, so the returned root is the layout's own view and container must
        // then be non-null.
        View view = inflater.inflate(R.layout.grid_palette_dialog, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    public static GridPaletteDialogBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the failing ID. For
        // example, if button_cancel and gradient_btn exist but gradient_price does not, the
        // message names gradient_price and grid_view is never searched.
        missingId: {
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.gradient_btn;
            LinearLayout gradientBtn = ViewBindings.findChildViewById(rootView, id);
            if (gradientBtn == null) {
                break missingId;
            }

            id = R.id.gradient_price;
            LinearLayout gradientPrice = ViewBindings.findChildViewById(rootView, id);
            if (gradientPrice == null) {
                break missingId;
            }

            id = R.id.grid_view;
            RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast runs only after every child was found; a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new GridPaletteDialogBinding((LinearLayout) rootView, buttonCancel, gradientBtn, gradientPrice, gridView,
                    titleText);
        }
        // Reached only through a break; getResourceName converts the numeric id to its readable
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
