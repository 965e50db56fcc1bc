/*
 * Collects device and app values used as in-app validation parameters and converts the parameters
 * model to and from JSON with Gson. Construction starts two background lookups on
 * Dispatchers.Default that fill the cached advertising ID and AppMetrica device ID. The suspend
 * getters return a cached value when present and otherwise look it up again without storing the
 * result, so calls made before the startup lookup finishes, or after it failed, pay for a fresh
 * lookup.
 */
package skin.editor.minecraft.app.main.presentation.core.subscription

import android.content.Context
import android.os.Build
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import skin.editor.minecraft.app.main.domain.entity.InAppValidationParametersModel
import skin.editor.minecraft.dialogs.crosspromo.MetricaDeviceIdFetcher

@Singleton
class InAppValidationParametersManager @Inject constructor(
    private val context: Context,
) {

    /**
     * Written from a background coroutine; it stays null if the lookup threw, and then every
     * getAdvertisingId call repeats the lookup.
     */
    private var advertisingId: String? = null
    private var appMetricaDeviceId: String? = null

    init {
        predetermineAdvertisingId()
        determineAppMetricaDeviceId()
    }

    suspend fun getAdvertisingId(): String? =
        advertisingId ?: determineAdvertisingId()

    suspend fun getAppMetricaDeviceId(): String? =
        appMetricaDeviceId ?: MetricaDeviceIdFetcher().fetch()

    fun getAdjustDeviceId(): String? = Adjust.getAdid()

    fun getAppVersion(): String = "1.5.9"

    /**
     * Gives the SDK level as a number string, for example "34", not a release name.
     */
    fun getOsVersion(): String = Build.VERSION.SDK_INT.toString()

    fun convertParametersModelToJson(
        model: InAppValidationParametersModel
    ): String {
        val parametersModelType = object : TypeToken<InAppValidationParametersModel>() {}.type
        return Gson().toJson(model, parametersModelType)
    }

    fun convertJsonToParametersModel(
        json: String
    ): InAppValidationParametersModel? {
        val parametersModelType = object : TypeToken<InAppValidationParametersModel>() {}.type
        // Malformed JSON yields null instead of an exception.
        return try {
            Gson().fromJson<InAppValidationParametersModel>(json, parametersModelType)
        } catch (e: Exception) {
            null
        }
    }


    private suspend fun determineAdvertisingId(): String? =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }

    private fun predetermineAdvertisingId() {
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            advertisingId = determineAdvertisingId()
            // The scope only serves this single lookup
            scope.cancel()
        }
    }

    private fun determineAppMetricaDeviceId() {
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            appMetricaDeviceId = MetricaDeviceIdFetcher().fetch()
        }
    }
}
