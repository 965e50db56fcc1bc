/*
 * Connects the IronSource LevelPlay rewarded-video SDK to the shared RewardedAdsManager lifecycle.
 * Initialization only registers this object as the SDK listener. The SDK owns loading, so loadAd
 * does nothing and availability is read from the SDK. SDK callbacks are turned into base-class
 * hooks: opened goes to onAdShowed, rewarded to onAdRewardedAfterShow, closed to
 * onAdFinishedToShow, and a show failure to onAdFailedToShow. The last two hooks run the base
 * behaviour first and then send a metrics event.
 */
package skin.editor.minecraft.common.ads

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import javax.inject.Inject
import skin.editor.minecraft.core.ads.interfaces.RewardedAdsManager
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import skin.editor.minecraft.core.metrics.sendEvent
import timber.log.Timber

class IronSourceRewardedAdsManager @Inject constructor(
    adjustEventRepository: AdjustHelper.EventRepository?,
    appsFlyerEventRepository: AppsFlyerEventRepository?,
) : RewardedAdsManager(adjustEventRepository, appsFlyerEventRepository), LevelPlayRewardedVideoListener {

    override fun innerInitialize(key: String) {
        // Registering this instance is what routes the SDK's rewarded-video callbacks below into
        // this class.
        IronSource.setLevelPlayRewardedVideoListener(this)
    }

    override fun loadAd() {
        // Nothing to load here; ads are only shown
    }

    /**
     * Availability means initialize was called and the SDK has a video ready; showAd can still
     * fail and report through onAdShowFailed.
     */
    override fun isAdAvailable() = isInitializeCalled.get() && IronSource.isRewardedVideoAvailable()

    override fun showAd(activity: Activity) {
        // The outcome comes back later through onAdOpened, onAdRewarded, onAdClosed or
        // onAdShowFailed, not from this call.
        IronSource.showRewardedVideo()
    }

    override fun onAdAvailable(adInfo: AdInfo) {
        Timber.tag("AdsLogTag").d("IronSourceRewardedAdsManager: onAdAvailable()")
    }

    override fun onAdUnavailable() {
        Timber.tag("AdsLogTag").d("IronSourceRewardedAdsManager: onAdUnavailable()")
    }

    override fun onAdOpened(adInfo: AdInfo) {
        onAdShowed()
    }

    override fun onAdShowFailed(ironSourceError: IronSourceError, adInfo: AdInfo) {
        // Flattens the SDK error into one string of the form "code: <errorCode>, message:
        // <errorMessage>", which reaches the override below.
        onAdFailedToShow("code: ${ironSourceError.errorCode}, message: ${ironSourceError.errorMessage}")
    }

    override fun onAdClicked(placement: Placement?, adInfo: AdInfo) {
        Timber.tag("AdsLogTag").d("IronSourceRewardedAdsManager: onAdClicked()")
    }

    override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
        // The reward is reported through its own hook, separate from the close that ends the show.
        onAdRewardedAfterShow()
    }

    override fun onAdClosed(adInfo: AdInfo) {
        onAdFinishedToShow()
    }

    override fun onAdFailedToShow(errorCause: String) {
        // Base failure handling runs before the fail event is sent.
        super.onAdFailedToShow(errorCause)

        sendEvent("ad.rv_play_fail")
    }

    override fun onAdFinishedToShow() {
        super.onAdFinishedToShow()

        // Sent on every close, whether or not onAdRewarded fired for that show.
        sendEvent("ad.rv_play")
    }
}
