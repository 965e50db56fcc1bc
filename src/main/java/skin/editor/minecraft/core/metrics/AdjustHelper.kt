/*
 * Wraps the Adjust SDK. init starts it in the production environment with verbose logging.
 * sendEvent tracks an event by its token alone, and the readable name appears only in the debug
 * log through the data class's generated toString. EventRepository lists the tracked occasions,
 * each as an Event that an implementer provides.
 */
package skin.editor.minecraft.core.metrics

import android.app.Application

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

import timber.log.Timber

object AdjustHelper {
    data class Event(
        val eventName: String,
        val eventToken: String
    )

    fun init(application: Application, appToken: String) {
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(application.applicationContext, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        Adjust.initSdk(config)
    }

    fun sendEvent(event: Event) {
        val adjustEvent = AdjustEvent(event.eventToken)
        Adjust.trackEvent(adjustEvent)
        Timber.tag("AdjustEvent").d("sendEvent: $event")
    }

    /**
     * Implementations supply a name and token pair per occasion; the set mirrors the eighteen
     * constants of AppsFlyerEventRepository.Event.
     */
    interface EventRepository {
        val appOpened: Event
        val appOpenedBetween24and48Hours: Event
        val appOpenedBetween48and72Hours: Event
        val appOpenedBetween72and96Hours: Event
        val appOpenedAfter96Hours: Event
        val mainScreenShown: Event
        val rateUsShown: Event
        val darkThemeUsed: Event
        val lightThemeUsed: Event
        val onboardingSecondScreenShown: Event
        val onboardingPaywallShown: Event
        val onboardingPaywallSubButtonClicked: Event
        val subscriptionStarted: Event
        val subscriptionWithTrialStarted: Event
        val subscriptionWithoutTrialStarted: Event
        val rewardedAdShown: Event
        val interstitialAdShown: Event
        val appOpenAdShown: Event
    }
}
