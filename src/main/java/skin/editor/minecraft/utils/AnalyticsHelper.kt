/*
 * Reports named events to YandexMetrica, with parameters built as a JSON string nested one level
 * per key, and logs each one to Logcat. AppAdjustEvent tokens are forwarded separately to Adjust.
 */
package skin.editor.minecraft.utils

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.yandex.metrica.YandexMetrica

private const val LOG_TAG = "SendMetricsEvent"

fun sendEvent(name: String) {
    YandexMetrica.reportEvent(name)
    Log.d(LOG_TAG, "sendEvent: $name")
}

fun sendEvent(name: String, key: String, value: String) {
    YandexMetrica.reportEvent(name, """{"$key":"$value"}""")
    Log.d(LOG_TAG, "sendEvent: $name, {\"$key\":\"$value\"}")
}

fun sendEvent(name: String, key: String, nextKey: String, value: String) {
    // For example, sendEvent("open", "screen", "main", "v") sends {"screen":{"main":"v"}}.
    YandexMetrica.reportEvent(name, """{"$key":{"$nextKey":"$value"}}""")
    Log.d(LOG_TAG, "sendEvent: $name, {\"$key\":{\"$nextKey\":\"$value\"}}")
}

fun sendEvent(name: String, key: String, secondKey: String, thirdKey: String, value: String) {
    YandexMetrica.reportEvent(name, """{"$key":{"$secondKey":{"$thirdKey":"$value"}}}""")
    Log.d(LOG_TAG, "sendEvent: $name, {\"$key\":{\"$secondKey\":{\"$thirdKey\":\"$value\"}}}")
}

fun sendAdjustEvent(event: AppAdjustEvent) {
    // Only the token reaches Adjust; eventName is not sent.
    Adjust.trackEvent(AdjustEvent(event.eventToken))
}
