/*
 * Wraps the IronSource rewarded-video SDK in a singleton that tracks whether an ad is loaded or on
 * screen and sends analytics events. The usual order is initIronSource, which registers the one
 * listener. Then preloadAdVideo records the launching intent and requests a load. Last,
 * showAdVideo stores the metric fields and the finish callback. The listener reads all of these
 * later, and only its availability callbacks change isAdReady.
 */
package skin.editor.minecraft.ads

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

import skin.editor.minecraft.utils.ConversionTracker
import skin.editor.minecraft.utils.sendEvent

object VideoAds {

    /**
     * Replaced on every showAdVideo call and invoked either at once when no ad is shown or from
     * onAdRewarded.
     */
    private var listenerFinish: AdsFinish? = null
    private var isAdReady = false
    var isVideoShowing = false
    var rewardedErrorCode = 0
    /**
     * Intent from the last preloadAdVideo call, used by onAdOpened to label the impression as
     * deeplink, push or user.
     */
    private var currentIntent: Intent? = null

    private var placeForMetric: String? = null
    private var keyForMetric: String? = null
    private var valueForMetric: String? = null


    fun initIronSource() {
        // Only an explicit false skips registration; a null config or flag is not equal to false,
        // so the listener is still set.
        if (AdsHandler.adsConfig?.ads?.rewarded_video == false) {
            return
        }

        IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {
            override fun onAdAvailable(adInfo: AdInfo?) {
                isAdReady = true
                println("Ad was loaded.")
                sendEvent("ad.impression.vast.ready")
            }

            override fun onAdUnavailable() {
                isAdReady = false
            }

            override fun onAdOpened(adInfo: AdInfo?) {
                isVideoShowing = true

                val place = placeForMetric
                val key = keyForMetric
                val value = valueForMetric

                // Example: place "menu", key null and value "x" send the four-argument form; a
                // null place sends no ad_place event.
                if (place != null) {
                    if (value != null) {
                        if (key != null) {
                            sendEvent("ad.impression.vast", "ad_place", place, key, value)
                        } else {
                            sendEvent("ad.impression.vast", "ad_place", place, value)
                        }
                    } else {
                        sendEvent("ad.impression.vast", "ad_place", place)
                    }
                }
                sendEvent("ad.impression.vast", "id", "admob")

                // A data URI is checked before the push-open action, so an intent with both counts
                // as deeplink.
                if (currentIntent?.data != null) {
                    sendEvent("ad.impression", "vast", "deeplink")
                } else if ("com.yandex.metrica.push.action.OPEN" == currentIntent?.action) {
                    sendEvent("ad.impression", "vast", "push")
                } else {
                    sendEvent("ad.impression", "vast", "user")
                }
            }

            override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
                sendEvent("ad.rv_play_fail", "id", "admob")
                println("Gotcha ad failed to show:  $error")
            }

            override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {

            }

            // The finish callback fires on reward, not on close, so onAdClosed alone never calls
            // it.
            override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
                listenerFinish?.onAdsFinish()
            }

            override fun onAdClosed(adInfo: AdInfo?) {
                isVideoShowing = false
                sendEvent("ad.rv_play", "id", "admob")
                println("Gotcha ad was dismissed")
            }
        })
    }

    fun preloadAdVideo(activity: Activity) {
        // Stored before the config check, so the intent is kept even when rewarded ads are
        // disabled.
        currentIntent = activity.intent
        if (AdsHandler.checkAdsConfigAsDisabled(AdsHandler.adsConfig?.rewardedAdsEnabled())) {
            return
        }
        IronSource.loadRewardedVideo()
    }

    fun showAdVideo(
        context: Context,
        placeForMetric: String,
        keyForMetric: String?,
        valueForMetric: String?,
        listener: AdsFinish,
    ) {
        this.listenerFinish = listener
        // If no ad is ready or the config check fails, the listener is called right away so the
        // caller carries on without an ad.
        if (isAdReady && AdsHandler.checkAdsConfigAsEnabled(AdsHandler.adsConfig?.rewardedAdsEnabled())) {
            ConversionTracker.trackVast(context)
            VideoAds.placeForMetric = placeForMetric
            VideoAds.keyForMetric = keyForMetric
            VideoAds.valueForMetric = valueForMetric
            IronSource.showRewardedVideo()
            return
        }
        this.listenerFinish?.onAdsFinish()
    }

    fun isAdReadyVideo(): Boolean {
        return isAdReady
    }
}
