/*
 * Controls when the app may show app-open, interstitial, rewarded and banner ads, and starts the
 * ads SDK only once user consent allows ad requests. initialize stores the keys and timing
 * settings, then gathers consent on the IO dispatcher. Once consent permits requests,
 * initializeAds calls the subclass's initializeAdsSdk a single time and publishes its result on
 * adsSdkInitFlow. Activity callbacks registered in init keep currentActivity pointed at the
 * started main activity and pass the other events to the subclass hooks. Show-status listeners
 * from the ad managers set flags that block any new full-screen ad while another is on screen.
 */
package skin.editor.minecraft.core.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.ump.FormError
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import skin.editor.minecraft.core.ads.interfaces.AppOpenAdsManager
import skin.editor.minecraft.core.ads.interfaces.BannerAdsManager
import skin.editor.minecraft.core.ads.interfaces.InterstitialAdsManager
import skin.editor.minecraft.core.ads.interfaces.RewardedAdsManager
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.core.metrics.sendEvent

/**
 * Abstract base class for managing different types of ads.
 */
abstract class AdsManager(
    protected val application: Application,
    protected val appOpenAdsManager: AppOpenAdsManager,
    protected val interstitialAdsManager: InterstitialAdsManager,
    protected val rewardedAdsManager: RewardedAdsManager,
    protected val bannerAdsManager: BannerAdsManager,
) {
    /**
     * The keys stay null until initialize runs. initializeAds does nothing until all five are set.
     */
    private var sdkKey: String? = null
    private var appOpenAdsKey: String? = null
    private var interstitialAdsKey: String? = null
    private var rewardedAdsKey: String? = null
    private var bannerAdsKey: String? = null
    /**
     * Counted from currentSessionStartTimeMillis. For example, 30000 means no interstitial is
     * shown during the first 30 seconds after initialize.
     */
    private var interstitialAdsFirstShowDelayMillis: Long = 0
    private var interstitialAdsDelayBetweenShowingMillis: Long = 0
    /**
     * These three flags are written only by the show-status listeners registered in init.
     * isAnyAdsShowing combines them with OR.
     */
    private var appOpenAdsShowing = false
    private var interstitialAdsShowing = false
    private var rewardedAdsShowing = false
    private var currentSessionStartTimeMillis: Long = 0

    /**
     * null means the SDK result has not arrived yet. true or false is the value reported by the
     * callback passed to initializeAdsSdk.
     */
    private val _adsSdkInitFlow = MutableStateFlow<Boolean?>(null)
    val adsSdkInitFlow = _adsSdkInitFlow.asStateFlow()

    private val googleMobileAdsConsentManager by lazy {
        GoogleMobileAdsConsentManager.getInstance(application)
    }

    /**
     * Both the consent callback and the direct check in checkUmpPermission can reach
     * initializeAds. This flag lets initializeAdsSdk run at most once. Every can-show check also
     * reads it as "initialization started".
     */
    private val isInitializeAdsCalled = AtomicBoolean(false)

    /**
     * Holds only BaseMainActivity instances. It is null after such an activity stops, and ads are
     * then requested with a null activity.
     */
    protected var currentActivity: Activity? = null

    /**
     * Starts false, so no ad of any kind passes the gates until a caller sets it to true. Setting
     * it to false also tears down the banner at once.
     */
    var canShowAnyAds: Boolean = false
        set(value) {
            field = value
            if (!value) {
                destroyBanner()
            }
        }

    /**
     * An extra switch read only by the app-open gate, so app-open ads can be turned off while
     * other formats stay allowed.
     */
    var canShowAppOpenAds: Boolean = true

    /**
     * The banner key is not passed here. createBanner supplies it for each banner instead. The
     * listener result goes straight into adsSdkInitFlow.
     */
    protected abstract fun initializeAdsSdk(
        sdkKey: String,
        appOpenAdsKey: String,
        interstitialAdsKey: String,
        rewardedAdsKey: String,
        interstitialAdsDelayBetweenShowingMillis: Long,
        onAdsSdkInitListener: (Boolean) -> Unit
    )

    private val defaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Runs when the whole process comes to the foreground, not once per activity. The
            // app-open gate is checked here, before the delay.
            if (!canShowAppOpenAds()) {
                return
            }
            owner.lifecycleScope.launch {
                // Short delay before showing the app open ad
                delay(100)
                // currentActivity is read after the 100 ms delay, not at onStart, and is passed on
                // as is, even when it is null.
                appOpenAdsManager.showAdIfAvailable(currentActivity)
            }
        }
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // Sets currentActivity before calling the subclass hook, so the hook already sees the
            // started activity.
            appointCurrentActivity(activity)
            this@AdsManager.onActivityStarted(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            this@AdsManager.onActivityResumed(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            this@AdsManager.onActivityPaused(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            // Stopping only clears the tracked activity. There is no subclass hook for stop.
            removeCurrentActivity(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            this@AdsManager.onActivityDestroyed(activity)
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        ProcessLifecycleOwner.get().lifecycle.addObserver(defaultLifecycleObserver)

        // The listeners keep the showing flags current. Without them, isAnyAdsShowing would stay
        // false and full-screen ads could overlap.
        appOpenAdsManager.setOnAdsShowingStatusListener { status -> appOpenAdsShowing = status }
        interstitialAdsManager.setOnAdsShowingStatusListener { status -> interstitialAdsShowing = status }
        rewardedAdsManager.setOnAdsShowingStatusListener { status -> rewardedAdsShowing = status }
    }

    protected abstract fun onActivityStarted(activity: Activity)

    protected abstract fun onActivityResumed(activity: Activity)

    protected abstract fun onActivityPaused(activity: Activity)

    protected abstract fun onActivityDestroyed(activity: Activity)

    /**
     * Non-main activities leave the previous value in place, so a dialog-style activity does not
     * replace the main one.
     */
    protected open fun appointCurrentActivity(activity: Activity) {
        // Only main activities are tracked as the current activity
        if (activity is BaseMainActivity) {
            currentActivity = activity
        }
    }

    /**
     * Clears the field whenever any BaseMainActivity stops, without comparing it to the stored
     * instance.
     */
    protected open fun removeCurrentActivity(activity: Activity) {
        // Only main activities are tracked as the current activity
        if (activity is BaseMainActivity) {
            currentActivity = null
        }
    }

    private fun isAnyAdsShowing(): Boolean {
        return appOpenAdsShowing || interstitialAdsShowing || rewardedAdsShowing
    }

    private fun initializeAds() {
        // The key check comes before getAndSet. A call made before the keys are stored therefore
        // does not use up the single initialization.
        if (sdkKey != null && appOpenAdsKey != null && interstitialAdsKey != null && rewardedAdsKey != null && bannerAdsKey != null) {
            if (isInitializeAdsCalled.getAndSet(true)) {
                return
            }
            initializeAdsSdk(
                sdkKey!!,
                appOpenAdsKey!!,
                interstitialAdsKey!!,
                rewardedAdsKey!!,
                interstitialAdsDelayBetweenShowingMillis
            ) { isAdsSdkInitialized ->
                _adsSdkInitFlow.update { isAdsSdkInitialized }
            }
        }
    }

    /**
     * Calling this again replaces the keys and restarts the session clock, but the
     * isInitializeAdsCalled guard stops the SDK from being initialized a second time.
     */
    suspend fun initialize(
        activity: Activity,
        sdkKey: String,
        appOpenAdsKey: String,
        interstitialAdsKey: String,
        rewardedAdsKey: String,
        bannerAdsKey: String,
        interstitialAdsFirstShowDelayMillis: Long,
        interstitialAdsDelayBetweenShowingMillis: Long
    ) {
        this.sdkKey = sdkKey
        this.appOpenAdsKey = appOpenAdsKey
        this.interstitialAdsKey = interstitialAdsKey
        this.rewardedAdsKey = rewardedAdsKey
        this.bannerAdsKey = bannerAdsKey
        this.interstitialAdsFirstShowDelayMillis = interstitialAdsFirstShowDelayMillis
        this.interstitialAdsDelayBetweenShowingMillis = interstitialAdsDelayBetweenShowingMillis
        this.currentSessionStartTimeMillis = System.currentTimeMillis()
        withContext(Dispatchers.IO) {
            checkUmpPermission(activity)
        }
    }

    private fun checkUmpPermission(activity: Activity) {
        val consentManager = googleMobileAdsConsentManager
        // canRequestAds is checked in the completion callback and again right after the request.
        // Consent already granted earlier can then start initialization without waiting, and
        // whichever call comes second does nothing.
        consentManager.gatherConsent(activity, 3,
            object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                override fun consentGatheringComplete(error: FormError?) {
                    if (consentManager.canRequestAds) {
                        initializeAds()
                    }
                }
            })
        if (consentManager.canRequestAds) {
            initializeAds()
        }
    }

    /**
     * When ads can already be requested, action runs at once. Otherwise action runs after the form
     * whether it succeeded or failed, and the SDK is started only on success.
     */
    fun showUmpConsentFormIfRequired(activity: Activity, action: () -> Unit) {
        val googleMobileAdsConsentManager = googleMobileAdsConsentManager
        if (googleMobileAdsConsentManager.canRequestAds) {
            action()
            return
        }
        googleMobileAdsConsentManager.showConsentFormIfRequired(activity,
            object : GoogleMobileAdsConsentManager.OnConsentFormShowingCompleteListener {
                override fun consentFormShowingCompleteSuccess() {
                    initializeAds()
                    action()
                }

                override fun consentFormShowingCompleteFailure(error: FormError?) {
                    action()
                }
            })
    }

    private fun canShowAppOpenAds(): Boolean {
        // Requires started initialization, both switches on, and no full-screen ad showing. For
        // example, an open interstitial sets interstitialAdsShowing, so returning to the
        // foreground shows no app-open ad.
        return isInitializeAdsCalled.get() && canShowAnyAds && canShowAppOpenAds && !isAnyAdsShowing()
    }

    fun tryToShowInterstitial(
        metricKey: String,
        metricSecondKey: String?,
        metricThirdKey: String?,
        metricValue: String,
        action: () -> Unit,
    ) {
        // When an ad is blocked, the caller's action still runs right away, so the flow continues
        // without an ad.
        if (!canShowInterstitialAds()) {
            action()
            return
        }
        // For example, session start 1000, delay 30000, now 20000: elapsed time is 19000, which is
        // under 30000, so action runs without an ad.
        if ((System.currentTimeMillis() - currentSessionStartTimeMillis) < interstitialAdsFirstShowDelayMillis) {
            action()
            return
        }
        // The action goes to the interstitial manager, which decides when to invoke it relative to
        // the ad.
        interstitialAdsManager.showAdIfAvailable(
            activity = currentActivity,
            metricKey = metricKey,
            metricSecondKey = metricSecondKey,
            metricThirdKey = metricThirdKey,
            metricValue = metricValue,
            action = action,
        )
    }

    private fun canShowInterstitialAds(): Boolean {
        return isInitializeAdsCalled.get() && canShowAnyAds && !isAnyAdsShowing()
    }

    fun tryToShowRewarded(
        metricKey: String,
        metricSecondKey: String?,
        metricThirdKey: String?,
        metricValue: String,
        action: (rewarded: Boolean) -> Unit
    ) {
        if (!canShowRewardedAds()) {
            // false tells the caller that no reward was earned because the ad was blocked.
            action(false)
            return
        }
        rewardedAdsManager.showAdIfAvailable(
            activity = currentActivity,
            metricKey = metricKey,
            metricSecondKey = metricSecondKey,
            metricThirdKey = metricThirdKey,
            metricValue = metricValue,
            action = action,
        )
    }

    private fun canShowRewardedAds(): Boolean {
        return isInitializeAdsCalled.get() && canShowAnyAds && !isAnyAdsShowing()
    }

    fun createBanner(bannerParentLayout: ViewGroup) {
        if (!canShowBannerAds()) {
            return
        }
        bannerAdsManager.createBanner(
            activity = currentActivity,
            key = bannerAdsKey!!,
            bannerParentLayout = bannerParentLayout,
        )
    }

    /**
     * Unlike createBanner, this and the refresh and destroy calls below go straight to the banner
     * manager without checking any gate.
     */
    fun loadAds(onBannerAdLoaded: () -> Unit) {
        bannerAdsManager.loadAds(onBannerAdLoaded)
    }

    fun pauseAutoRefresh() {
        bannerAdsManager.pauseAutoRefresh()
    }

    fun resumeAutoRefresh() {
        bannerAdsManager.resumeAutoRefresh()
    }

    fun destroyBanner() {
        bannerAdsManager.destroyBanner()
    }

    private fun canShowBannerAds(): Boolean {
        return isInitializeAdsCalled.get() && canShowAnyAds
    }

    companion object {
        fun sendMetric(
            name: String,
            key: String? = null,
            secondKey: String? = null,
            thirdKey: String? = null,
            value: String? = null,
        ) {
            // Null parts are dropped, so later values move forward. For example, key null,
            // secondKey "a", value "v" gives [name, "a", "v"], which is sent as key "a" with value
            // "v".
            val list = mutableListOf(name)
            key?.let { list.add(it) }
            secondKey?.let { list.add(it) }
            thirdKey?.let { list.add(it) }
            value?.let { list.add(it) }
            // A list of size 2 matches no branch, so a name with only one other non-null part
            // sends no event.
            when (list.size) {
                1 -> {
                    sendEvent(list[0])
                }

                3 -> {
                    sendEvent(
                        name = list[0],
                        key = list[1],
                        value = list[2],
                    )
                }

                4 -> {
                    sendEvent(
                        name = list[0],
                        key = list[1],
                        nextKey = list[2],
                        value = list[3],
                    )
                }

                5 -> {
                    sendEvent(
                        name = list[0],
                        key = list[1],
                        secondKey = list[2],
                        thirdKey = list[3],
                        value = list[4],
                    )
                }
            }
        }
    }

}
