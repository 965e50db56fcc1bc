/*
 * Turns AppMetrica's listener-based device ID request into a suspending call. fetch suspends the
 * coroutine until the SDK calls back, then resumes it with the result. Each call registers a new
 * listener.
 */
package skin.editor.minecraft.dialogs.crosspromo

import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MetricaDeviceIdFetcher {

    // Resumes with null when the device id cannot be obtained
    suspend fun fetch(): String? =
        suspendCoroutine { continuation ->
            YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {

                override fun onLoaded(deviceId: String?) {
                    continuation.resume(deviceId)
                }

                // The reason is dropped, so callers cannot tell an error apart from a null id
                // delivered through onLoaded.
                override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
                    continuation.resume(null)
                }
            })
        }
}
