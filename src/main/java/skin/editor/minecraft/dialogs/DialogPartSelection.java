/*
 * Lets the user toggle visibility of six body parts by tapping their icons, and shows each part's
 * state as a tint. Tapping a part flips its entry in a shared TypePart-to-Boolean map and sets the
 * matching overlay entry from the overlay flag. OK passes the map to the listener, and Show all
 * first sets every TypePart entry to true. The map given to the constructor is edited in place, so
 * toggles made before Cancel stay in the caller's map.
 */
package skin.editor.minecraft.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import skin.editor.minecraft.R;
import skin.editor.minecraft.core.metrics.AppMetricaHelperKt;
import skin.editor.minecraft.enums.TypePart;
import skin.editor.minecraft.interfaces.IEventSenderConstants;

/**
 * Диалог выбора видимости части тела
 */
public final class DialogPartSelection implements View.OnClickListener, IEventSenderConstants {
    /** Контекст */
    private Context mContext;

    /** Диалог */
    private AlertDialog mDialog;

    /** Видимость */
    private Map<TypePart, Boolean> mVisibilities;

    /** Флаг видимости элементов оверлея */
    private boolean mIsOverlayVisible;

    /** Слушатель выбора видимости */
    private OnVisibilityListener mOnVisibilityListener;

    /** Части тела */
    private Map<TypePart, ImageView> parts;


    /**
     * Конструктор
     *
     * @param context контекст
     * @param mVisibilities видимость слоев
     * @param mIsOverlayVisible флаг видимости элементов оверлея
     * @param listener слушатель выбора видимости
     */
    public DialogPartSelection(Context context, Map<TypePart, Boolean> mVisibilities,
                               boolean mIsOverlayVisible, OnVisibilityListener listener) {
        // create() runs here, so the icons are styled from mVisibilities before the constructor
        // returns.
        mContext = context;
        this.mVisibilities = mVisibilities;
        this.mIsOverlayVisible = mIsOverlayVisible;
        mOnVisibilityListener = listener;
        create();
    }


    /**
     * Обработчик нажатий на иконки
     *
     * @param v вьюшка
     */
    @Override
    public void onClick(View v) {
        // Scans all six parts to find the icon whose id matches the clicked view.
        for (Map.Entry<TypePart, ImageView> part: parts.entrySet()) {
            if (part.getValue().getId() == v.getId()) {
                TypePart type = part.getKey();
                switch (type) {
                    case HEAD:
                        sendItemClickMetric("head");
                        // The overlay is computed from the state before the flip, so it is shown
                        // only if overlays are enabled and the part is about to become visible.
                        // Example: with overlays on and HEAD false, HEAD_OVERLAY becomes true and
                        // HEAD then turns true. With HEAD true, both end up false.
                        boolean show = mIsOverlayVisible && !mVisibilities.get(type);
                        mVisibilities.put(TypePart.HEAD_OVERLAY, show);
                        break;
                    case BODY:
                        sendItemClickMetric("body");
                        show = mIsOverlayVisible && !mVisibilities.get(type);
                        mVisibilities.put(TypePart.BODY_OVERLAY, show);
                        break;
                    case HAND_LEFT:
                        sendItemClickMetric("hand_left");
                        show = mIsOverlayVisible && !mVisibilities.get(type);
                        mVisibilities.put(TypePart.HAND_LEFT_OVERLAY, show);
                        break;
                    case HAND_RIGHT:
                        sendItemClickMetric("hand_right");
                        show = mIsOverlayVisible && !mVisibilities.get(type);
                        mVisibilities.put(TypePart.HAND_RIGHT_OVERLAY, show);
                        break;
                    case LEG_LEFT:
                        sendItemClickMetric("leg_left");
                        show = mIsOverlayVisible && !mVisibilities.get(type);
                        mVisibilities.put(TypePart.LEG_LEFT_OVERLAY, show);
                        break;
                    case LEG_RIGHT:
                        sendItemClickMetric("leg_right");
                        show = mIsOverlayVisible && !mVisibilities.get(type);
                        mVisibilities.put(TypePart.LEG_RIGHT_OVERLAY, show);
                        break;
                }
                // The flip must come after the overlay step above, which reads the old value.
                mVisibilities.put(type, !mVisibilities.get(type));
                // Restyles only the tapped icon, and the other icons keep their tint.
                changePartStyle(type);
            }
        }
    }


    /**
     * Изменение стиля частей
     *
     * @param type тип части
     */
    private void changePartStyle(TypePart type) {
        // A visible part gets the tint "#55cecf", and a hidden one gets white.
        if (mVisibilities.get(type)) {
            parts.get(type).setColorFilter(Color.parseColor("#55cecf"));
        } else {
            parts.get(type).setColorFilter(Color.WHITE);
        }
    }


    public void show() {
        mDialog.show();
    }


    /**
     * Создание диалога
     */
    private void create() {
        // Построение
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.dt_select_part)
                .setView(initView())
                .setPositiveButton(
                        R.string.db_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The same map object that was edited is passed on, not a copy.
                                if (mOnVisibilityListener != null) {
                                    mOnVisibilityListener.onVisibilityAccepted(mVisibilities);
                                }
                            }
                        }
                )
                .setNegativeButton(
                        R.string.db_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) { }
                        }
                )
                .setNeutralButton(
                        R.string.db_show_all,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Covers every TypePart value, overlays included, whatever the
                                // overlay flag says.
                                for (TypePart type : TypePart.values()) {
                                    mVisibilities.put(type, true);
                                }
                                // Both the metric and the callback depend on the listener, so with
                                // no listener nothing is reported, but the map has still been
                                // changed.
                                if (mOnVisibilityListener != null) {
                                    sendItemClickMetric("full_body");
                                    mOnVisibilityListener.onVisibilityAccepted(mVisibilities);
                                }
                            }
                        }
                )
                .create();
    }


    /**
     * Создание вьюхи диалога
     */
    private View initView() {
        // Создание вьюхи
        View view = View.inflate(mContext, R.layout.dialog_part_selection, null);

        // A new map is made on each initView() call, with six entries.
        parts = new HashMap<>();

        // Инициализация view и задание стиля
        parts.put(TypePart.HEAD, view.findViewById(R.id.head));
        parts.put(TypePart.BODY, view.findViewById(R.id.body));
        parts.put(TypePart.HAND_RIGHT, view.findViewById(R.id.hand_right));
        parts.put(TypePart.HAND_LEFT, view.findViewById(R.id.hand_left));
        parts.put(TypePart.LEG_RIGHT, view.findViewById(R.id.leg_right));
        parts.put(TypePart.LEG_LEFT, view.findViewById(R.id.leg_left));

        // Attaches the click handler and sets the starting tint from the current map values.
        for (Map.Entry<TypePart, ImageView> part: parts.entrySet()) {
            part.getValue().setOnClickListener(this);
            changePartStyle(part.getKey());
        }

        return view;
    }


    /**
     * Отправка события отслеживания нажатия
     * @param value параметр
     */
    private void sendItemClickMetric(String value){
        // Sends a fixed screen, create_skin and body_parts event with the part name as its value,
        // and the final argument is false.
        AppMetricaHelperKt.sendEvent(
                "screen", "create_skin", "body_parts", value, false
        );
    }

    /**
     * Слушатель выбора видимостей
     */
    @FunctionalInterface
    public interface OnVisibilityListener {
        /**
         * Событие выбора
         *
         * @param visibilities видимость слоев
         */
        void onVisibilityAccepted(Map<TypePart, Boolean> visibilities);
    }
}
