/*
 * Shows a dialog that offers a way past a content limit, either by watching an ad or by opening
 * the subscription dialog. newInstance stores the opening source in the arguments and keeps the
 * two callbacks in fields. onViewCreated binds the view, wires the buttons and logs an impression.
 * The close, ad and premium paths log a metric tagged with the source's metricKey before they
 * dismiss the dialog.
 */
package skin.editor.minecraft.app.main.presentation.core.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import skin.editor.minecraft.R
import skin.editor.minecraft.ads.GoogleMobileAdsConsentManager
import skin.editor.minecraft.app.main.presentation.core.fragment.BaseScreenArgs
import skin.editor.minecraft.app.main.presentation.subscription.view.SubscriptionDialog
import skin.editor.minecraft.databinding.DialogContentLimitedBinding
import skin.editor.minecraft.utils.sendEvent

class ContentLimitedDialog : BaseDialog() {

    override val viewId: Int
        get() = R.layout.dialog_content_limited

    override lateinit var binding: DialogContentLimitedBinding

    /**
     * Read lazily from the arguments that newInstance sets. On TIRAMISU and later the typed
     * getParcelable is used, and older versions use a cast. Both paths throw if the args are
     * missing or of another type.
     */
    private val screenArgs: ContentLimitedDialogScreenArgs by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "fragment_base_screen_args",
                ContentLimitedDialogScreenArgs::class.java
            ) ?: throw IllegalStateException("Screen args don't exist")
        } else {
            requireArguments().getParcelable<Parcelable>("fragment_base_screen_args")
                as? ContentLimitedDialogScreenArgs
                ?: throw IllegalStateException("Screen args don't exist")
        }
    }

    private val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager by lazy {
        GoogleMobileAdsConsentManager.getInstance(
            requireActivity().applicationContext
        )
    }

    /**
     * Set only by newInstance and not saved in the arguments, so a dialog built any other way
     * leaves this null and the safe call skips it.
     */
    private var onAdsClickListener: (() -> Unit)? = null

    private var onSubscribedListener: (() -> Unit)? = null

    companion object {
        fun newInstance(
            linkToContentLimited: LinkToContentLimited,
            onAdsClickListener: () -> Unit,
            onSubscribedListener: (() -> Unit)?
        ) = ContentLimitedDialog().apply {
            // This key must match the one that screenArgs reads.
            this.arguments = bundleOf(
                "fragment_base_screen_args" to ContentLimitedDialogScreenArgs(linkToContentLimited)
            )
            this.onAdsClickListener = onAdsClickListener
            this.onSubscribedListener = onSubscribedListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before setupButton, because every listener reads binding.
        binding = DialogContentLimitedBinding.bind(requireView())
        setupButton()

        // This is the first read of screenArgs, so missing args throw while the view is being
        // created.
        sendMetric("impression")
    }

    private fun setupButton() {
        binding.adsButton.setText(
            binding.root.context.getString(R.string.dialog_content_limited_ad_button)
        )
        binding.adsButton.setOnClickListener {
            // While ads may not be requested, the consent flow runs first; otherwise the ad path
            // runs straight away.
            if (!googleMobileAdsConsentManager.canRequestAds) {
                googleMobileAdsConsentManager.showConsentFormIfRequired(
                    requireActivity(),
                    "onRV"
                ) { isFormAvailability ->
                    // Ads are shown right away only when no consent form was available
                    if (!isFormAvailability) {
                        showAds()
                    }
                }
            } else {
                showAds()
            }
        }

        binding.closeButton.setOnClickListener {
            sendMetric("close")
            dismiss()
        }

        binding.premiumButtonTitle.setText(
            binding.root.context.getString(R.string.dialog_content_limited_premium_button_title)
        )

        binding.premiumButtonDesc.setText(binding.root.context.getString(R.string.dialog_content_limited_premium_button_desc))

        // onSubscribedListener is passed on to the subscription dialog. That dialog is shown
        // through the activity's fragment manager, so it stays up after this one is dismissed.
        binding.premiumButton.setOnClickListener {
            sendMetric("click_premium")
            val subDialog = SubscriptionDialog.newInstance(
                SubscriptionDialog.LinkToSubscription.WINDOW_CONTENT_LIMITED,
                onSubscribedListener
            )
            subDialog.show(requireActivity().supportFragmentManager)
            dismiss()
        }
    }

    /**
     * Logs the click, hands control to the caller's callback, then closes. The dialog itself loads
     * no ad.
     */
    private fun showAds() {
        sendMetric("click_watch_ads")
        onAdsClickListener?.invoke()
        dismiss()
    }

    /**
     * Every event shares "window" and "content_limited" plus the source key. For example, opening
     * from PAINT and closing logs "paint" with "close".
     */
    private fun sendMetric(value: String) {
        sendEvent("window", "content_limited", screenArgs.openedFrom.metricKey, value)
    }

    /**
     * Each metricKey is the string logged as the third event field.
     */
    enum class LinkToContentLimited(val metricKey: String) {
        CONTENT_SKINS("content_skins"),
        BACKGROUND("background"),
        PAINT("paint"),
        GRADIENT("gradient"),
        FILL("fill"),
        SAVE_SKIN("save_skin"),
        IMPORT_SKIN("import_skin")
    }

    /**
     * Parcelize lets the args travel in the Bundle under the shared key.
     */
    @Parcelize
    class ContentLimitedDialogScreenArgs(
        val openedFrom: LinkToContentLimited
    ) : BaseScreenArgs
}
