/*
 * Base class for app-open ads that fixes the show flow and leaves the ad SDK work to subclasses.
 * showAdIfAvailable ignores a null activity, lets the subclass record activity metrics, then
 * either calls showAd or, when nothing is loaded, reports a not-ready metric and starts loadAd.
 * Subclasses report outcomes through the protected hooks, which send metrics built from the
 * subclass-supplied keys and drive the showing listener: true when shown, false when finished.
 */
package skin.editor.minecraft.core.ads.interfaces

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import timber.log.Timber

abstract class AppOpenAdsManager(
    private val adjustEventRepository: AdjustHelper.EventRepository?,
    private val appsFlyerEventRepository: AppsFlyerEventRepository?
) {

    /**
     * Left for subclasses to guard their own initialize; nothing in this class reads it.
     */
    protected val isInitializeCalled = AtomicBoolean(false)

    protected abstract var metricSecondKey: String?

    protected abstract var metricThirdKey: String?

    protected abstract var metricValue: String?


    abstract fun initialize(key: String)


    fun showAdIfAvailable(activity: Activity?) {
        if (activity == null) {
            return
        }

        // Runs on every call with a non-null activity, before and regardless of the availability
        // check.
        handleActivityMetrics(activity)

        if (!isAdAvailable()) {
            onAdIsNotAvailable()
            return
        }

        showAd(activity)
    }


    /**
     * Holds one listener; a second setter call replaces the first.
     */
    private var onAdsShowingStatusListener: ((isShowed: Boolean) -> Unit)? = null


    fun setOnAdsShowingStatusListener(listener: (isShowed: Boolean) -> Unit) {
        onAdsShowingStatusListener = listener
    }


    protected open fun onAdIsNotAvailable() {
        AdsManager.sendMetric(
            "ad.impression.app_open_ads.notready",
            "app_open_ads_foreground",
            metricSecondKey,
            metricThirdKey,
            metricValue
        )

        loadAd()

        Timber.tag("AdsLogTag").d("AppOpenAdsManager showAdIfAvailable() can not show: the app open ad is not ready yet.")
    }


    protected open fun onAdShowed() {
        onAdsShowingStatusListener?.invoke(true)

        AdsManager.sendMetric(
            "ad.impression.app_open_ads",
            "app_open_ads_foreground",
            metricSecondKey,
            metricThirdKey,
            metricValue
        )

        adjustEventRepository?.let { AdjustHelper.sendEvent(it.appOpenAdShown) }
        appsFlyerEventRepository?.sendEvent(AppsFlyerEventRepository.Event.APP_OPEN_AD_SHOWN)

        Timber.tag("AdsLogTag").d("AppOpenAdsManager onAdShowed()")
    }


    /**
     * Sends the same not-ready metric as onAdIsNotAvailable but neither notifies the listener nor
     * calls loadAd.
     */
    protected open fun onAdFailedToShow(errorCause: String) {
        AdsManager.sendMetric(
            "ad.impression.app_open_ads.notready",
            "app_open_ads_foreground",
            metricSecondKey,
            metricThirdKey,
            metricValue
        )

        Timber.tag("AdsLogTag").d("AppOpenAdsManager onAdFailedToShow(): $errorCause")
    }


    protected open fun onAdFinishedToShow() {
        onAdsShowingStatusListener?.invoke(false)

        Timber.tag("AdsLogTag").d("AppOpenAdsManager onAdFinishedToShow()")
    }


    protected abstract fun handleActivityMetrics(activity: Activity)


    protected abstract fun isAdAvailable(): Boolean


    protected abstract fun loadAd()


    protected abstract fun showAd(activity: Activity)
}
