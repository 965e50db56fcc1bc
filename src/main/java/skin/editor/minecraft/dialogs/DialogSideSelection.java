/*
 * Shows a dialog of six icons, one for each side of a cube face set (front, right, back, left,
 * top, bottom). Tapping an icon reports the matching TypeSide to the listener and closes the
 * dialog. Cancel just closes it. The dialog is built in the constructor and show() only displays
 * it.
 */
package skin.editor.minecraft.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import skin.editor.minecraft.R;
import skin.editor.minecraft.enums.TypeSide;
import skin.editor.minecraft.interfaces.IEventSenderConstants;

/**
 * Диалог выбора стороны
 */
public class DialogSideSelection implements View.OnClickListener, IEventSenderConstants {
    /** Контекст */
    private Context mContext;

    /** Диалог */
    private AlertDialog mDialog;

    /** Слушатель выбора элемента */
    private OnItemListener mOnItemListener;


    /**
     * Конструктор
     *
     * @param context контекст
     * @param listener слушатель выбора элемента
     */
    public DialogSideSelection(Context context, OnItemListener listener) {
        // The listener must not be null, because onClick calls it directly for any matching icon.
        mContext = context;
        mOnItemListener = listener;
        create();
    }


    /**
     * Обработчик нажатий на иконки
     *
     * @param v вьюшка
     */
    @Override
    public void onClick(View v) {
        // Maps each icon id to its TypeSide, and an id outside the six cases reports nothing.
        switch (v.getId()) {
            case R.id.img_back:
                mOnItemListener.onItemSelected(TypeSide.BACK);
                break;
            case R.id.img_bottom:
                mOnItemListener.onItemSelected(TypeSide.BOTTOM);
                break;
            case R.id.img_front:
                mOnItemListener.onItemSelected(TypeSide.FRONT);
                break;
            case R.id.img_left:
                mOnItemListener.onItemSelected(TypeSide.LEFT);
                break;
            case R.id.img_right:
                mOnItemListener.onItemSelected(TypeSide.RIGHT);
                break;
            case R.id.img_top:
                mOnItemListener.onItemSelected(TypeSide.TOP);
                break;
        }
        // Dismisses after every click, whether or not a side was reported.
        mDialog.dismiss();
    }


    /**
     * The dialog was built in the constructor, so it can be shown more than once.
     */
    public void show() {
        mDialog.show();
    }


    /**
     * Создание диалога
     */
    private void create() {
        // Построение
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.dt_select_side)
                .setView(initView())
                .setNegativeButton(R.string.db_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { }
                })
                .create();
    }


    /**
     * Создание вьюхи диалога
     */
    private View initView() {
        // Создание вьюхи
        View view = View.inflate(mContext, R.layout.dialog_side_selection, null);

        // Инициализация view и задание слушателя
        view.findViewById(R.id.img_front).setOnClickListener(this);
        view.findViewById(R.id.img_right).setOnClickListener(this);
        view.findViewById(R.id.img_back).setOnClickListener(this);
        view.findViewById(R.id.img_left).setOnClickListener(this);
        view.findViewById(R.id.img_top).setOnClickListener(this);
        view.findViewById(R.id.img_bottom).setOnClickListener(this);

        return view;
    }


    /**
     * Слушатель выбора элемента
     */
    @FunctionalInterface
    public interface OnItemListener {
        /**
         * Событие выбора
         *
         * @param type тип
         */
        void onItemSelected(TypeSide type);
    }
}
