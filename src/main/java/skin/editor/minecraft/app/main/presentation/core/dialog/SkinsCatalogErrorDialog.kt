/*
 * Shows a skins-catalog error dialog with a single confirm button. Pressing it runs
 * onConfirmClickListener and then dismisses the dialog. show inflates the layout through a context
 * themed with the app's alert style and passes it to buildDialog. The confirm listener is attached
 * only when the binding has the expected type.
 */
package skin.editor.minecraft.app.main.presentation.core.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import skin.editor.minecraft.R
import skin.editor.minecraft.core.presentation.dialog.BaseAlertDialog
import skin.editor.minecraft.databinding.DialogSkinsCatalogErrorBinding

class SkinsCatalogErrorDialog(
    onDialogShowedCallback: () -> Unit,
    private val onConfirmClickListener: () -> Unit
): BaseAlertDialog(onDialogShowedCallback) {

    override fun show(activity: Activity) {
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.Theme_App_AlertDialog)
        val binding = DialogSkinsCatalogErrorBinding.inflate(LayoutInflater.from(contextThemeWrapper))

        buildDialog(activity, binding, R.style.Theme_App_AlertDialog)
    }

    /**
     * No views need setting up; the layout is shown as inflated.
     */
    override fun initView(binding: ViewBinding) {

    }

    override fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog) {
        if(binding is DialogSkinsCatalogErrorBinding){
            // The callback runs before dismissal, while the dialog is still showing.
            binding.confirmButton.setOnClickListener {
                onConfirmClickListener()
                dialog.dismiss()
            }
        }
    }
}
