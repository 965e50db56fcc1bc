/*
 * Base class for interstitial ads that adds a minimum gap between showings and a caller action to
 * run once the ad flow ends. Initialization goes through innerInitialize(key, delay), which takes
 * effect once. showAdIfAvailable stores the metric keys and the action, then shows through the
 * subclass; the protected hooks that subclasses call afterwards read those stored keys and run the
 * action once. Each show call overwrites the stored state of the previous one.
 */
package skin.editor.minecraft.core.ads.interfaces

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import timber.log.Timber

abstract class InterstitialAdsManager(
    private val adjustEventRepository: AdjustHelper.EventRepository?,
    private val appsFlyerEventRepository: AppsFlyerEventRepository?
) {

    protected val isInitializeCalled = AtomicBoolean(false)


    /**
     * Zero disables throttling, because lastShowingTimeMillis then stays 0 and the delta equals
     * the current epoch time.
     */
    private var delayBetweenShowingsMillis = 0L

    private var lastShowingTimeMillis: Long = 0


    protected abstract fun innerInitialize(key: String)


    /**
     * Only the first call sets the delay and initializes; later calls, with any delay, are
     * ignored.
     */
    fun innerInitialize(key: String, delayBetweenShowingsMillis: Long) {
        if (isInitializeCalled.getAndSet(true)) {
            return
        }

        this.delayBetweenShowingsMillis = delayBetweenShowingsMillis

        innerInitialize(key)
    }


    private var action: (() -> Unit)? = null


    /**
     * Clearing after the call makes a second hook in the same flow a no-op.
     */
    private fun doAction() {
        action?.invoke()
        action = null
    }


    private var metricKey: String? = null

    private var metricSecondKey: String? = null

    private var metricThirdKey: String? = null

    private var metricValue: String? = null


    fun showAdIfAvailable(
        activity: Activity?,
        metricKey: String,
        metricSecondKey: String?,
        metricThirdKey: String?,
        metricValue: String,

        /**@param action - Действие, которое будет вызвано когда реклама скроется. Она также будет вызвана в случае неудачи загрузки. Не вызывается в случае показа рекламы */
        action: () -> Unit
    ) {
        if (activity == null) {
            action.invoke()
            return
        }

        val currentTimeMillis = System.currentTimeMillis()
        val lastAdShowingTimeDelta = currentTimeMillis - lastShowingTimeMillis

        // With a 30000 ms delay and a show at 100000, a call at 120000 gives a delta of 20000 and
        // is skipped, as is one at exactly 130000; in both cases the action runs at once.
        if (lastAdShowingTimeDelta <= delayBetweenShowingsMillis) {
            Timber.tag("AdsLogTag").d("InterstitialAdsManager showAdIfAvailable(): can not show: delay.")

            action.invoke()
            return
        }

        this.metricKey = metricKey
        this.metricSecondKey = metricSecondKey
        this.metricThirdKey = metricThirdKey
        this.metricValue = metricValue

        // Stored before the availability check because onAdIsNotAvailable runs it through
        // doAction.
        this.action = action

        if (!isAdAvailable()) {
            onAdIsNotAvailable()
            return
        }

        // Recorded before showAd, so a show that later fails still starts the gap.
        if (delayBetweenShowingsMillis > 0) {
            lastShowingTimeMillis = currentTimeMillis
        }

        showAd(activity)
    }


    protected abstract fun isAdAvailable(): Boolean


    protected abstract fun loadAd()


    protected abstract fun showAd(activity: Activity)


    private var onAdsShowingStatusListener: ((isShowed: Boolean) -> Unit)? = null


    fun setOnAdsShowingStatusListener(listener: (isShowed: Boolean) -> Unit) {
        onAdsShowingStatusListener = listener
    }


    protected open fun onAdIsNotAvailable() {
        doAction()

        AdsManager.sendMetric(
            "ad.impression.interstitial.notready",
            metricKey,
            metricSecondKey,
            metricThirdKey,
            metricValue
        )

        loadAd()

        Timber.tag("AdsLogTag").d("InterstitialAdsManager onAdIsNotAvailable(): can not show: the ad is not ready.")
    }


    /**
     * Does not run the action; it waits for onAdFinishedToShow or onAdFailedToShow.
     */
    protected open fun onAdShowed() {
        onAdsShowingStatusListener?.invoke(true)

        AdsManager.sendMetric(
            "ad.impression.interstitial",
            metricKey,
            metricSecondKey,
            metricThirdKey,
            metricValue
        )

        adjustEventRepository?.let { AdjustHelper.sendEvent(it.interstitialAdShown) }
        appsFlyerEventRepository?.sendEvent(AppsFlyerEventRepository.Event.INTERSTITIAL_AD_SHOWN)

        Timber.tag("AdsLogTag").d("InterstitialAdsManager onAdShowed()")
    }


    protected open fun onAdFailedToShow(errorCause: String) {
        onAdsShowingStatusListener?.invoke(false)

        doAction()

        AdsManager.sendMetric(
            "ad.impression.interstitial.notready",
            metricKey,
            metricSecondKey,
            metricThirdKey,
            metricValue
        )

        loadAd()

        Timber.tag("AdsLogTag").d("InterstitialAdsManager onAdFailedToShow(): $errorCause")
    }


    /**
     * Runs the action, then reloads so a later call can find an ad.
     */
    protected open fun onAdFinishedToShow() {
        onAdsShowingStatusListener?.invoke(false)

        doAction()

        loadAd()

        Timber.tag("AdsLogTag").d("InterstitialAdsManager onAdFinishedToShow()")
    }
}
