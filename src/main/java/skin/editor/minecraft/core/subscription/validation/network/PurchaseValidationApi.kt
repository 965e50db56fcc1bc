/*
 * Declares the suspend call that sends a purchase token, several device and analytics SDK
 * identifiers, and purchase and version details for validation, and returns the raw response. The
 * nullable parameters are the identifiers that may be unavailable.
 */
package skin.editor.minecraft.core.subscription.validation.network

interface PurchaseValidationApi {
    @Suppress("LongParameterList")
    suspend fun validateSubscription(
        packageName: String,
        productId: String,
        purchaseToken: String,
        advertisingId: String?,
        appMetricaId: String?,
        appsflyerId: String?,
        adjustId: String?,
        gamecenterId: String?,
        purchaseCurrency: String,
        purchaseRevenue: String,
        purchasesQuantity: String,
        appsflyerContentType: String,
        appsflyerContentId: String,
        osVersion: String,
        appVersion: String,
    ): PurchaseValidationResponse
}
