/*
 * Suspending contract that fetches a list of cross-promotion entries for one app, locale, device
 * and platform.
 */
package skin.editor.minecraft.core.crosspromo.network

interface CrossPromoApi {

    suspend fun getCrossPromo(
        packageName: String,
        locale: String,
        appMetricaDeviceId: String,
        appVersion: String,
        platform: String
    ): List<CrossPromoResponse>
}
