/*
 * Declares the Retrofit call that asks a backend to check a purchase, sending the bundle, product,
 * token, several device identifiers and purchase details as query parameters.
 */
package skin.editor.minecraft.app.main.data.network.api

import retrofit2.http.GET
import retrofit2.http.Query

import skin.editor.minecraft.app.main.data.network.model.InAppValidationResponse

interface InAppValidationApi {

    /**
     * Every argument is nullable; Retrofit leaves out a query whose value is null, and this
     * suspend call throws HttpException on a non-2xx reply.
     */
    @GET("check-subscription")
    suspend fun validateSubscription(
        @Query("bundle_id") packageName: String?,
        @Query("product_id") productId: String?,
        @Query("token") purchaseToken: String?,
        @Query("device_id") advertisingId: String?,
        @Query("appmetrica_device_id") appMetricaId: String?,
        @Query("appsflyer_id") appsflyerId: String?,
        @Query("adjust_device_id") adjustId: String?,
        @Query("gamecenter_device_id") gamecenterId: String?,
        @Query("currency") purchaseCurrency: String?,
        @Query("revenue") purchaseRevenue: String?,
        @Query("quantity") purchasesQuantity: String?,
        @Query("content_type") appsflyerContentType: String?,
        @Query("content_id") appsflyerContentId: String?,
        @Query("os") osVersion: String?,
        @Query("app_version") appVersion: String?,
    ): InAppValidationResponse
}
