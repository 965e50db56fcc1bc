/*
 * Shows a Discord community promo dialog, gated by the remote ads config held in AdsHandler. With
 * no config loaded, the dialog is shown; with a config, it is shown only when discord.promo is
 * true. The view loads a bundled image. The download button saves a clicked flag, sends an event,
 * dismisses the dialog and opens an invite link. That link comes from the config, or from a
 * built-in address when no config is loaded. Close and cancel each send their own event.
 */
package skin.editor.minecraft.dialogs.crosspromo

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import skin.editor.minecraft.R
import skin.editor.minecraft.ads.AdsHandler
import skin.editor.minecraft.databinding.FragmentDiscordPromoBinding
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean
import skin.editor.minecraft.extensions.ViewBindingDelegate
import skin.editor.minecraft.utils.SharedUtils
import skin.editor.minecraft.utils.sendEvent

class DiscordDialogFragment : DialogFragment() {
    private val binding by ViewBindingDelegate(this, FragmentDiscordPromoBinding::class.java)

    companion object {
        fun showDialog(fragmentManager: FragmentManager) {
            DiscordDialogFragment().apply {
                // Only the config-enabled branch catches exceptions from show; in the null-config
                // branch they reach the caller.
                if (AdsHandler.adsConfig == null) {
                    show(fragmentManager, "DiscordDialogFragment")
                } else {
                    // A null or false promo flag skips the dialog entirely.
                    if (AdsHandler.adsConfig?.discord?.promo == true) {
                        try {
                            show(fragmentManager, "DiscordDialogFragment")
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window changes go here because requestFeature must come before content is added to the
        // window.
        dialog?.window?.apply {
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return inflater.inflate(R.layout.fragment_discord_promo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendEvent("social", "discord", "open")

        // The banner is a bundled drawable, so no network load is involved.
        Glide.with(this).load(R.drawable.discord).into(binding.imageViewBanner)

        binding.close.setOnClickListener {
            sendEvent("social", "discord", "click_close")
            dismiss()
        }

        binding.buttonDownload.setOnClickListener {
            sendEvent("social", "discord", "click_download")
            // The flag is saved before dismissing and launching, so it is kept even if the browser
            // launch fails.
            SharedUtils.set(EnumBoolean.DISCORD_CLICKED, true)
            dismiss()
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW)
                // The built-in link is used only when no config is loaded at all; a loaded config
                // always supplies its own discord.url value here.
                browserIntent.data =
                    Uri.parse(
                        if (AdsHandler.adsConfig == null) {
                            "https://discord.gg/exampleinvite"
                        } else {
                            AdsHandler.adsConfig?.discord?.url
                        }
                    )
                startActivity(browserIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fires on back press or an outside touch, not on dismiss() from the buttons.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendEvent("social", "discord", "click_out_window")
    }

}
