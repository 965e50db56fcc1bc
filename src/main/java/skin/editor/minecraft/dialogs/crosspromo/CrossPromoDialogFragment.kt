/*
 * Shows a promo dialog for the first preloaded native offer from CrossPromoService, passing that
 * offer through the fragment's arguments bundle. When the view is created, the offer is read back,
 * an "open" analytics event is sent, the banner is loaded with Glide, and the description and
 * button text are filled in. The download button saves a clicked flag, sends an event, dismisses
 * the dialog and opens the offer URL in a viewer app. The close button and cancelling the dialog
 * each send their own event. Because onViewCreated requires ARG_OFFER, instances must get their
 * arguments the way showDialog sets them.
 */
package skin.editor.minecraft.dialogs.crosspromo

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import skin.editor.minecraft.R
import skin.editor.minecraft.databinding.FragmentCrossPromoBinding
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean
import skin.editor.minecraft.extensions.ViewBindingDelegate
import skin.editor.minecraft.utils.SharedUtils
import skin.editor.minecraft.utils.sendEvent

class CrossPromoDialogFragment : DialogFragment() {
    private val binding by ViewBindingDelegate(this, FragmentCrossPromoBinding::class.java)

    companion object {
        const val ARG_OFFER = "ARG_OFFER"

        fun showDialog(fragmentManager: FragmentManager) {
            // Nothing is shown unless preloaded offers exist and the first entry holds a non-null
            // offer; later entries are never tried.
            CrossPromoService.getPreloadedNativeOffers()?.firstOrNull()?.offer?.let { nonNullOffer ->
                try {
                    CrossPromoDialogFragment().apply arguments@ {
                        // Arguments survive fragment recreation, so the restored dialog still
                        // finds its offer; getParcelable below reads it back as a Parcelable.
                        arguments = bundleOf(
                            ARG_OFFER to nonNullOffer
                        )
                    }.show(fragmentManager, "CrossPromoDialogFragment")
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
            Log.d("Gotcha", "cross-promo show!!!!!")
        }
    }

    /**
     * Assigned in onViewCreated; the click listeners and onCancel read it afterwards.
     */
    private lateinit var offer: CrossPromoService.Offer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature only works before content is added to the window, which is why these
        // window changes happen here in onCreateView.
        dialog?.window?.apply {
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return inflater.inflate(R.layout.fragment_cross_promo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("Gotcha", "cross-promo show!!!!!")
        // The !! throws if the fragment was created without ARG_OFFER.
        offer = arguments?.getParcelable(ARG_OFFER)!!

        sendEvent("cross-promo", offer.analyticsName, "open")

        Glide.with(this).load(offer.bannerImage).into(binding.imageViewBanner)
        binding.textViewDescription.text = offer.bannerDescription
        binding.buttonDownload.text = offer.buttonText

        binding.buttonDownload.setOnClickListener {
            // The flag and event are recorded before dismissing and launching, so both are kept
            // even when no app can open the URL.
            SharedUtils.set(EnumBoolean.CROSS_PROMO_CLICKED, true)
            sendEvent("cross-promo", offer.analyticsName, "click_download")
            dismiss()
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse(offer.buttonUrl)
                // If nothing can handle the URI, the launch exception is caught and printed, and
                // the dialog stays dismissed.
                startActivity(browserIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.close.setOnClickListener {
            sendEvent("cross-promo", offer.analyticsName, "click_close")
            dismiss()
        }
    }

    /**
     * Runs on back press or an outside touch, not on dismiss() from the buttons, so each way out
     * sends exactly one event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendEvent("cross-promo", offer.analyticsName, "click_out_window")
    }

}
