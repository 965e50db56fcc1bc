package skin.editor.minecraft.ads

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import skin.editor.minecraft.utils.sendEvent

/** Manages the consent for the Google Mobile Ads SDK. */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    /** Interface definition for a callback to be invoked when a consent form has been shown. */
    interface OnConsentFormShowingCompleteListener {
        /** Called when the consent form completes successfully. */
        fun consentFormCompleteSuccess()

        /** Called when the consent form completes with an error. */
        fun consentFormCompleteFailure(error: FormError)
    }

    /**
     * Consent state is read from the UMP SDK on each access rather than cached here.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    private var consentForm: ConsentForm? = null
    var onConsentFormShowingCompleteListener: OnConsentFormShowingCompleteListener? = null
    private var consentFormIsLoading = false

    val canRequestAds: Boolean
        /** Returns `true` if the app can request ads. */
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        /** Returns `true` if a privacy options entry point is required. */
        get() =
            (consentInformation.privacyOptionsRequirementStatus
                    == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    /**
     * Helper variable to determine if a loaded consent form is available.
     */
    val consentFormIsAvailable: Boolean
        get() = consentForm != null

    /**
     * Interface definition for a callback to be invoked when consent gathering is complete.
     */
    fun interface OnConsentGatheringCompleteListener {
        /**
         * Called when consent gathering is complete.
         *
         * @param error The consent form error, or null.
         */
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * Helper method to call the UMP SDK methods to request consent information and load a consent form if necessary.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        // Default parameters: no debug geography or test device settings.
        val params = ConsentRequestParameters.Builder().build()

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // When ads may already be requested, no form is loaded and the listener gets no
                // error.
                if (consentInformation.canRequestAds()) {
                    onConsentGatheringCompleteListener.consentGatheringComplete(null)
                } else {
                    // null as the metric place means no reload timing event is sent for this first
                    // load.
                    loadConsentForm(activity, null, onConsentGatheringCompleteListener)
                }
            },
            { formError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(formError)
            })
    }

    /**
     * Loads a form only when one is available, consent is still required and no load is running;
     * in every other case the listener is called at once with no error.
     */
    private fun loadConsentForm(activity: Activity, callPlaceForMetric: String?, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        if (consentInformation.isConsentFormAvailable
            && consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED
            && !consentFormIsLoading
        ) {
            val currentTime = System.currentTimeMillis()
            // Guards against concurrent loads; it is cleared on both success and failure.
            consentFormIsLoading = true
            UserMessagingPlatform.loadConsentForm(activity, { consentForm ->
                this.consentForm = consentForm
                if (callPlaceForMetric != null) {
                    // Reports load duration in whole seconds, e.g. 2,700 ms becomes "2".
                    sendEvent(
                        "gdpr", callPlaceForMetric, "reRequestConsentForm",
                        ((System.currentTimeMillis() - currentTime) / 1000).toString()
                    )
                }
                consentFormIsLoading = false
                onConsentGatheringCompleteListener.consentGatheringComplete(null)
            }) { formError ->
                consentFormIsLoading = false
                onConsentGatheringCompleteListener.consentGatheringComplete(formError)
            }
        } else {
            onConsentGatheringCompleteListener.consentGatheringComplete(null)
        }
    }

    /**
     * Helper method to call the UMP SDK method to show the privacy options form.
     */
    fun showPrivacyOptionsForm(
        activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    /** Shows the loaded consent form if consent is required; otherwise starts loading one and reports `false`. */
    fun showConsentFormIfRequired(
        activity: Activity, callPlaceForMetric: String, onShowedSuccess: (result: Boolean) -> Unit
    ) {
        // Any status other than REQUIRED reports false without loading or showing anything.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            if (consentForm == null) {
                // No form is ready, so loading starts in the background and the caller is told
                // nothing was shown; a later call can show the loaded form.
                loadConsentForm(activity, callPlaceForMetric) {}
                onShowedSuccess(false)
            } else {
                consentForm?.show(
                    activity
                ) { formError ->
                    if (formError == null) {
                        onConsentFormShowingCompleteListener?.consentFormCompleteSuccess()
                        sendEvent("gdpr", callPlaceForMetric, "showForm")
                        onShowedSuccess(true)
                    } else {
                        onConsentFormShowingCompleteListener?.consentFormCompleteFailure(formError)
                        onShowedSuccess(false)
                    }
                    // A consent form can be shown once, so it is dropped after any outcome and
                    // must be loaded again.
                    consentForm = null
                }
            }
        } else {
            onShowedSuccess(false)
        }
    }

    companion object {
        /**
         * Double-checked locking: the volatile read makes a published instance visible to other
         * threads, and the synchronized block keeps two callers from each creating one.
         */
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            return instance ?: synchronized(this) {
                // The context passed on first creation is the one kept; later callers' contexts
                // are ignored.
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
        }
    }
}
