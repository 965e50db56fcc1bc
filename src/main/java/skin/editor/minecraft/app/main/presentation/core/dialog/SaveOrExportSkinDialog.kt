/*
 * Shows a text-entry dialog whose title comes from Args and passes the entered text to
 * onConfirmClickListener when confirm is pressed. The callback's Boolean result decides whether
 * the dialog closes. True dismisses it; false keeps it open so the user can change the text and
 * try again. initView sets the title, and setOnClickListener wires the buttons, each only for the
 * expected binding type.
 */
package skin.editor.minecraft.app.main.presentation.core.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import skin.editor.minecraft.R
import skin.editor.minecraft.core.presentation.dialog.BaseAlertDialog
import skin.editor.minecraft.databinding.DialogSaveOrExportSkinBinding

class SaveOrExportSkinDialog(
    private val args: Args,
    onDialogShowedCallback: () -> Unit,
    private val onConfirmClickListener: (String) -> Boolean
): BaseAlertDialog(onDialogShowedCallback) {

    /**
     * title is a string resource id, which setText resolves, not literal text.
     */
    data class Args(
        @StringRes val title: Int
    )

    override fun show(activity: Activity) {
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.Theme_App_AlertDialog)
        val binding = DialogSaveOrExportSkinBinding.inflate(LayoutInflater.from(contextThemeWrapper))

        buildDialog(activity, binding, R.style.Theme_App_AlertDialog)
    }

    override fun initView(binding: ViewBinding) {
        if(binding is DialogSaveOrExportSkinBinding){
            binding.titleTextView.setText(args.title)
        }
    }

    override fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog) {
        if(binding is DialogSaveOrExportSkinBinding){
            binding.denyButton.setOnClickListener {
                dialog.dismiss()
            }
            binding.confirmButton.setOnClickListener {
                // A null text leaves the dialog open without calling back. An empty field still
                // sends "" to the callback. Example: entering "steve" when the callback returns
                // false keeps the dialog open.
                binding.editText.text?.toString()?.let{ text ->
                    if (onConfirmClickListener(text)){
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
