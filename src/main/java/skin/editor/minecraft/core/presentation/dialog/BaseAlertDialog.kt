/*
 * Template for Material alert dialogs. A subclass's show inflates its own binding and passes it to
 * buildDialog, which runs the subclass hooks initView and then setOnClickListener on that binding.
 * buildDialog then attaches the binding root as the dialog view, applies the cancel flags and
 * optional show and dismiss callbacks, and finally shows the dialog.
 */
package skin.editor.minecraft.core.presentation.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class BaseAlertDialog(
    private val onDialogShowedCallback: (() -> Unit)? = null,
    private val onDialogDismissedCallback: (() -> Unit)? = null,
) {

    protected abstract fun initView(binding: ViewBinding)
    protected abstract fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog)
    protected fun buildDialog(activity: Activity, binding: ViewBinding, style: Int, cancelable: Boolean = true, cancelableOnTouchOutside: Boolean = false) {
        val builder = MaterialAlertDialogBuilder(activity, style)
        // Nothing is created when the activity is destroyed or finishing, because a window cannot
        // be shown on an activity that is going away.
        if (!activity.isDestroyed && !activity.isFinishing) {
            val dialog = builder.create()
            initView(binding)
            // The hook receives the created dialog so that button handlers can dismiss it.
            setOnClickListener(binding, dialog)
            dialog.setView(binding.root)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside)
            onDialogShowedCallback?.let { callback ->
                dialog.setOnShowListener { callback() }
            }
            onDialogDismissedCallback?.let { callback ->
                dialog.setOnDismissListener { callback() }
            }
            // Finishing is checked again just before show. Any exception thrown by show is caught
            // and ignored, so the call returns with the dialog not shown.
            if(!activity.isFinishing){
                try {
                    dialog.show()
                }catch (e: Exception){
                }
            }
        }
    }

    abstract fun show(activity: Activity)
}
