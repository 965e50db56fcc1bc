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
        /**
         * Production environment is fixed here regardless of build type, while VERBOSE logging
         * stays on.
         */
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(application.applicationContext, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        Adjust.initSdk(config)
    }

    /**
     * Only the token goes to Adjust; eventName appears just in the log line.
     */
    fun sendEvent(event: Event) {
        val adjustEvent = AdjustEvent(event.eventToken)
        Adjust.trackEvent(adjustEvent)
        Timber.tag("AdjustEvent").d("sendEvent: $event")
    }

    /**
     * One getter per AppsFlyerEventRepository.Event value, so each analytics event can map to an
     * Adjust token.
     */
    interface EventRepository {
        fun getAppOpened(): Event
        fun getAppOpenedBetween24and48Hours(): Event
        fun getAppOpenedBetween48and72Hours(): Event
        fun getAppOpenedBetween72and96Hours(): Event
        fun getAppOpenedAfter96Hours(): Event
        fun getMainScreenShown(): Event
        fun getRateUsShown(): Event
        fun getDarkThemeUsed(): Event
        fun getLightThemeUsed(): Event
        fun getOnboardingSecondScreenShown(): Event
        fun getOnboardingPaywallShown(): Event
        fun getOnboardingPaywallSubButtonClicked(): Event
        fun getSubscriptionStarted(): Event
        fun getSubscriptionWithTrialStarted(): Event
        fun getSubscriptionWithoutTrialStarted(): Event
        fun getRewardedAdShown(): Event
        fun getInterstitialAdShown(): Event
        fun getAppOpenAdShown(): Event
    }
}
