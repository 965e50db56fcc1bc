/*
 * Shows a cancelable cross-promo dialog whose banner image, description and button text come from
 * the model in Args. show inflates a themed binding and passes it to BaseAlertDialog.buildDialog.
 * initView and setOnClickListener override base hooks: the first fills the views, the second wires
 * the close, confirm and cancel callbacks.
 */
package skin.editor.minecraft.core.crosspromo.presentation

import android.app.Activity
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import skin.editor.minecraft.core.crosspromo.model.DialogCrossPromoModel
import skin.editor.minecraft.core.databinding.DialogCrossPromoBinding
import skin.editor.minecraft.core.presentation.dialog.BaseAlertDialog

class CrossPromoDialog(
    private val args: Args,
    onDialogShowedCallback: () -> Unit,
    private val onCloseButtonClickedListener: () -> Unit,
    private val onConfirmButtonClickedListener: () -> Unit,
    private val onTouchOutsideListener: () -> Unit
) : BaseAlertDialog(
    onDialogShowedCallback
) {

    data class Args(
        @StyleRes val style: Int,
        val model: DialogCrossPromoModel
    )

    public override fun show(activity: Activity) {
        /**
         * Wrapping the activity in a ContextThemeWrapper makes the layout's theme attributes
         * resolve against args.style rather than the activity theme.
         */
        val inflater = LayoutInflater.from(ContextThemeWrapper(activity, args.style))
        val binding = DialogCrossPromoBinding.inflate(inflater)
        buildDialog(
            activity = activity,
            binding = binding,
            style = args.style,
            cancelable = true
        )
    }

    /**
     * The as? cast makes this a no-op for any other binding type, leaving the views at their
     * layout defaults.
     */
    override fun initView(binding: ViewBinding) {
        (binding as? DialogCrossPromoBinding)?.apply {
            // Picasso loads asynchronously, so the banner can appear after the dialog is already
            // visible.
            Picasso
                .get()
                .load(args.model.imageUrl)
                .into(bannerImageView)
            descTextView.text = args.model.bannerDescription
            confirmButton.text = args.model.buttonText
        }
    }

    override fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog) {
        (binding as? DialogCrossPromoBinding)?.apply {
            closeButton.setOnClickListener {
                onCloseButtonClickedListener.invoke()
                dialog.dismiss()
            }
            confirmButton.setOnClickListener {
                onConfirmButtonClickedListener.invoke()
                dialog.dismiss()
            }
            // Cancel fires on an outside touch or back press because the dialog is built
            // cancelable; the buttons call dismiss, which does not trigger this listener.
            dialog.setOnCancelListener { onTouchOutsideListener.invoke() }
        }
    }
}
