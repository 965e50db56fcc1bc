/*
 * Loads and shows an AdMob app-open ad each time the whole process comes back to the foreground.
 * The init block registers this object for process lifecycle events and for activity callbacks.
 * onStart triggers a delayed show attempt, and the activity callbacks track which activity the ad
 * is shown on. showAdIfAvailable checks the subscription, canShow/firstOpen and other full-screen
 * ads, and otherwise falls back to fetchAd. fetchAd skips when a load is running, a usable ad is
 * cached, or consent forbids requests. Dismissal or a failed show clears the single cached ad and
 * starts a new load.
 */
package skin.editor.minecraft.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import skin.editor.minecraft.MainApplication
import skin.editor.minecraft.R
import skin.editor.minecraft.utils.sendEvent

private const val LOG_TAG = "AppOpenManager"

class AppOpenManager(private val myApplication: MainApplication) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * The one cached ad. It is set when a load succeeds and cleared after it is dismissed or fails
     * to show.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null

    private var isShowingAd = false
    /**
     * True from the start of a load until either load callback runs, so fetchAd never starts a
     * second load in parallel.
     */
    private var isLoadingAd = false
    private var isSubscribed = false
    /**
     * canShow and firstOpen change only through the setters. While canShow is false or firstOpen
     * is true, foreground events only preload an ad.
     */
    private var canShow = false
    private var firstOpen = true
    /**
     * Epoch milliseconds of the last successful load. While it is still 0, the age check fails,
     * because the whole current epoch counts as the age.
     */
    private var loadTime: Long = 0

    private var googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(myApplication)

    /**
     * Registering here means one instance receives both activity callbacks and process start
     * events for the life of the application.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)

        Log.d(LOG_TAG, "onStart")
        // The owner is the process lifecycle. The attempt runs 100 ms after onStart on that
        // owner's scope instead of inside the callback.
        owner.lifecycleScope.launch {
            delay(100)
            showAdIfAvailable()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * Clearing this makes showAds skip showing until another activity starts or resumes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    fun fetchAd() {
        Log.d(LOG_TAG, "fetchAd()")
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        // Loads only when the UMP consent state allows ad requests, so nothing is fetched before
        // consent is gathered.
        if (!googleMobileAdsConsentManager.canRequestAds) {
            return
        }

        isLoadingAd = true

        loadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(LOG_TAG, "onAdLoaded()")
                appOpenAd = ad
                isLoadingAd = false
                loadTime = Date().time
            }

            // A failed load leaves appOpenAd unchanged. The next foreground event or dismissal
            // tries again.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadingAd = false
                Log.d(LOG_TAG, "onAdFailedToLoad() loadAdError: $loadAdError")
            }
        }
        val request = getAdRequest()
        AppOpenAd.load(
            myApplication, myApplication.getString(R.string.admob_splash_fullscreen_id), request,
            loadCallback as AppOpenAdLoadCallback
        )
    }

    private fun getAdRequest(): AdRequest {
        val request = AdRequest.Builder().build()
        return request
    }

    /**
     * Needs a cached ad that loaded less than 4 hours ago. When server config exists, ads.app_open
     * must also be true. With no config, the cache and age check alone decide.
     */
    fun isAdAvailable(): Boolean {
        Log.d(LOG_TAG, "isAdAvailable()")
        if (AdsHandler.adsConfig == null) {
            Log.d(LOG_TAG, "Server is not available")
            if (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)) {
                return true
            }
        } else {
            Log.d(LOG_TAG, "Server is available")
            if (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)) return AdsHandler.adsConfig?.ads?.app_open == true
        }

        return false
    }

    private fun showAdIfAvailable() {
        if (isSubscribed) {
            return
        }
        // Because firstOpen returns here, the show path below runs only after firstOpen has been
        // set to false.
        if (!canShow || firstOpen) {
            fetchAd()
            return
        }
        Log.d(LOG_TAG, "showAdIfAvailable()")
        // Any one of these conditions blocks the show. The not-ready event is sent only when the
        // ad itself is missing or stale, not when another full-screen ad is in the way.
        if (isShowingAd || !isAdAvailable() || VideoAds.isVideoShowing || AdsHandler.isFullscreenShowing) {
            if (!isAdAvailable()) {
                if (firstOpen) {
                    sendEvent("ad.impression.app_open_ads.notready", "ad_place", "app_open_ads_startup")
                } else {
                    sendEvent("ad.impression.app_open_ads.notready", "ad_place", "app_open_ads_foreground")
                }
            }
            Log.d(LOG_TAG, "Can not show ad.")
            fetchAd()
        } else {
            showAds()
        }
    }

    private fun showAds() {
        Log.d(LOG_TAG, "Will show ad.")
        if (isSubscribed) {
            return
        }
        val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent() error: $adError")
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }

            // isShowingAd becomes true only once the ad is on screen. It stays true until
            // dismissal or a show failure resets it.
            override fun onAdShowedFullScreenContent() {
                Log.d(LOG_TAG, "onAdShowedFullScreenContent(); currentActivity: $currentActivity; action: ${currentActivity?.intent?.action}; data: ${currentActivity?.intent?.data}")
                isShowingAd = true

                val ad = if (firstOpen) "app_open_ads_startup" else "app_open_ads_foreground"

                sendEvent("ad.impression.app_open_ads", "ad_place", ad)
                Log.d(LOG_TAG, "show")

                // Tags the impression by how the current activity was opened: the push action
                // first, then the local-push extra, otherwise user. Each case sends one event for
                // app_open_ads and one for interstitial_all.
                if (currentActivity?.intent?.action == "com.yandex.metrica.push.action.OPEN") {
                    sendEvent("ad.impression","app_open_ads", "push", ad)
                    sendEvent("ad.impression","interstitial_all", "push", ad)
                } else {
                    if (currentActivity?.intent?.getBooleanExtra("startIntentWithPush", false) == true) {
                        sendEvent("ad.impression","app_open_ads", "push_local", ad)
                        sendEvent("ad.impression","interstitial_all", "push_local", ad)
                    } else {
                        sendEvent("ad.impression","app_open_ads", "user", ad)
                        sendEvent("ad.impression","interstitial_all", "user", ad)
                    }
                }
            }
        }
        appOpenAd?.setFullScreenContentCallback(fullScreenContentCallback)
        // With no current activity, the ad is not shown and stays cached for the next attempt.
        currentActivity?.let { appOpenAd?.show(it) }
    }

    /**
     * For numHours 4 the limit is 14,400,000 ms. An ad loaded 3 hours ago (10,800,000 ms) passes,
     * and one loaded 5 hours ago fails.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun setCanShow(canShow: Boolean) {
        this.canShow = canShow
    }

    fun setIsFirstOpen(firstOpen: Boolean) {
        this.firstOpen = firstOpen
    }

    /**
     * While this is true, both showAdIfAvailable and showAds return immediately, so nothing is
     * fetched or shown.
     */
    fun setIsSubscribed(isSubscribed: Boolean) {
        this.isSubscribed = isSubscribed
    }
}
