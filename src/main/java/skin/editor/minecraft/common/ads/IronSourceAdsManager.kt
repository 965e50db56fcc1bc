/*
 * Connects IronSource mediation for interstitial, rewarded and banner ads, plus AdMob app-open
 * ads, to the base AdsManager. initializeAdsSdk starts IronSource and initializes the interstitial
 * and rewarded managers only in its completion callback, while ad quality and app-open
 * initialization start at once without waiting for it. Activity resume and pause are forwarded to
 * IronSource. Three independent counters throttle interstitials per user flow. Each call
 * increments its counter, and only every fifth call reaches tryToShowInterstitial; every other
 * call runs the action directly.
 */
package skin.editor.minecraft.common.ads

import android.app.Activity
import android.app.Application

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.ironsource.mediationsdk.IronSource

import javax.inject.Inject

import skin.editor.minecraft.core.ads.AdsManager

/**
 * Each value is how many calls of a flow make up one interstitial attempt.
 */
private const val INTERSTITIAL_LAUNCH_MAIN_CREATE_SKIN_COUNT = 5
private const val INTERSTITIAL_LAUNCH_CATALOG_PREVIEW_COUNT = 5
private const val INTERSTITIAL_LAUNCH_CATALOG_GROUP_COUNT = 5

class IronSourceAdsManager @Inject constructor(
    application: Application,
    appOpenAdsManager: AdmobAppOpenAdsManager,
    interstitialAdsManager: IronSourceInterstitialAdsManager,
    rewardedAdsManager: IronSourceRewardedAdsManager,
    bannerAdsManager: IronSourceBannerAdsManager
) : AdsManager(
    application,
    appOpenAdsManager,
    interstitialAdsManager,
    rewardedAdsManager,
    bannerAdsManager
) {

    /**
     * Starts one below the period, so the first create-skin call reaches 5 and already tries an
     * interstitial, followed by calls 6, 11, 16 and so on.
     */
    private var mainCreateCountCountForInterstitial = INTERSTITIAL_LAUNCH_MAIN_CREATE_SKIN_COUNT - 1
    /**
     * Both catalog counters start at 0, so their first attempt comes on the fifth call.
     */
    private var catalogPreviewCountForInterstitial = 0
    private var catalogGroupCountForInterstitial = 0

    override fun initializeAdsSdk(
        sdkKey: String,
        appOpenAdsKey: String,
        interstitialAdsKey: String,
        rewardedAdsKey: String,
        interstitialAdsDelayBetweenShowingMillis: Long,
        onAdsSdkInitListener: (Boolean) -> Unit
    ) {
        IronSource.init(
            application.applicationContext,
            sdkKey,
            {
                // Interstitial and rewarded managers are set up only after IronSource reports
                // initialization complete, so their loads never run before the SDK is ready.
                interstitialAdsManager.innerInitialize(
                    interstitialAdsKey,
                    interstitialAdsDelayBetweenShowingMillis
                )
                rewardedAdsManager.initialize(rewardedAdsKey)
                // The listener is only called here, and only with true.
                onAdsSdkInitListener(true)
            },
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.REWARDED_VIDEO,
            IronSource.AD_UNIT.BANNER
        )

        // Runs right away, alongside IronSource initialization rather than after it.
        IronSourceAdQuality.getInstance().initialize(application.applicationContext, sdkKey)

        // App-open ads use the separate AdMob SDK, so they are initialized outside the IronSource
        // callback and do not wait for it.
        appOpenAdsManager.initialize(appOpenAdsKey)
    }

    override fun onActivityResumed(activity: Activity) {
        // IronSource is given the resume and pause events of every activity.
        IronSource.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        IronSource.onPause(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // not in use
    }

    override fun onActivityDestroyed(activity: Activity) {
        // not in use
    }

    fun tryToShowInterstitialForMainCreateSkin(
        metricKey: String,
        metricSecondKey: String?,
        metricThirdKey: String?,
        metricValue: String,
        action: () -> Unit
    ) {
        // The modulo keeps the counter unbounded. For example, a value of 9 gives 9 % 5 = 4, so
        // the action runs immediately, while a value of 10 gives 0 and an interstitial is tried.
        mainCreateCountCountForInterstitial++
        if (mainCreateCountCountForInterstitial % INTERSTITIAL_LAUNCH_MAIN_CREATE_SKIN_COUNT != 0) {
            action()
            return
        }
        tryToShowInterstitial(
            metricKey,
            metricSecondKey,
            metricThirdKey,
            metricValue,
            action
        )
    }

    fun tryToShowInterstitialForCatalogGroupSkin(
        metricKey: String,
        metricSecondKey: String?,
        metricThirdKey: String?,
        metricValue: String,
        action: () -> Unit
    ) {
        // Same throttle as the create-skin flow, but the first attempt comes on the fifth group
        // call.
        catalogGroupCountForInterstitial++
        if (catalogGroupCountForInterstitial % INTERSTITIAL_LAUNCH_CATALOG_GROUP_COUNT != 0) {
            action()
            return
        }
        tryToShowInterstitial(
            metricKey,
            metricSecondKey,
            metricThirdKey,
            metricValue,
            action
        )
    }

    fun tryToShowInterstitialForCatalogPreviewSkin(
        metricKey: String,
        metricSecondKey: String?,
        metricThirdKey: String?,
        metricValue: String,
        action: () -> Unit
    ) {
        // Same throttle again, with its own counter, so preview calls do not affect the other
        // flows.
        catalogPreviewCountForInterstitial++
        if (catalogPreviewCountForInterstitial % INTERSTITIAL_LAUNCH_CATALOG_PREVIEW_COUNT != 0) {
            action()
            return
        }
        tryToShowInterstitial(
            metricKey,
            metricSecondKey,
            metricThirdKey,
            metricValue,
            action
        )
    }

}
