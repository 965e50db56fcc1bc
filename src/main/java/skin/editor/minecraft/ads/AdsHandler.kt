/*
 * Wraps the IronSource interstitial SDK so a caller can put a fullscreen ad in front of an action
 * and have that action run after it. tryShowFs reads adsConfig to decide whether to skip the ad.
 * showAdFs then either calls IronSource.showInterstitial and hands the action to the listener's
 * close or show-failed callbacks, or runs it at once. The singleton's activity, currentAction,
 * placeForMetric and isFullscreenShowing fields link the caller-side methods to those callbacks.
 * Each close or failure loads the next ad through preloadAdFs. The deferred action is only
 * delivered by the listener that initIronSource registers.
 */
package skin.editor.minecraft.ads

import android.app.Activity
import android.os.Build
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import skin.editor.minecraft.utils.ResponseApi
import skin.editor.minecraft.utils.sendEvent

object AdsHandler {
    private const val TAG = "Intertitial"
    const val INTERSTITIAL_LAUNCH_COUNT = 5
    const val INTERSTITIAL_CATALOG_LAUNCH_COUNT = 5
    /**
     * Null until a config is set. What null means depends on the API level, through the check
     * helpers below.
     */
    var adsConfig: ResponseApi? = null
    var countClickSteveSkins: Int = 0
    var countClickCreateSkin: Int = 0
    var catalogGroupClickCount: Int = 0
    var catalogPreviewClickCount: Int = 0
    /**
     * Set by onAdReady and onAdLoadFailed.
     */
    var isInterstitialAdAvailable = false
    /**
     * True from onAdOpened until onAdClosed, and showAdFs reads it before starting another
     * interstitial.
     */
    var isFullscreenShowing = false
    /**
     * The last activity passed to showAdFs or preloadAdFs. The callbacks read its launch intent
     * and use it to reload, and destroy clears it.
     */
    private var activity: Activity? = null
    /**
     * Each request overwrites this, so a close or failure callback runs only the most recent
     * request's action.
     */
    private var currentAction: () -> Unit = {}
    private var placeForMetric: String? = null

    fun initIronSource() {
        // Only an explicit false skips registration, so a null config still installs the listener.
        if (adsConfig?.ads?.interstitial != false) {
            IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
                override fun onAdReady(adInfo: AdInfo?) {
                    Log.d(
                        TAG,
                        "Ad was loaded.",
                    )
                    isInterstitialAdAvailable = true
                }

                override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
                    Log.d(
                        TAG,
                        "onInterstitialAdLoadFailed(); " + (ironSourceError?.errorMessage ?: ""),
                    )
                    isInterstitialAdAvailable = false
                }

                override fun onAdOpened(adInfo: AdInfo?) {
                    isFullscreenShowing = true
                    Log.d(
                        TAG,
                        "Ad showed fullscreen content.",
                    )
                    placeForMetric?.let {
                        sendEvent("ad.impression.interstitial", "ad_place", it)
                    }
                    // The launch source is checked in order: the push-open intent action, then the
                    // local push extra, and otherwise it is reported as user.
                    if (activity?.intent?.action == "com.yandex.metrica.push.action.OPEN") {
                        sendEvent("ad.impression", "interstitial", "push")
                        sendEvent("ad.impression", "interstitial_all", "push")
                    } else {
                        if (activity?.intent?.getBooleanExtra("startIntentWithPush", false) == true) {
                            sendEvent("ad.impression", "interstitial", "push_local")
                            sendEvent("ad.impression", "interstitial_all", "push_local")
                        } else {
                            sendEvent("ad.impression", "interstitial", "user")
                            sendEvent("ad.impression", "interstitial_all", "user")
                        }
                    }
                }

                override fun onAdClosed(adInfo: AdInfo?) {
                    Log.d(
                        TAG,
                        "Ad was dismissed.",
                    )
                    isFullscreenShowing = false
                    // The deferred action runs before the next ad is preloaded, and preloading
                    // needs a stored activity.
                    currentAction()
                    activity?.also { preloadAdFs(it) }
                }

                override fun onAdShowSucceeded(adInfo: AdInfo?) {
                }

                override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
                    Log.d(
                        TAG,
                        "Ad failed to show.",
                    )
                    placeForMetric?.let {
                        sendEvent("ad.impression.interstitial.notready", "ad_place", it)
                    }
                    // A show failure still runs the pending action, so the caller's flow continues
                    // without an ad.
                    currentAction()
                    activity?.also { preloadAdFs(it) }
                }

                override fun onAdClicked(adInfo: AdInfo?) {
                }
            })
        }
    }

    /**
     * Once this is called, later callbacks do not preload, and impressions are reported as user
     * because no intent is available.
     */
    fun destroy() {
        activity = null
    }

    fun tryShowFs(activity: Activity, placeForMetric: String, action: () -> Unit) {
        Log.d(TAG, "tryShowFs()")
        currentAction = action
        // With adsConfig null on API 21+, null != true makes this true, so the action runs at once
        // and no ad is shown.
        if (checkAdsConfigAsDisabled(adsConfig?.ads?.interstitial)) {
            action()
        } else {
            showAdFs(activity, placeForMetric, action)
        }
    }

    private fun showAdFs(activity: Activity, placeForMetric: String, action: () -> Unit) {
        Log.d(TAG, "showAdFs()")
        this@AdsHandler.activity = activity
        currentAction = action
        // If an ad is already open, or ads are not enabled, control falls through and runs the
        // action immediately.
        if (!isFullscreenShowing) {
            if (checkAdsConfigAsEnabled(adsConfig?.ads?.interstitial)) {
                Log.d(TAG, "showAdFs() - show IS ads...")
                this.placeForMetric = placeForMetric
                IronSource.showInterstitial()
                return
            }
        }
        Log.d(TAG, "The interstitial ad wasn't ready yet.")
        action()
    }

    fun preloadAdFs(activity: Activity) {
        Log.d(TAG, "preloadAdFs()")
        this@AdsHandler.activity = activity
        if (checkAdsConfigAsDisabled(adsConfig?.ads?.interstitial)) {
            return
        }
        IronSource.loadInterstitial()
    }

    fun checkAdsConfigAsEnabled(adsEnabled: Boolean?): Boolean {
        // Below Lollipop only an explicit false turns ads off, so null counts as enabled. From
        // Lollipop on, only an explicit true counts.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            adsEnabled != false
        } else {
            adsEnabled == true
        }
    }

    fun checkAdsConfigAsDisabled(adsDisabled: Boolean?): Boolean {
        // This mirrors checkAdsConfigAsEnabled. Below Lollipop only false disables ads, and from
        // Lollipop on both null and false disable them.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            adsDisabled == false
        } else {
            adsDisabled != true
        }
    }
}
