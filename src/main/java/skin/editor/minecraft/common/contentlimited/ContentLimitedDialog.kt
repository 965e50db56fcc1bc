/*
 * Shows the content-limited prompt, which offers an ad path and a premium path, on top of
 * BaseContentLimitedDialog. show inflates the layout under the app's alert-dialog theme and passes
 * it to buildDialog. initView fills the views from Args, and setOnClickListener sends each button
 * to the matching base-class handler along with the dialog. The premium button is visible and
 * clickable only on SDK 21 and above.
 */
package skin.editor.minecraft.common.contentlimited

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import skin.editor.minecraft.R
import skin.editor.minecraft.core.contentlimited.dialog.BaseContentLimitedDialog
import skin.editor.minecraft.core.utils.isAtLeastSdk21
import skin.editor.minecraft.databinding.DialogContentLimitedBinding

class ContentLimitedDialog(
    private val args: Args,
    onDialogShowedCallback: () -> Unit,
    onCloseButtonClickedListener: () -> Unit,
    onAdsButtonClickedListener: () -> Unit,
    onPremiumButtonClickedListener: () -> Unit,
) : BaseContentLimitedDialog(
    onDialogShowedCallback,
    onCloseButtonClickedListener,
    onAdsButtonClickedListener,
    onPremiumButtonClickedListener,
) {

    override fun show(activity: Activity) {
        // Inflating through a ContextThemeWrapper gives the views Theme_App_AlertDialog
        // attributes, matching the theme passed to buildDialog.
        val binding = DialogContentLimitedBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(activity, R.style.Theme_App_AlertDialog))
        )
        buildDialog(activity, binding, R.style.Theme_App_AlertDialog)
    }

    override fun initView(binding: ViewBinding) {
        (binding as? DialogContentLimitedBinding)?.apply {
            titleTextView.setText(args.title)
            // A blank description (empty or whitespace only) hides the text view rather than
            // leaving an empty gap.
            if (args.desc.isBlank()) {
                descTextView.visibility = View.GONE
            } else {
                descTextView.text = args.desc
            }
            adsButton.setText(args.buttonAdsDesc)
            // Below SDK 21 the premium texts are still set but stay hidden with the button.
            premiumButton.visibility = if (isAtLeastSdk21()) View.VISIBLE else View.GONE
            premiumButtonTitle.setText(args.buttonPremiumTitle)
            premiumButtonDesc.setText(args.buttonPremiumDesc)
        }
    }

    override fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog) {
        (binding as? DialogContentLimitedBinding)?.apply {
            closeButton.setOnClickListener { handleCloseButtonClick(dialog) }
            adsButton.setOnClickListener { handleAdsButtonClick(dialog) }
            // Uses the same SDK check as initView, so a hidden premium button never gets a click
            // listener.
            if (isAtLeastSdk21()) {
                premiumButton.setOnClickListener { handlePremiumButtonClick(dialog) }
            }
        }
    }

    /**
     * The strings shown in the dialog; an empty or whitespace-only desc hides the description
     * line.
     */
    data class Args(
        val title: String,
        val desc: String,
        val buttonAdsDesc: String,
        val buttonPremiumTitle: String,
        val buttonPremiumDesc: String,
    ) : BaseContentLimitedDialog.Args
}
