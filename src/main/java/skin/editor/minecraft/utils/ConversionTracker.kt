/*
 * Counts app launches, interstitial ads and VAST ads, plus days since the first launch, in one
 * SharedPreferences file, and logs a numbered Firebase Analytics event for each of the first five
 * of every kind. Each public tracker reads its counter (starting at 1) and logs only while the
 * count is within its limit. It then always stores count + 1, so the numbers keep rising past the
 * limit with no further events. trackStart also drives the retention check, so it is meant to run
 * once per launch.
 */
package skin.editor.minecraft.utils

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object ConversionTracker {

    private const val PREFS_NAME = "CONVERSIONS"
    private const val PREF_KEY_TIMESTAMP = "daily_timestamp"
    private const val PREF_KEY_START = "start_count"
    private const val PREF_KEY_VAST = "vast_count"
    private const val PREF_KEY_INTERSTITIAL = "interstitial_count"
    private const val PREF_KEY_FIRST_LAUNCH_TIMESTAMP = "first_launch_timestamp"

    private const val LAUNCH_COUNT_LIMIT = 5
    private const val RETENTION_COUNT_LIMIT = 5
    private const val VAST_COUNT_LIMIT = 5
    private const val INTERSTITIAL_COUNT_LIMIT = 5

    fun trackStart(context: Context) {
        checkRetention(context)

        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        // A missing key yields 1, so the first call logs tracking_launch_count_1 and stores 2.
        val startCount = prefs.getInt(PREF_KEY_START, 1)
        val eventName = "tracking_launch_count_$startCount"

        println("trackStart() $startCount; need: $LAUNCH_COUNT_LIMIT; event: $eventName")

        if (startCount <= LAUNCH_COUNT_LIMIT) {
            Firebase.analytics.logEvent(
                eventName,
                bundle = bundleOf(
                    "count" to startCount
                )
            )
        }

        // apply() writes to disk asynchronously, but the in-memory value is updated at once, so
        // the next read through the same preferences sees the incremented count.
        prefs.edit().putInt(PREF_KEY_START, startCount + 1).apply()
    }

    fun trackInterstitial(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val interstitialCount = prefs.getInt(PREF_KEY_INTERSTITIAL, 1)
        val eventName = "tracking_ad_interstitial_count_$interstitialCount"

        println("trackInterstitial() $interstitialCount; need: $INTERSTITIAL_COUNT_LIMIT; event: $eventName")

        if (interstitialCount <= INTERSTITIAL_COUNT_LIMIT) {
            Firebase.analytics.logEvent(
                eventName,
                bundle = bundleOf(
                    "count" to interstitialCount
                )
            )
        }

        prefs.edit().putInt(PREF_KEY_INTERSTITIAL, interstitialCount + 1).apply()
    }

    fun trackVast(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val vastCount = prefs.getInt(PREF_KEY_VAST, 1)
        val eventName = "tracking_ad_vast_count_$vastCount"

        println("trackVast() $vastCount; need: $VAST_COUNT_LIMIT; event: $eventName")

        if (vastCount <= VAST_COUNT_LIMIT) {
            Firebase.analytics.logEvent(
                eventName,
                bundle = bundleOf(
                    "count" to vastCount
                )
            )
        }

        prefs.edit().putInt(PREF_KEY_VAST, vastCount + 1).apply()
    }

    /**
     * On the very first call it stores the first-launch time. On later calls it turns elapsed time
     * into whole 24-hour periods and logs one retention event per period.
     */
    private fun checkRetention(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val firstLaunchTimestamp = prefs.getLong(PREF_KEY_FIRST_LAUNCH_TIMESTAMP, 0L)
        val now = System.currentTimeMillis()

        println("firstLaunchTimestamp: $firstLaunchTimestamp")

        if (firstLaunchTimestamp == 0L) {
            prefs.edit().putLong(PREF_KEY_FIRST_LAUNCH_TIMESTAMP, now).apply()
        } else {
            val delta = now - firstLaunchTimestamp
            // Integer division floors the result: 30 hours after first launch gives 108,000,000 /
            // 86,400,000 = 1 day, while 23 hours gives 0.
            val days = (delta / 86400000).toInt()

            // One stored timestamp per day since first launch, so each day is tracked only once
            val currentDayTimestamp = prefs.getLong("${PREF_KEY_TIMESTAMP}_$days", 0L)

            println("delta: $delta; days: $days; currentDayTimestamp: $currentDayTimestamp")

            // days > 0 skips the first 24 hours. A period with no launch is never logged, since
            // only the current period's key is checked.
            if (currentDayTimestamp == 0L && days > 0) {
                trackRetention(days)

                prefs.edit().putLong("${PREF_KEY_TIMESTAMP}_$days", now).apply()
            }
        }
    }

    private fun trackRetention(day: Int) {
        println("trackRetention for day: $day")

        // Days beyond five still get their key stored by the caller but produce no event.
        if (day <= RETENTION_COUNT_LIMIT) {
            Firebase.analytics.logEvent(
                "tracking_retention_$day",
                bundle = bundleOf(
                    "day" to day
                )
            )
        }
    }

}
