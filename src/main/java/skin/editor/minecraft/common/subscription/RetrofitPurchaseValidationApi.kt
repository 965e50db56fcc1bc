/*
 * Declares the Retrofit endpoint that checks a subscription purchase: one GET to
 * check-subscription with every argument sent as a query parameter, returning a
 * PurchaseValidationResponse. By implementing PurchaseValidationApi, it lets callers depend only
 * on the core interface.
 */
package skin.editor.minecraft.common.subscription

import retrofit2.http.GET
import retrofit2.http.Query

import skin.editor.minecraft.core.subscription.validation.network.PurchaseValidationApi
import skin.editor.minecraft.core.subscription.validation.network.PurchaseValidationResponse

interface RetrofitPurchaseValidationApi : PurchaseValidationApi {

    /**
     * The five device id arguments are nullable; Retrofit leaves out a query parameter whose value
     * is null, so absent ids are dropped from the URL rather than sent empty.
     */
    @GET("check-subscription")
    override suspend fun validateSubscription(
        @Query("bundle_id") packageName: String,
        @Query("product_id") productId: String,
        @Query("token") purchaseToken: String,
        @Query("device_id") advertisingId: String?,
        @Query("appmetrica_device_id") appMetricaId: String?,
        @Query("appsflyer_id") appsflyerId: String?,
        @Query("adjust_device_id") adjustId: String?,
        @Query("gamecenter_device_id") gamecenterId: String?,
        @Query("currency") purchaseCurrency: String,
        @Query("revenue") purchaseRevenue: String,
        @Query("quantity") purchasesQuantity: String,
        @Query("content_type") appsflyerContentType: String,
        @Query("content_id") appsflyerContentId: String,
        @Query("os") osVersion: String,
        @Query("app_version") appVersion: String,
    ): PurchaseValidationResponse
}
