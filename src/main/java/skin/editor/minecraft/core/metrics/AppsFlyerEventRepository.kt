/*
 * Sends AppsFlyer in-app events chosen from a fixed enum, where each constant carries the event
 * name string that is logged. The companion's init sets up and starts the shared AppsFlyerLib
 * instance with a dev key. sendEvent logs through that same instance, using the context given to
 * the constructor.
 */
package skin.editor.minecraft.core.metrics

import android.app.Application
import android.content.Context

import com.appsflyer.AppsFlyerLib

import timber.log.Timber

class AppsFlyerEventRepository(private val context: Context) {

    enum class Event(val eventName: String) {
        APP_OPENED("af_app_opened"),

        APP_OPENED_BETWEEN_24_48_HOURS("af_tracking.rr1"),
        APP_OPENED_BETWEEN_48_72_HOURS("af_tracking.rr2"),
        APP_OPENED_BETWEEN_72_96_HOURS("af_tracking.rr3"),
        APP_OPENED_AFTER_96_HOURS("af_tracking.rr4"),

        MAIN_SCREEN_SHOWN("af_screen_main"),
        RATE_US_SHOWN("rateus.show"),
        DARK_THEME_USED("theme_dark"),
        LIGHT_THEME_USED("theme_light"),

        ONBOARDING_SECOND_SCREEN_SHOWN("af_onboarding_step2"),
        ONBOARDING_PAYWALL_SHOWN("af_onboarding_paywall"),
        ONBOARDING_PAYWALL_SUB_BUTTON_CLICKED("af_onboarding_click"),

        SUBSCRIPTION_STARTED("af_start_subscription"),
        SUBSCRIPTION_WITH_TRIAL_STARTED("af_start_trial"),
        SUBSCRIPTION_WITHOUT_TRIAL_STARTED("af_start_no_trial"),

        REWARDED_AD_SHOWN("af_ad_vast"),
        INTERSTITIAL_AD_SHOWN("af_ad_interstitial"),
        APP_OPEN_AD_SHOWN("af_ad_appopenads")
    }


    fun sendEvent(event: Event) {
        // Events carry no values: an empty map is passed, so only the name is recorded.
        AppsFlyerLib.getInstance().logEvent(context, event.eventName, emptyMap())
        Timber.tag("AppsFlyerEvent").d("sendEvent: $event")
    }

    companion object {

        fun init(application: Application, devKey: String) {
            val mAppsFlyer = AppsFlyerLib.getInstance()
            // No conversion listener is registered, and start follows init on the same shared
            // instance.
            mAppsFlyer.init(devKey, null, application.applicationContext)
            mAppsFlyer.start(application.applicationContext)
        }
    }

}
