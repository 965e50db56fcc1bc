/*
 * Supplies the fixed analytics events that the metrics helper reports, each an Event pairing a
 * readable event name with a short code string. As an AdjustHelper.EventRepository, it serves
 * interface holders through the overridden properties, while the one extra property is reachable
 * only through this object. No state is kept; every value is built on demand.
 */
package skin.editor.minecraft.common.metrics

import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AdjustHelper.Event

object AdjustEventRepositoryImpl : AdjustHelper.EventRepository {
    /**
     * A custom getter rather than an initializer, so each read constructs a new Event instead of
     * returning a cached one; every property below does the same.
     */
    override val appOpened: Event get() = Event("aj_app_opened", "7pbzkp")

    override val appOpenedBetween24and48Hours: Event get() = Event("aj_tracking_rr1", "pwcedg")

    override val appOpenedBetween48and72Hours: Event get() = Event("aj_tracking_rr2", "7jmqaj")

    override val appOpenedBetween72and96Hours: Event get() = Event("aj_tracking_rr3", "wms507")

    override val appOpenedAfter96Hours: Event get() = Event("aj_tracking_rr4", "c8pva8")

    override val mainScreenShown: Event get() = Event("aj_screen_main", "cc7d1o")

    override val rateUsShown: Event get() = Event("rateus.show", "rv3xf8")

    override val darkThemeUsed: Event get() = Event("theme_dark", "qwlbal")

    override val lightThemeUsed: Event get() = Event("theme_light", "uxyat1")

    override val onboardingSecondScreenShown: Event get() = Event("aj_onboarding_step2", "u8gqxj")

    override val onboardingPaywallShown: Event get() = Event("aj_onboarding_paywall", "ep55z6")

    override val onboardingPaywallSubButtonClicked: Event get() = Event("aj_onboarding_click", "1m4a14")

    override val subscriptionStarted: Event get() = Event("aj_start_subscription", "o9nbvy")

    override val subscriptionWithTrialStarted: Event get() = Event("aj_start_trial", "aq4lot")

    override val subscriptionWithoutTrialStarted: Event get() = Event("aj_start_no_trial", "4rtd1r")

    override val rewardedAdShown: Event get() = Event("aj_ad_vast", "lhx2ek")

    override val interstitialAdShown: Event get() = Event("aj_ad_interstitial", "6nz2ti")

    override val appOpenAdShown: Event get() = Event("aj_ad_appopenads", "ywm5t3")

    /**
     * Not an override, so EventRepository does not expose it, and its type is inferred as Event
     * from the constructor call.
     */
    val downloadContent get() = Event("aj_content_download", "f9xg2x")
}
