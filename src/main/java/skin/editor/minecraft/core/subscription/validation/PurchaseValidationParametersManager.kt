/*
 * Caches three device IDs for purchase validation, while subclasses supply app version, OS version
 * and the advertising ID lookup. After preloadIds fills the cache, each getter returns the cached
 * value, or does a fresh lookup when it is null and does not store the result.
 */
package skin.editor.minecraft.core.subscription.validation

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import skin.editor.minecraft.core.utils.fetchAdjustDeviceId
import skin.editor.minecraft.core.utils.fetchAppMetricaDeviceId

abstract class PurchaseValidationParametersManager(
    protected val context: Context
) {
    /**
     * Stays null until preloadIds runs, or after a lookup returns null.
     */
    private var advertisingId: String? = null
    private var appMetricaDeviceId: String? = null
    private var adjustDeviceId: String? = null

    /**
     * Runs the three lookups in sequence. Only the two device-ID fetches move to
     * Dispatchers.Default; determineAdvertisingId runs on the caller's context.
     */
    suspend fun preloadIds() {
        advertisingId = determineAdvertisingId()
        appMetricaDeviceId = withContext(Dispatchers.Default) { context.fetchAppMetricaDeviceId() }
        adjustDeviceId = withContext(Dispatchers.Default) { context.fetchAdjustDeviceId() }
    }

    abstract fun getAppVersion(): String
    abstract fun getOsVersion(): String
    protected abstract suspend fun determineAdvertisingId(): String?

    suspend fun getAdvertisingId(): String? {
        return advertisingId ?: determineAdvertisingId()
    }

    suspend fun getAppMetricaDeviceId(): String? {
        return appMetricaDeviceId ?: withContext(Dispatchers.Default) { context.fetchAppMetricaDeviceId() }
    }

    suspend fun getAdjustDeviceId(): String? {
        return adjustDeviceId ?: withContext(Dispatchers.Default) { context.fetchAdjustDeviceId() }
    }
}
