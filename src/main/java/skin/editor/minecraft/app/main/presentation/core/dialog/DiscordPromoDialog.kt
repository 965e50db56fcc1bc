/*
 * Shows a promo dialog inviting the user to a Discord server, gated by the remote app config in
 * NewApiService. showDialog checks the gate for the given entry point, then builds the dialog with
 * callbacks that send analytics events, and show passes the inflated layout to the base
 * buildDialog with outside touches allowed to cancel. The button hooks run their callback and then
 * dismiss.
 */
package skin.editor.minecraft.app.main.presentation.core.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import skin.editor.minecraft.R
import skin.editor.minecraft.core.extensions.showUrlInfo
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.core.presentation.dialog.BaseAlertDialog
import skin.editor.minecraft.databinding.DialogDiscordPromoBinding
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean
import skin.editor.minecraft.utils.NewApiService
import skin.editor.minecraft.utils.SharedUtils

class DiscordPromoDialog(
    onDialogShowedCallback: () -> Unit,
    private val onCloseButtonClickedListener: () -> Unit,
    private val onConfirmButtonClickedListener: () -> Unit,
    private val onTouchOutsideListener: () -> Unit,
) : BaseAlertDialog(onDialogShowedCallback) {

    /**
     * Entry point whose config flag decides whether showDialog proceeds.
     */
    enum class From { PROMO, MAIN_SCREEN_ICON }

    companion object {
        fun showDialog(activity: Activity, from: From) {
            when (from) {
                From.PROMO -> {
                    // Only an explicit false hides it; a null config, discord section or flag lets
                    // the dialog show.
                    if (NewApiService.appConfig?.discord?.promo == false) return
                }
                From.MAIN_SCREEN_ICON -> {
                    if (NewApiService.appConfig?.discord?.main_screen == false) return
                }
            }

            DiscordPromoDialog(
                onDialogShowedCallback = { sendEvent("social", "discord", "open") },
                onCloseButtonClickedListener = { sendEvent("social", "discord", "click_close") },
                onConfirmButtonClickedListener = {
                    sendEvent("social", "discord", "click_download")
                    SharedUtils.set(EnumBoolean.DISCORD_CLICKED, true)
                    NewApiService.appConfig?.discord?.url?.let { url ->
                        activity.showUrlInfo(url)
                    }
                },
                onTouchOutsideListener = { sendEvent("social", "discord", "click_out_window") }
            ).show(activity)
        }
    }

    override fun show(activity: Activity) {
        val binding = DialogDiscordPromoBinding.inflate(LayoutInflater.from(activity))
        buildDialog(
            activity = activity,
            binding = binding,
            style = R.style.Theme_App_AlertDialog_DiscordPromo,
            cancelableOnTouchOutside = true
        )
    }

    override fun setOnClickListener(binding: ViewBinding, dialog: AlertDialog) {
        (binding as? DialogDiscordPromoBinding)?.apply {
            closeButton.setOnClickListener {
                onCloseButtonClickedListener.invoke()
                dialog.dismiss()
            }
            confirmButton.setOnClickListener {
                onConfirmButtonClickedListener.invoke()
                dialog.dismiss()
            }

            // Dialog dismiss does not count as cancel, so the buttons never fire this; it fires
            // when the dialog is cancelled, such as by a touch outside.
            dialog.setOnCancelListener {
                onTouchOutsideListener.invoke()
            }
        }
    }

    override fun initView(binding: ViewBinding) = Unit
}
