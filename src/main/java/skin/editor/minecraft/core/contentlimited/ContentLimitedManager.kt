/*
 * Routes an attempt to use limited content through a dialog that each subclass shows, and gives
 * subclasses two ways out: a rewarded ad or the subscription screen. tryToDoAction forwards its
 * arguments to the abstract showContentLimitedDialog, where the subclass decides which path to
 * take and calls tryToShowRewarded or showSubscriptionScreen. On the rewarded path, the ad request
 * runs inside the ads manager's UMP consent callback.
 */
package skin.editor.minecraft.core.contentlimited

import android.app.Activity
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.contentlimited.dialog.BaseContentLimitedDialog
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.subscription.presentation.BaseSubscriptionActivity

abstract class ContentLimitedManager(protected val adsManager: AdsManager, protected val subscriptionManager: SubscriptionManager) {
    /**
     * Public entry point with no logic of its own, so all gating behaviour lives in the subclass's
     * showContentLimitedDialog.
     */
    fun tryToDoAction(
        activity: Activity,
        dialogArgs: BaseContentLimitedDialog.Args,
        metricPlacement: String,
        adsMetricKey: String,
        adsMetricSecondKey: String?,
        adsMetricThirdKey: String?,
        adsMetricValue: String,
        actionAfterRewardedAds: (Boolean) -> Unit,
        actionAfterSubscription: () -> Unit
    ) {
        showContentLimitedDialog(
            activity,
            dialogArgs,
            metricPlacement,
            adsMetricKey,
            adsMetricSecondKey,
            adsMetricThirdKey,
            adsMetricValue,
            actionAfterRewardedAds,
            actionAfterSubscription
        )
    }

    /**
     * Implementations receive both completion callbacks unchanged and choose which one to route
     * each button to.
     */
    protected abstract fun showContentLimitedDialog(
        activity: Activity,
        dialogArgs: BaseContentLimitedDialog.Args,
        metricPlacement: String,
        adsMetricKey: String,
        adsMetricSecondKey: String?,
        adsMetricThirdKey: String?,
        adsMetricValue: String,
        actionAfterRewardedAds: (Boolean) -> Unit,
        actionAfterSubscription: () -> Unit
    )

    protected fun tryToShowRewarded(
        activity: Activity,
        metricKey: String,
        metricSecondKey: String?,
        metricThirdKey: String?,
        metricValue: String,
        actionAfterRewardedAds: (Boolean) -> Unit
    ) {
        // The ad is requested only from inside the consent callback, so the consent step comes
        // first; whether the ad runs at all depends on when the ads manager invokes it.
        showUmpConsentFormIfRequired(activity) {
            adsManager.tryToShowRewarded(
                metricKey,
                metricSecondKey,
                metricThirdKey,
                metricValue,
                actionAfterRewardedAds
            )
        }
    }

    protected fun showSubscriptionScreen(
        activity: Activity,
        subActivityClass: Class<out BaseSubscriptionActivity>,
        metricPlacementValue: String,
        actionAfterSubscription: (() -> Unit)? = null
    ) {
        // A null actionAfterSubscription, the default, is passed on as is.
        subscriptionManager.startSubscriptionActivity(activity, subActivityClass, metricPlacementValue, actionAfterSubscription)
    }

    private fun showUmpConsentFormIfRequired(activity: Activity, action: () -> Unit) {
        adsManager.showUmpConsentFormIfRequired(activity, action)
    }

    protected fun sendMetric(
        placementKey: String,
        value: String
    ) {
        // Every metric sent from here shares the fixed "window" and "content_limited" keys; only
        // placement and value vary.
        sendEvent(
            "window",
            "content_limited",
            placementKey,
            value
        )
    }
}
