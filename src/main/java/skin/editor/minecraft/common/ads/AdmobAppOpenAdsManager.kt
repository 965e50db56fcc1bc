/*
 * Manages a single AdMob app-open ad. initialize stores the ad unit once and starts MobileAds, and
 * the first load is triggered from the SDK's completion callback. loadAd fetches a new ad only
 * when none is loading and no fresh one is held. The load callbacks and the availability check
 * share appOpenAd, isLoadingAd and loadTime. showAd attaches callbacks that forward show, failure
 * and dismissal to the base class hooks. After a dismissal the ad is dropped and a replacement is
 * loaded.
 */
package skin.editor.minecraft.common.ads

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Date

import javax.inject.Inject

import skin.editor.minecraft.common.extensions.getMetricEventAppLaunchValue
import skin.editor.minecraft.core.ads.interfaces.AppOpenAdsManager
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository

import timber.log.Timber

class AdmobAppOpenAdsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    adjustEventRepository: AdjustHelper.EventRepository?,
    appsFlyerEventRepository: AppsFlyerEventRepository?
) : AppOpenAdsManager(adjustEventRepository, appsFlyerEventRepository) {

    // App open.
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set before the asynchronous load starts and cleared in both load callbacks, so calls made in
     * between return early instead of starting a second load.
     */
    private var isLoadingAd = false
    /**
     * Epoch milliseconds of the last successful load. It stays 0 until then, but appOpenAd is also
     * null until then, so availability is still false.
     */
    private var loadTime: Long = 0

    // Metric.
    override var metricValue: String? = "user"
    override var metricSecondKey: String? = null
    override var metricThirdKey: String? = null

    private var adUnit: String? = null

    override fun initialize(key: String) {
        // getAndSet makes initialization run once. A later call with a different key is ignored,
        // and the first ad unit is kept.
        if (isInitializeCalled.getAndSet(true)) return
        adUnit = key

        // The first load waits until SDK initialization completes, and it runs whatever the status
        // reports.
        MobileAds.initialize(context) { initializationStatus: InitializationStatus? ->
            loadAd()
        }
    }

    /**
     * The ad is available if it was loaded less than 4 hours ago.
     */
    override fun isAdAvailable(): Boolean {
        // An ad loaded 3h59m ago counts as available. At 4h it does not, so loadAd will fetch a
        // replacement even though an old ad is still held.
        val result = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        Timber.tag("AdsLogTag").d("AdmobAppOpenAdsManager: isAdAvailable() $result")
        return result
    }

    override fun loadAd() {
        // Calling loadAd before initialize does nothing.
        if (!isInitializeCalled.get()) return

        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return
        }

        if (adUnit == null) return
        isLoadingAd = true

        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            context, adUnit ?: return, request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time
                    Timber.tag("AdsLogTag").d("AdmobAppOpenAdsManager: onAdLoaded()")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Timber.tag("AdsLogTag")
                        .d("AdmobAppOpenAdsManager: onAdFailedToLoad(): ${loadAdError.message}")
                }
            }
        )
    }

    override fun handleActivityMetrics(activity: Activity) {
        // Replaces the default "user" metric value with one derived from the launching activity.
        metricValue = activity.getMetricEventAppLaunchValue()
    }

    /**
     * With no loaded ad, both null-safe calls are skipped, so no callback fires and the base hooks
     * are not reached.
     */
    override fun showAd(activity: Activity) {
        // Set the fullScreenContentCallback and show the ad.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdFinishedToShow()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdFailedToShow("code: ${adError.code}, message: ${adError.message}")
            }

            override fun onAdShowedFullScreenContent() {
                onAdShowed()
            }
        }
        appOpenAd?.show(activity)
    }

    override fun onAdFinishedToShow() {
        // The base hook runs first; then the used ad is discarded so isAdAvailable turns false and
        // loadAd can fetch the next one.
        super.onAdFinishedToShow()
        appOpenAd = null
        loadAd()
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // With numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }
}
