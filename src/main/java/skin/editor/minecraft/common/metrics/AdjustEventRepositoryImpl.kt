package skin.editor.minecraft.common.metrics

import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AdjustHelper.Event

/**
 * Each getter builds a new Event from a fixed name and token pair. Keep both strings unchanged,
 * since reports match on them rather than on the method name.
 */
object AdjustEventRepositoryImpl : AdjustHelper.EventRepository {
    override fun getAppOpened(): Event = Event("aj_app_opened", "7pbzkp")

    /**
     * The four retention events split return visits into 24-hour windows: 24–48, 48–72, 72–96, and
     * after 96 hours.
     */
    override fun getAppOpenedBetween24and48Hours(): Event = Event("aj_tracking_rr1", "pwcedg")

    override fun getAppOpenedBetween48and72Hours(): Event = Event("aj_tracking_rr2", "7jmqaj")

    override fun getAppOpenedBetween72and96Hours(): Event = Event("aj_tracking_rr3", "wms507")

    override fun getAppOpenedAfter96Hours(): Event = Event("aj_tracking_rr4", "c8pva8")

    override fun getMainScreenShown(): Event = Event("aj_screen_main", "cc7d1o")

    override fun getRateUsShown(): Event = Event("rateus.show", "rv3xf8")

    override fun getDarkThemeUsed(): Event = Event("theme_dark", "qwlbal")

    override fun getLightThemeUsed(): Event = Event("theme_light", "uxyat1")

    override fun getOnboardingSecondScreenShown(): Event = Event("aj_onboarding_step2", "u8gqxj")

    override fun getOnboardingPaywallShown(): Event = Event("aj_onboarding_paywall", "ep55z6")

    override fun getOnboardingPaywallSubButtonClicked(): Event = Event("aj_onboarding_click", "1m4a14")

    override fun getSubscriptionStarted(): Event = Event("aj_start_subscription", "o9nbvy")

    override fun getSubscriptionWithTrialStarted(): Event = Event("aj_start_trial", "aq4lot")

    override fun getSubscriptionWithoutTrialStarted(): Event = Event("aj_start_no_trial", "4rtd1r")

    override fun getRewardedAdShown(): Event = Event("aj_ad_vast", "lhx2ek")

    override fun getInterstitialAdShown(): Event = Event("aj_ad_interstitial", "6nz2ti")

    override fun getAppOpenAdShown(): Event = Event("aj_ad_appopenads", "ywm5t3")

    /**
     * Not part of EventRepository, so callers must reference this object directly to send it.
     */
    fun getDownloadContent() = Event("aj_content_download", "f9xg2x")
}
