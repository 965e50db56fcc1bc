/*
 * Wraps the UMP consent SDK behind one process-wide instance. gatherConsent refreshes consent info
 * and, when ads cannot yet be requested, loads a consent form with bounded retries and keeps it in
 * consentForm. showConsentFormIfRequired later shows that stored form and clears it, so gathering
 * is expected to run before showing. consentFormIsLoading is shared by both paths so only one form
 * load runs at a time. canRequestAds and isPrivacyOptionsRequired read live values from
 * ConsentInformation on each access.
 */
package skin.editor.minecraft.core.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class GoogleMobileAdsConsentManager private constructor(context: Context) {

    /**
     * Receives null when gathering ends without an error, including when no form was needed or a
     * load was already running, and the last load error otherwise.
     */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }


    interface OnConsentFormShowingCompleteListener {
        fun consentFormShowingCompleteSuccess()

        fun consentFormShowingCompleteFailure(error: FormError?)
    }


    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)


    private var consentForm: ConsentForm? = null


    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()


    fun isPrivacyOptionsRequired() =
        consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED



    fun gatherConsent(
        activity: Activity,
        loadConsentFormRetryAttempts: Int,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        val params = ConsentRequestParameters.Builder()
            .build()

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Clamps the retry budget to 1..5, so 0 or a negative value still gives one load
                // attempt and 10 gives five.
                val attempts = loadConsentFormRetryAttempts.coerceIn(1, 5)

                if (canRequestAds) {
                    onConsentGatheringCompleteListener.consentGatheringComplete(null)
                } else {
                    loadConsentForm(activity, attempts, onConsentGatheringCompleteListener)
                }
            },
            { error -> onConsentGatheringCompleteListener.consentGatheringComplete(error) }
        )
    }


    /**
     * @param loadConsentFormRetryAttempts Количество попыток загрузки consent formы. Если все попытки неудачны, слушатель получает ошибку последней попытки.
     */
    private fun loadConsentForm(
        activity: Activity,
        loadConsentFormRetryAttempts: Int,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        // Parameters are read-only in Kotlin, so a local copy holds the remaining attempts that
        // the failure callback decrements.
        var loadConsentFormRetryAttempts = loadConsentFormRetryAttempts

        // Reports success without loading when no form exists, consent is not REQUIRED, or another
        // load is in flight; a second caller therefore gets null instead of waiting for the first
        // load.
        if (!consentInformation.isConsentFormAvailable ||
                consentInformation.consentStatus != ConsentInformation.ConsentStatus.REQUIRED ||
                consentFormIsLoading) {

            onConsentGatheringCompleteListener.consentGatheringComplete(null)
            return
        }

        // Set before the asynchronous load so overlapping calls hit the check above.
        consentFormIsLoading = true

        UserMessagingPlatform.loadConsentForm(
            activity,
            {
                consentForm = it
                consentFormIsLoading = false

                onConsentGatheringCompleteListener.consentGatheringComplete(null)
            },
            {
                consentFormIsLoading = false

                // With 3 attempts the chain is 3, 2, 1; only a failure at 1 reaches the listener,
                // carrying that last error.
                if (loadConsentFormRetryAttempts == 1) {
                    onConsentGatheringCompleteListener.consentGatheringComplete(it)
                    return@loadConsentForm
                }

                // Each retry re-runs the availability checks, which pass the loading test again
                // because the flag was cleared above.
                loadConsentFormRetryAttempts--
                loadConsentForm(activity, loadConsentFormRetryAttempts, onConsentGatheringCompleteListener)
            }
        )
    }


    val consentFormIsAvailable: Boolean
        get() = consentForm != null


    /**
     * True only between starting a form load and its success or failure callback.
     */
    private var consentFormIsLoading: Boolean = false


    fun showConsentFormIfRequired(
        activity: Activity,
        onConsentFormShowingCompleteListener: OnConsentFormShowingCompleteListener
    ) {
        // Background load with one attempt and a no-op listener, used only to refill consentForm
        // for a later call.
        fun loadConsentFormEmptyAndErrorListener() = loadConsentForm(activity, 1, object : OnConsentGatheringCompleteListener { override fun consentGatheringComplete(error: FormError?) {} })

        when (consentInformation.consentStatus) {
            ConsentInformation.ConsentStatus.NOT_REQUIRED,
            ConsentInformation.ConsentStatus.OBTAINED ->
                onConsentFormShowingCompleteListener.consentFormShowingCompleteSuccess()

            ConsentInformation.ConsentStatus.REQUIRED -> {
                // Without a stored form the caller gets a failure with a null error right away,
                // while a load starts so a later call may find a form.
                if (consentForm == null) {
                    loadConsentFormEmptyAndErrorListener()

                    onConsentFormShowingCompleteListener.consentFormShowingCompleteFailure(null)
                    return
                }

                consentForm?.show(
                    activity,
                    { error ->
                        if (error == null) {
                            onConsentFormShowingCompleteListener.consentFormShowingCompleteSuccess()
                        } else {
                            onConsentFormShowingCompleteListener.consentFormShowingCompleteFailure(error)
                        }

                        // Cleared after every dismissal, with or without an error, so each loaded
                        // form is shown at most once and the next REQUIRED call loads a new one.
                        consentForm = null
                    }
                )
            }

            else -> onConsentFormShowingCompleteListener.consentFormShowingCompleteFailure(null)
        }
    }


    fun showPrivacyOptionsForm(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }


    companion object {

        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null


        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
