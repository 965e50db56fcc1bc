/*
 * Binds the dialog_color_picker layout: a ColorPickerView and BrightnessSlideBar from the skydoves
 * colorpickerview library, three ImageView swatches each with its own LinearLayout, a TextView and
 * an EditText. Both inflate overloads pass the root to bind. bind resolves ten child views in
 * declaration order and abandons the whole binding at the first one absent. No listeners or values
 * are set here; the fields are plain final references.
 */
package skin.editor.minecraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import skin.editor.minecraft.R;

public final class DialogColorPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BrightnessSlideBar brightnessSlideBar;

    @NonNull
    public final ColorPickerView colorPickerView;

    /**
     * Each swatch image and its layout are separate fields with separate IDs, and bind requires
     * all six of them.
     */
    @NonNull
    public final ImageView lastColor1;

    @NonNull
    public final LinearLayout lastColor1Layout;

    @NonNull
    public final ImageView lastColor2;

    @NonNull
    public final LinearLayout lastColor2Layout;

    @NonNull
    public final ImageView lastColor3;

    @NonNull
    public final LinearLayout lastColor3Layout;

    @NonNull
    public final TextView txtCode;

    @NonNull
    public final EditText valueColor;

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null.
     */
    private DialogColorPickerBinding(@NonNull LinearLayout rootView,
                                     @NonNull BrightnessSlideBar brightnessSlideBar,
                                     @NonNull ColorPickerView colorPickerView,
                                     @NonNull ImageView lastColor1,
                                     @NonNull LinearLayout lastColor1Layout,
                                     @NonNull ImageView lastColor2,
                                     @NonNull LinearLayout lastColor2Layout,
                                     @NonNull ImageView lastColor3,
                                     @NonNull LinearLayout lastColor3Layout,
                                     @NonNull TextView txtCode, @NonNull EditText valueColor) {
        this.rootView = rootView;
        this.brightnessSlideBar = brightnessSlideBar;
        this.colorPickerView = colorPickerView;
        this.lastColor1 = lastColor1;
        this.lastColor1Layout = lastColor1Layout;
        this.lastColor2 = lastColor2;
        this.lastColor2Layout = lastColor2Layout;
        this.lastColor3 = lastColor3;
        this.lastColor3Layout = lastColor3Layout;
        this.txtCode = txtCode;
        this.valueColor = valueColor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent then only supplies layout params;
        // parent must be non-null if attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColorPickerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and each failure breaks out with id still set. For
        // example, if last_color_2_layout is absent, the five lookups before it succeed, id is
        // R.id.last_color_2_layout, and the thrown message names that entry.
        missingId: {
            id = R.id.brightness_slide_bar;
            // findChildViewById searches the root's descendants, not the root itself, and its
            // result is cast to the assignment's type. A view of another class under this ID would
            // throw ClassCastException here instead of breaking out.
            BrightnessSlideBar brightnessSlideBar = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSlideBar == null) {
                break missingId;
            }

            id = R.id.color_picker_view;
            ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerView == null) {
                break missingId;
            }

            id = R.id.last_color_1;
            ImageView lastColor1 = ViewBindings.findChildViewById(rootView, id);
            if (lastColor1 == null) {
                break missingId;
            }

            id = R.id.last_color_1_layout;
            LinearLayout lastColor1Layout = ViewBindings.findChildViewById(rootView, id);
            if (lastColor1Layout == null) {
                break missingId;
            }

            id = R.id.last_color_2;
            ImageView lastColor2 = ViewBindings.findChildViewById(rootView, id);
            if (lastColor2 == null) {
                break missingId;
            }

            id = R.id.last_color_2_layout;
            LinearLayout lastColor2Layout = ViewBindings.findChildViewById(rootView, id);
            if (lastColor2Layout == null) {
                break missingId;
            }

            id = R.id.last_color_3;
            ImageView lastColor3 = ViewBindings.findChildViewById(rootView, id);
            if (lastColor3 == null) {
                break missingId;
            }

            id = R.id.last_color_3_layout;
            LinearLayout lastColor3Layout = ViewBindings.findChildViewById(rootView, id);
            if (lastColor3Layout == null) {
                break missingId;
            }

            id = R.id.txt_code;
            TextView txtCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCode == null) {
                break missingId;
            }

            id = R.id.value_color;
            // The last lookup; passing it is the only way to reach the constructor call.
            EditText valueColor = ViewBindings.findChildViewById(rootView, id);
            if (valueColor == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root is cast to LinearLayout, which
            // throws ClassCastException for any other root type.
            return new DialogColorPickerBinding((LinearLayout) rootView, brightnessSlideBar,
                    colorPickerView, lastColor1, lastColor1Layout, lastColor2, lastColor2Layout,
                    lastColor3, lastColor3Layout, txtCode, valueColor);
        }
        // getResourceName yields the package:type/entry form of the ID, which the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
