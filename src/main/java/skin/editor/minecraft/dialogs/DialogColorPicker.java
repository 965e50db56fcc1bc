/*
 * Shows a color picker dialog in which a color can be set from a wheel with a brightness slider,
 * typed as six hex digits, or taken from three recently used colors stored per item. The picker
 * and the hex field update each other through a color listener and a text watcher, and a focus
 * check keeps them from feeding each other back and forth. On accept, the chosen color goes to the
 * registered listener and is saved into the palette stored in shared preferences under the item's
 * id. The dialog is built in the constructor, so show() can be called right away.
 */
package skin.editor.minecraft.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import skin.editor.minecraft.R;
import skin.editor.minecraft.enums.sharedpreferences.EnumString;
import skin.editor.minecraft.interfaces.IEventSenderConstants;
import skin.editor.minecraft.utils.JsonParser;
import skin.editor.minecraft.utils.SharedUtils;

/**
 * Диалоговое окно выбора цвета
 */

@SuppressWarnings("all")
public class DialogColorPicker implements View.OnClickListener, IEventSenderConstants {
    private Context mContext;

    /**
     * Built once in create() and reused by every show().
     */
    private AlertDialog mDialog;
    /**
     * Key that selects which saved palette in the stored JSON this dialog reads from and writes
     * to.
     */
    private int mItemId;
    /**
     * Must be set through setOnAcceptColorListener before the user presses the accept button,
     * because that handler calls it without a null check.
     */
    private OnAcceptColorListener mOnAcceptColorListener;

    private ColorPickerView colorPickerView;
    private BrightnessSlideBar brightnessSlideBar;
    /**
     * Holds the color as six hex digits with no '#'. The '#' is added only when the text is
     * parsed.
     */
    private EditText valueColor;
    /**
     * Recent colors loaded in initView(). Indexes 0 to 2 match the three swatch layouts handled in
     * onClick.
     */
    private int[] mLastColors;


    /**
     * Receives the picker's color as an int, with alpha included.
     */
    public interface OnAcceptColorListener {
        void onAcceptColor(int color);
    }


    /**
     * create() runs here, so all view fields are filled before the constructor returns.
     */
    public DialogColorPicker(Context context, int itemId) {
        mContext = context;
        mItemId = itemId;
        create();
    }


    /* Клик на одном из последних цветов */
    @Override
    public void onClick(View v) {
        // A view id other than the three swatch layouts falls through with index 0 and so selects
        // the first saved color.
        int color = 0;
        switch (v.getId()) {
            case R.id.last_color_1_layout:
                color = 0;
                break;
            case R.id.last_color_2_layout:
                color = 1;
                break;
            case R.id.last_color_3_layout:
                color = 2;
                break;
        }

        // selectByHsvColor is declared to throw IllegalAccessException, and a failure is only
        // logged while the hex field is still updated below.
        try {
            colorPickerView.selectByHsvColor(mLastColors[color]);
        } catch (IllegalAccessException exc) {
            Log.d("DialogColorPicker", "onClick(): exception: " + exc.getMessage());
        }

        /*
         * Альфа-канал отбрасывается, остаются 6 HEX-цифр
         */
        String hexColor = String.format("%06X", (0xFFFFFF & mLastColors[color]));
        // Example: a stored color 0xFF12AB34 gives the text "12AB34".
        valueColor.setText(hexColor);
    }

    /**
     * Static, so the color can be saved without an open dialog. If colorInt already equals one of
     * the item's recent colors, JsonParser.setCurrentColors is used; otherwise setLastColors is
     * used. Either way the color is stored as "#RRGGBB". The comparison uses the full int with
     * alpha, while the stored string drops alpha, so 0xFF00FF00 is saved as "#00FF00".
     */
    public static void saveColor(int colorInt, int mItemId) {
        String colors = SharedUtils.get(EnumString.SAVED_PALETTE);
        int[] mLastColors = JsonParser.getLastColors(colors, mItemId);
        for (int color : mLastColors) {
            if (color == colorInt) {
                SharedUtils.set(
                        EnumString.SAVED_PALETTE,
                        JsonParser.setCurrentColors(colors, mItemId, String.format("#%06X", (0xFFFFFF & colorInt)))
                );
                return;
            }
        }

        SharedUtils.set(
                EnumString.SAVED_PALETTE,
                JsonParser.setLastColors(colors, mItemId, String.format("#%06X", (0xFFFFFF & colorInt)))
        );
    }

