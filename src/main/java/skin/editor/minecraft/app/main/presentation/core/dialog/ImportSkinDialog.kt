/*
 * Shows a dialog that lets the user choose where to import a skin from, and reports the choice.
 * show wraps the activity in the app's alert theme, inflates the layout through that themed
 * context and passes both to buildDialog. The radio group only updates selectedType. The choice
 * reaches onConfirmClickListener only when confirm is pressed, so deny closes the dialog without
 * reporting anything.
 */
package skin.editor.minecraft.app.main.presentation.core.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import skin.editor.minecraft.R
import skin.editor.minecraft.core.presentation.dialog.BaseAlertDialog
import skin.editor.minecraft.databinding.DialogImportSkinBinding

class ImportSkinDialog(
    onDialogShowedCallback: () -> Unit,
    private val onConfirmClickListener: (ImportType) -> Unit
): BaseAlertDialog(onDialogShowedCallback) {

    /**
     * The values onConfirmClickListener can receive, one for each radio button the listener below
     * recognises.
     */
    enum class ImportType{
        FROM_GALLERY,
        STEVE_SKIN
    }

    /**
     * If the user never changes the radio group, confirming reports FROM_GALLERY.
     */
    private var selectedType = ImportType.FROM_GALLERY

    override fun show(activity: Activity) {
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.Theme_App_AlertDialog)
        val binding = DialogImportSkinBinding.inflate(LayoutInflater.from(contextThemeWrapper))

        buildDialog(activity, binding, R.style.Theme_App_AlertDialog)
    }

    override fun initView(binding: ViewBinding) {

    }

    override fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog) {
        // The binding arrives typed as ViewBinding, so its concrete type is checked first; a
        // binding of any other type gets no listeners.
        if(binding is DialogImportSkinBinding){
            binding.denyButton.setOnClickListener {
                dialog.dismiss()
            }
            binding.confirmButton.setOnClickListener {
                onConfirmClickListener(selectedType)
                dialog.dismiss()
            }
            // A checked id that matches neither button leaves selectedType as it was.
            binding.radioGroup.setOnCheckedChangeListener { _, id ->
                if(id == binding.fromGalleryRadioButton.id){
                    selectedType = ImportType.FROM_GALLERY
                }
                else if(id == binding.steveSkinRadioButton.id){
                    selectedType = ImportType.STEVE_SKIN
                }
            }
        }
    }
}
