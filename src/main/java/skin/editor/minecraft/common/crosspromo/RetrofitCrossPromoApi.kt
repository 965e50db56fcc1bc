/*
 * Retrofit contract for fetching cross-promo offers. It is a GET on "offers" relative to the
 * client's base URL, with the five arguments sent as query parameters and the body decoded into a
 * list of `CrossPromoResponse`.
 */
package skin.editor.minecraft.common.crosspromo

import retrofit2.http.GET
import retrofit2.http.Query
import skin.editor.minecraft.core.crosspromo.network.CrossPromoApi
import skin.editor.minecraft.core.crosspromo.network.CrossPromoResponse

internal interface RetrofitCrossPromoApi: CrossPromoApi {
    @GET("offers")
    override suspend fun getCrossPromo(
        @Query("bundle_id") packageName: String,
        @Query("locale") locale: String,
        @Query("appmetrica_device_id") appMetricaDeviceId: String,
        @Query("app_vesion") appVersion: String,
        @Query("platform") platform: String
    ): List<CrossPromoResponse>
}
