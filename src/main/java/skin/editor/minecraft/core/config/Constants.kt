/*
 * Holds app-wide compile-time values: splash duration bounds, refresh and download intervals in
 * milliseconds, log tags, a billing retry count and two group id markers.
 */
package skin.editor.minecraft.core.config

object Constants {
    const val MIN_SPLASH_DURATION_MILLIS = 0L
    const val DEFAULT_SPLASH_DURATION_MILLIS = 4000L
    const val MAX_SPLASH_DURATION_MILLIS = 15000L

    const val RATE_US_DIALOG = "RateUsDialog"
    /**
     * Ten minutes: 10 * 60 * 1000 = 600,000 ms.
     */
    const val ACTIVE_PURCHASES_STATE_REFRESHING_DELAY_MILLIS = 10 * 60 * 1000L
    /**
     * Six hours, 21,600,000 ms; with no L suffix this is an Int, which still fits.
     */
    const val APP_LAUNCH_FLOW_CONFIG_DOWNLOAD_DELAY_MILLIS = 6 * 60 * 60 * 1000

    const val SUBSCRIPTION_LOG_TAG = "SubscriptionLogTag"
    const val ADS_LOG_TAG = "AdsLogTag"
    const val APP_COORDINATOR_LOG_TAG = "AppCoordinatorLogTag"
    const val CROSS_PROMO_LOG_TAG = "CrossPromoLogTag"

    const val DEFAULT_BILLING_CLIENT_CONNECTION_RETRY_ATTEMPT = 3

    const val UNDEFINED_APP_LAUNCH_FLOW_CONFIG_GROUP_ID = -1
    const val MIGRATED_APP_LAUNCH_FLOW_CONFIG_GROUP_ID = -2

    const val APPS_FLYER_EVENT = "AppsFlyerEvent"
    const val YANDEX_METRICS = "YandexMetrics"
    const val ADJUST_EVENT = "AdjustEvent"
}
