/*
 * Fills in the device values that PurchaseValidationParametersManager needs: the OS API level, a
 * fixed app version string and the advertising id.
 */
package skin.editor.minecraft.common.subscription

import android.content.Context
import android.os.Build

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import skin.editor.minecraft.core.subscription.validation.PurchaseValidationParametersManager

class PurchaseValidationParametersManagerImpl(context: Context) :
    PurchaseValidationParametersManager(context) {

    override fun getOsVersion() = Build.VERSION.SDK_INT.toString()

    override fun getAppVersion() = "1.7.1"

    /**
     * Any exception from the lookup yields null instead of propagating, which fits the nullable
     * device_id query parameter.
     */
    override suspend fun determineAdvertisingId(): String? =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }

}
