/*
 * Declares the one Retrofit GET call that fetches the app config by platform, bundle id and app
 * version.
 */
package skin.editor.minecraft.utils

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GetApi {
    @GET("cross-promo/api/app")
    suspend fun getAdsConfig(
        @Query("platform") platform: String,
        @Query("bundle_id") bundle: String,
        @Query("app_version") app_version: String,
    ): Response<ResponseApi>
}
