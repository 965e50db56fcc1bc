/*
 * Shows one IronSource banner inside a caller-supplied parent view. createBanner replaces any
 * existing layout, inserts the new one into the parent and registers this object as its listener.
 * loadAds stores a one-shot callback and requests a banner, and the first successful load runs and
 * clears that callback. The listener callbacks log and send metric events. destroyBanner detaches
 * and destroys the layout, while pausing and resuming auto refresh do nothing.
 */
package skin.editor.minecraft.common.ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

import javax.inject.Inject

import skin.editor.minecraft.core.ads.interfaces.BannerAdsManager
import skin.editor.minecraft.core.metrics.sendEvent

import timber.log.Timber

class IronSourceBannerAdsManager @Inject constructor(
) : BannerAdsManager, LevelPlayBannerListener {

    private var ironSourceBannerLayout: IronSourceBannerLayout? = null
    private var onBannerAdLoaded: (() -> Unit)? = null

    override fun createBanner(activity: Activity?, key: String, bannerParentLayout: ViewGroup) {
        // The old banner is destroyed before the activity check, so a call with a null activity
        // leaves no banner at all.
        if (ironSourceBannerLayout != null) {
            destroyBanner()
        }
        activity ?: return
        ironSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER).apply {
            // Index 0 places the banner beneath the parent's other children, and it fills the
            // parent.
            bannerParentLayout.addView(this, 0, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
            )
            setLevelPlayBannerListener(this@IronSourceBannerAdsManager)
        }
    }

    override fun loadAds(onBannerAdLoaded: () -> Unit) {
        // The callback is stored even when no banner exists yet; it then waits for a later
        // successful load.
        this.onBannerAdLoaded = onBannerAdLoaded
        ironSourceBannerLayout ?: return
        IronSource.loadBanner(ironSourceBannerLayout)
    }

    override fun destroyBanner() {
        (ironSourceBannerLayout?.parent as? ViewGroup)?.removeView(ironSourceBannerLayout)
        IronSource.destroyBanner(ironSourceBannerLayout)
        ironSourceBannerLayout = null
    }

    override fun pauseAutoRefresh() {
    }

    override fun resumeAutoRefresh() {
    }

    override fun onAdLoaded(adInfo: AdInfo) {
        // Cleared after running, so later loads, such as refreshes, do not call it again.
        onBannerAdLoaded?.invoke()
        onBannerAdLoaded = null
        Timber.tag("AdsLogTag").d("banner: onAdLoaded()")
        sendEvent("ad.loaded.mma")
    }

    override fun onAdLoadFailed(ironSourceError: IronSourceError) {
        Timber.tag("AdsLogTag").d("banner: onAdLoadFailed(): code:${ironSourceError.errorCode}, message:${ironSourceError.errorMessage}")
        // A failure is only logged and reported; the stored callback stays pending.
        sendEvent("ad.loaded.mma.notready")
    }

    override fun onAdClicked(adInfo: AdInfo) {
        Timber.tag("AdsLogTag").d("banner: onAdClicked()")
        sendEvent("ad.click.mma")
    }

    override fun onAdLeftApplication(adInfo: AdInfo) {
        Timber.tag("AdsLogTag").d("banner: onAdLeftApplication()")
    }

    override fun onAdScreenPresented(adInfo: AdInfo) {
        Timber.tag("AdsLogTag").d("banner: onAdScreenPresented()")
    }

    override fun onAdScreenDismissed(adInfo: AdInfo) {
        Timber.tag("AdsLogTag").d("banner: onAdScreenDismissed()")
    }

}