    /**
     * The dialog already exists, so this only displays it.
     */
    public void show() {
        mDialog.show();
    }

    public void setOnAcceptColorListener(OnAcceptColorListener listener) {
        this.mOnAcceptColorListener = listener;
    }


    /*
     * Паттерн HEX-значения цвета
     */
    private boolean checkPatternColor(String str) {
        // Drops the first character, which callers set to '#'. The string must not be empty, or
        // substring throws. Example: "#1a2B3c" leaves "1a2B3c", which matches, while "#12345"
        // leaves five digits and fails.
        str = str.substring(1);
        Pattern pattern = Pattern.compile("^([A-Fa-f0-9]{6})$");
        Matcher matcher = pattern.matcher(str);

        return matcher.matches();
    }


    /**
     * initView() runs inside the builder chain, so the picker and text fields exist before either
     * button can be pressed.
     */
    private void create() {
        mDialog = new AlertDialog.Builder(mContext)
                .setView(initView())
                .setPositiveButton(R.string.db_select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the picker's current color, which may come from the wheel, the
                        // typed hex value or a swatch.
                        int color = colorPickerView.getColor();
                        mOnAcceptColorListener.onAcceptColor(color);
                        // Saved after the listener is notified, under mItemId, so each item keeps
                        // its own recent colors.
                        saveColor(color, mItemId);
                    }
                })
                .setNegativeButton(R.string.db_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { }
                })
                .create();
    }

    /*
     * Сам диалог
     */
    private View initView() {
        // Inflated with no parent, because the AlertDialog becomes its container through setView.
        View view = View.inflate(mContext, R.layout.dialog_color_picker, null);
        colorPickerView = view.findViewById(R.id.color_picker_view);
        brightnessSlideBar = view.findViewById(R.id.brightness_slide_bar);
        valueColor = view.findViewById(R.id.value_color);

        // Links the brightness slider before the first getColor() so the initial text reflects the
        // combined state.
        colorPickerView.attachBrightnessSlider(brightnessSlideBar);

        // Fills the field from the picker's starting color so both agree when the dialog opens.
        String hexColor = String.format("%06X", (0xFFFFFF & colorPickerView.getColor()));
        valueColor.setText(hexColor);

        // Палитра
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                // Only changes flagged fromUser rewrite the field, so selections made from code do
                // not overwrite what was typed.
                if (fromUser) {
                    String hexColor = String.format("%06X", (0xFFFFFF & color));
                    valueColor.setText(hexColor);
                }
            }
        });

        // При ввода в поле HEX-значения
        valueColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only while the field has focus, so the setText calls made from code while
                // it is unfocused do not push a color back into the picker and start a loop.
                if (valueColor.hasFocus()) {
                    String hexColor = "#" + s.toString();
                    // Partial input such as "12A" fails the six-digit pattern and is ignored until
                    // the value is complete.
                    if (checkPatternColor(hexColor)) {
                        try {
                            // Color.parseColor on "#RRGGBB" yields an opaque color, so "#12AB34"
                            // becomes 0xFF12AB34.
                            colorPickerView.selectByHsvColor(Color.parseColor(hexColor));
                        } catch (IllegalAccessException exc) {
                            Log.d("DialogColorPicker", "afterTextChanged(): exception: " + exc.getMessage());
                        }
                    }
                }
            }
        });

        // Последние использованные цвета из хранилища
        mLastColors = JsonParser.getLastColors(
                SharedUtils.get(EnumString.SAVED_PALETTE), mItemId
        );
        // Expects getLastColors to return at least three entries, since indexes 0 to 2 are read
        // directly.
        view.findViewById(R.id.last_color_1).setBackgroundColor(mLastColors[0]);
        view.findViewById(R.id.last_color_2).setBackgroundColor(mLastColors[1]);
        view.findViewById(R.id.last_color_3).setBackgroundColor(mLastColors[2]);
        /*
         * Клик на одном их них
         */
        view.findViewById(R.id.last_color_1_layout).setOnClickListener(this);
        view.findViewById(R.id.last_color_2_layout).setOnClickListener(this);
        view.findViewById(R.id.last_color_3_layout).setOnClickListener(this);

        return view;
    }
}
