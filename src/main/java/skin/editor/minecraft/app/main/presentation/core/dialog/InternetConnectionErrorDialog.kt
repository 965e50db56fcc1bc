/*
 * Shows an internet-connection error dialog with a single confirm button, and keeps a handle to it
 * so the caller can close it through dismiss. The handle is stored when setOnClickListener
 * receives the built AlertDialog and cleared by the dismiss listener. Calling dismiss before the
 * dialog exists, or after it has closed, therefore does nothing. buildDialog is called here with
 * an extra false argument.
 */
package skin.editor.minecraft.app.main.presentation.core.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import skin.editor.minecraft.R
import skin.editor.minecraft.core.presentation.dialog.BaseAlertDialog
import skin.editor.minecraft.databinding.DialogInternetConnectionErrorBinding

class InternetConnectionErrorDialog(
    onDialogShowedCallback: () -> Unit,
    private val onConfirmClickListener: () -> Unit
): BaseAlertDialog(onDialogShowedCallback) {

    /**
     * Holds a dialog only between setOnClickListener and that dialog's dismissal; it is null at
     * all other times.
     */
    private var dialog: AlertDialog? = null

    fun dismiss(){
        dialog?.dismiss()
    }

    override fun show(activity: Activity) {
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.Theme_App_AlertDialog)
        val binding = DialogInternetConnectionErrorBinding.inflate(LayoutInflater.from(contextThemeWrapper))

        buildDialog(activity, binding, R.style.Theme_App_AlertDialog, false)
    }

    override fun initView(binding: ViewBinding) {

    }

    override fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog) {
        // Keep a reference so the dialog can be dismissed from outside; drop it once dismissed
        this.dialog = dialog
        this.dialog?.setOnDismissListener {
            this.dialog = null
        }

        if (binding is DialogInternetConnectionErrorBinding) {

            // The callback runs first, then the dialog closes, and the dismiss listener above
            // clears the stored handle.
            binding.confirmButton.setOnClickListener {
                onConfirmClickListener()
                dialog.dismiss()
            }
        }
    }
}
