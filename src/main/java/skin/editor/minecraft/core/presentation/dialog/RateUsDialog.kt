/*
 * Rate-us dialog built on BaseAlertDialog. show inflates DialogRateUsBinding themed with
 * args.style, and buildDialog then fills in the texts and wires the two buttons. Each button runs
 * its own callback and then dismisses the dialog. The show callback fires when the dialog appears,
 * and no dismiss callback is passed.
 */
package skin.editor.minecraft.core.presentation.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import skin.editor.minecraft.core.databinding.DialogRateUsBinding

class RateUsDialog(
    private val args: Args,
    onDialogShowedCallback: (() -> Unit),
    private val onCancelButtonClickedListener: () -> Unit,
    private val onConfirmButtonClickedListener: () -> Unit,
) : BaseAlertDialog(onDialogShowedCallback) {

    /**
     * A null text keeps the default text from the layout.
     */
    data class Args(
        @StyleRes val style: Int,
        val titleText: String? = null,
        val descText: String? = null,
        val cancelButtonText: String? = null,
        val rateButtonText: String? = null
    )

    override fun show(activity: Activity) {
        /**
         * Inflating through a ContextThemeWrapper applies args.style to the views, the same style
         * that is given to the dialog builder.
         */
        val binding = DialogRateUsBinding.inflate(LayoutInflater.from(ContextThemeWrapper(activity, args.style)))
        /**
         * The dialog can be cancelled with back but not by touching outside it, since
         * cancelableOnTouchOutside defaults to false.
         */
        buildDialog(activity, binding, args.style, true)
    }

    override fun initView(binding: ViewBinding) {
        (binding as? DialogRateUsBinding)?.apply {
            args.titleText?.let { titleTextView.setText(it) }
            args.descText?.let { descTextView.setText(it) }
            args.cancelButtonText?.let { cancelButton.setText(it) }
            args.rateButtonText?.let { rateButton.setText(it) }
        }
    }

    override fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog) {
        (binding as? DialogRateUsBinding)?.apply {
            cancelButton.setOnClickListener {
                onCancelButtonClickedListener()
                dialog.dismiss()
            }
            rateButton.setOnClickListener {
                onConfirmButtonClickedListener()
                dialog.dismiss()
            }
        }
    }
}
