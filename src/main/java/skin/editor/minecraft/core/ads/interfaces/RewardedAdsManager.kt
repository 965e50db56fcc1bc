/*
 * Base class for rewarded ads that hands the caller one reward verdict per show. initialize is
 * guarded so innerInitialize runs once. showAdIfAvailable stores the metric keys and the callback,
 * then shows through the subclass without any throttling; the protected hooks call
 * doRewardedAction, which runs the callback once and clears it. The verdict therefore depends on
 * hook order: onAdRewardedAfterShow before onAdFinishedToShow yields true and the later false is
 * dropped, while the reverse order yields false.
 */
package skin.editor.minecraft.core.ads.interfaces

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import timber.log.Timber

abstract class RewardedAdsManager(
    private val adjustEventRepository: AdjustHelper.EventRepository?,
    private val appsFlyerEventRepository: AppsFlyerEventRepository?
) {

    protected val isInitializeCalled = AtomicBoolean(false)


    protected abstract fun innerInitialize(key: String)


    fun initialize(key: String) {
        // getAndSet makes the check and the mark one atomic step, so concurrent callers cannot
        // both pass.
        if (isInitializeCalled.getAndSet(true)) {
            return
        }

        innerInitialize(key)
    }


    private var rewardedAction: ((isRewarded: Boolean) -> Unit)? = null


    /**
     * Clearing after the call ensures the first verdict wins and later hooks do nothing.
     */
    private fun doRewardedAction(isRewarded: Boolean) {
        rewardedAction?.invoke(isRewarded)
        rewardedAction = null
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
        metricValue: String?,

        /**@param action - Действие, которое будет вызвано когда реклама скроется.
         * Этот объект получит значение true если пользователь посмотрел видео и должен быть вознагражен.
         * Иначе этот объект получит значение false.
         * Это действие будет вызвано в случае неудачи загрузки. Не вызывается в случае показа рекламы. */
        action: (isRewarded: Boolean) -> Unit
    ) {
        // A null activity ends the flow at once with no reward and leaves the stored keys and
        // callback untouched.
        if (activity == null) {
            action.invoke(false)
            return
        }

        this.metricKey = metricKey
        this.metricSecondKey = metricSecondKey
        this.metricThirdKey = metricThirdKey
        this.metricValue = metricValue

        // Set before the availability check so onAdIsNotAvailable can report false to it.
        rewardedAction = action

        if (!isAdAvailable()) {
            onAdIsNotAvailable()
            return
        }

        showAd(activity)
    }


    protected abstract fun isAdAvailable(): Boolean


    protected abstract fun showAd(activity: Activity)


    private var onAdsShowingStatusListener: ((isShowed: Boolean) -> Unit)? = null


    fun setOnAdsShowingStatusListener(listener: (isShowed: Boolean) -> Unit) {
        onAdsShowingStatusListener = listener
    }


    /**
     * Reports false and sends the not-ready metric; this path does not call loadAd.
     */
    protected open fun onAdIsNotAvailable() {
        doRewardedAction(false)

        AdsManager.sendMetric(
            "ad.impression.vast.notready",
            metricKey,
            metricSecondKey,
            metricThirdKey,
            metricValue
        )

        Timber.tag("AdsLogTag").d("RewardedAdsManager onAdIsNotAvailable(): can not show: the ad is not ready.")
    }


    protected open fun onAdShowed() {
        onAdsShowingStatusListener?.invoke(true)

        AdsManager.sendMetric(
            "ad.impression.vast",
            metricKey,
            metricSecondKey,
            metricThirdKey,
            metricValue
        )

        adjustEventRepository?.let { AdjustHelper.sendEvent(it.rewardedAdShown) }
        appsFlyerEventRepository?.sendEvent(AppsFlyerEventRepository.Event.REWARDED_AD_SHOWN)

        Timber.tag("AdsLogTag").d("RewardedAdsManager onAdShowed()")
    }


    protected open fun onAdFailedToShow(errorCause: String) {
        onAdsShowingStatusListener?.invoke(false)

        doRewardedAction(false)

        AdsManager.sendMetric(
            "ad.impression.vast.notready",
            metricKey,
            metricSecondKey,
            metricThirdKey,
            metricValue
        )

        loadAd()

        Timber.tag("AdsLogTag").d("RewardedAdsManager onAdFailedToShow(): $errorCause")
    }


    /**
     * Does not touch the showing listener, which learns of the end only from onAdFinishedToShow or
     * onAdFailedToShow.
     */
    protected open fun onAdRewardedAfterShow() {
        doRewardedAction(true)

        Timber.tag("AdsLogTag").d("RewardedAdsManager onAdRewarded()")
    }


    /**
     * If no reward arrived first, the caller gets false here; otherwise the callback is already
     * cleared.
     */
    protected open fun onAdFinishedToShow() {
        onAdsShowingStatusListener?.invoke(false)

        doRewardedAction(false)

        loadAd()

        Timber.tag("AdsLogTag").d("RewardedAdsManager onAdFinishedToShow()")
    }


    protected abstract fun loadAd()
}
