/*
 * Shows a confirmation dialog for deleting a skin: show inflates the layout and hands it to the
 * base buildDialog, and the overridden hooks wire its two buttons.
 */
package skin.editor.minecraft.app.main.presentation.core.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import skin.editor.minecraft.R
import skin.editor.minecraft.core.presentation.dialog.BaseAlertDialog
import skin.editor.minecraft.databinding.DialogDeleteSkinBinding

class DeleteSkinDialog(
    onDialogShowedCallback: () -> Unit,
    private val onConfirmClickListener: () -> Unit,
) : BaseAlertDialog(onDialogShowedCallback) {

    override fun show(activity: Activity) {
        // Inflates through a wrapper with the same theme given to buildDialog, so the views take
        // the dialog's styling.
        val binding = DialogDeleteSkinBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(activity, R.style.Theme_App_AlertDialog)),
        )

        buildDialog(activity, binding, R.style.Theme_App_AlertDialog)
    }

    override fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog) {
        (binding as? DialogDeleteSkinBinding)?.run {
            denyButton.setOnClickListener { dialog.dismiss() }

            confirmButton.setOnClickListener {
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                onConfirmClickListener()
                dialog.dismiss()
            }
        }
    }

    override fun initView(binding: ViewBinding) {
        // Ignore
    }
}
