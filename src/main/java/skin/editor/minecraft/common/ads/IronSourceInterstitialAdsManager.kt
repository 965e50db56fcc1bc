/*
 * Wraps IronSource interstitials for the base InterstitialAdsManager. innerInitialize registers
 * this object as the LevelPlay listener and starts the first load, and readiness is read from
 * IronSource each time it is checked. The open, show-failure and close events map to the base
 * hooks onAdShowed, onAdFailedToShow and onAdFinishedToShow. Ready, load-failure and click events
 * are only logged.
 */
package skin.editor.minecraft.common.ads

import android.app.Activity

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

import javax.inject.Inject

import skin.editor.minecraft.core.ads.interfaces.InterstitialAdsManager
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository

import timber.log.Timber

class IronSourceInterstitialAdsManager @Inject constructor(
    adjustEventRepository: AdjustHelper.EventRepository?,
    appsFlyerEventRepository: AppsFlyerEventRepository?
) : InterstitialAdsManager(adjustEventRepository, appsFlyerEventRepository), LevelPlayInterstitialListener {

    override fun innerInitialize(key: String) {
        // The listener is registered before loading so the load result is delivered to this
        // object.
        IronSource.setLevelPlayInterstitialListener(this)
        loadAd()
    }

    override fun isAdAvailable(): Boolean {
        val result = IronSource.isInterstitialReady()
        Timber.tag("AdsLogTag").d("IronSourceInterstitialAdsManager isAdAvailable() $result")
        return result
    }

    override fun loadAd() {
        // Loading is skipped until the base class marks initialization and whenever an
        // interstitial is already ready.
        if (!isInitializeCalled.get()) return
        if (isAdAvailable()) return
        IronSource.loadInterstitial()
    }

    override fun showAd(activity: Activity) {
        // The activity is not used; IronSource displays the interstitial itself.
        IronSource.showInterstitial()
    }

    override fun onAdReady(adInfo: AdInfo?) {
        Timber.tag("AdsLogTag").d("IronSourceInterstitialAdsManager onAdReady()")
    }

    /**
     * No retry is started here after a failed load.
     */
    override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
        Timber.tag("AdsLogTag").d("IronSourceInterstitialAdsManager onAdLoadFailed(): ${ironSourceError?.errorCode}, ${ironSourceError?.errorMessage}")
    }

    override fun onAdOpened(adInfo: AdInfo?) {
        onAdShowed()
    }

    override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
        // A null error turns into the text "null" in the message.
        onAdFailedToShow("code: ${ironSourceError?.errorCode}, message: ${ironSourceError?.errorMessage}")
    }

    override fun onAdClicked(adInfo: AdInfo?) {
        Timber.tag("AdsLogTag").d("IronSourceInterstitialAdsManager onAdClicked()")
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        // Closing the ad is treated as the end of showing, which lets the base class take its
        // follow-up steps.
        onAdFinishedToShow()
    }

    override fun onAdShowSucceeded(adInfo: AdInfo?) {
        // not in use
    }
}
