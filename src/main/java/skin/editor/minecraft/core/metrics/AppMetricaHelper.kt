/*
 * Top-level helpers around AppMetrica: one activation function and overloads of sendEvent. These
 * report an event with no parameters, with an attribute map, or with a JSON string nested one to
 * three levels deep. Each overload can flush AppMetrica's event buffer at once. Each also writes
 * the same payload to the debug log under a fixed tag.
 */
package skin.editor.minecraft.core.metrics

import android.app.Application

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import timber.log.Timber

/**
 * configuration for AppMetrica
 */
fun initAppMetrica(application: Application, apiKey: String, enableActivityAutoTracking: Boolean = false) {
    val configBuilder = AppMetricaConfig.newConfigBuilder(apiKey)
    val config = configBuilder.build()
    AppMetrica.activate(application.applicationContext, config)
    // Automatic activity tracking stays off unless requested, and is switched on only after
    // activation.
    if (enableActivityAutoTracking) AppMetrica.enableActivityAutoTracking(application)
}

fun sendEvent(name: String, key: String, nextKey: String, value: String, needToSendImmediately: Boolean = false) {
    // The JSON is built by string interpolation: sendEvent("e", "a", "b", "c") reports
    // {"a":{"b":"c"}} under the event name "e".
    AppMetrica.reportEvent(name, "{\"$key\":{\"$nextKey\":\"$value\"}}")
    // sendEventsBuffer sends queued events now instead of waiting for AppMetrica's own batching.
    if (needToSendImmediately) AppMetrica.sendEventsBuffer()
    Timber.tag("YandexMetrics").d("sendEvent: $name, {\"$key\":{\"$nextKey\":\"$value\"}}")
}

fun sendEvent(name: String, key: String, secondKey: String, thirdKey: String, value: String, needToSendImmediately: Boolean = false) {
    AppMetrica.reportEvent(name, "{\"$key\":{\"$secondKey\":{\"$thirdKey\":\"$value\"}}}")
    if (needToSendImmediately) AppMetrica.sendEventsBuffer()
    Timber.tag("YandexMetrics").d("sendEvent: $name, {\"$key\":{\"$secondKey\":{\"$thirdKey\":\"$value\"}}}")
}

fun sendEvent(name: String, key: String, value: String, needToSendImmediately: Boolean = false) {
    AppMetrica.reportEvent(name, "{\"$key\":\"$value\"}")
    if (needToSendImmediately) AppMetrica.sendEventsBuffer()
    Timber.tag("YandexMetrics").d("sendEvent: $name, {\"$key\":\"$value\"}")
}


fun sendEvent(name: String, needToSendImmediately: Boolean = false) {
    AppMetrica.reportEvent(name)
    if (needToSendImmediately) AppMetrica.sendEventsBuffer()
    Timber.tag("YandexMetrics").d("sendEvent: $name")
}

fun sendEvent(name: String, attributes: Map<String, Any>, needToSendImmediately: Boolean = false) {
    AppMetrica.reportEvent(name, attributes)
    if (needToSendImmediately) AppMetrica.sendEventsBuffer()
    Timber.tag("YandexMetrics").d("sendEvent: $name, $attributes")
}
