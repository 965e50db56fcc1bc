/*
 * Base for alert dialogs with close, ad and premium buttons: each handler runs its listener and
 * then dismisses the dialog, so subclasses only need to wire their buttons to these.
 */
package skin.editor.minecraft.core.contentlimited.dialog

import androidx.appcompat.app.AlertDialog
import skin.editor.minecraft.core.presentation.dialog.BaseAlertDialog

abstract class BaseContentLimitedDialog(
    onDialogShowedCallback: () -> Unit,
    private val onCloseButtonClickedListener: () -> Unit,
    private val onAdsButtonClickedListener: () -> Unit,
    private val onPremiumButtonClickedListener: () -> Unit
) : BaseAlertDialog(onDialogShowedCallback) {
    protected fun handleCloseButtonClick(dialog: AlertDialog) {
        // The listener runs before dismiss, while the dialog is still showing.
        onCloseButtonClickedListener.invoke()
        dialog.dismiss()
    }

    protected fun handleAdsButtonClick(dialog: AlertDialog) {
        onAdsButtonClickedListener.invoke()
        dialog.dismiss()
    }

    protected fun handlePremiumButtonClick(dialog: AlertDialog) {
        onPremiumButtonClickedListener.invoke()
        dialog.dismiss()
    }

    /**
     * Marker interface; each concrete dialog defines its own argument type.
     */
    interface Args
}
