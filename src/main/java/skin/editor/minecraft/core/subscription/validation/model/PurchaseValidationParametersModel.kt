/*
 * Bundles purchase, device-identifier and version details as fifteen non-null strings, compared by
 * value as a data class.
 */
package skin.editor.minecraft.core.subscription.validation.model

data class PurchaseValidationParametersModel(
    val packageName: String,
    val productId: String,
    val purchaseToken: String,
    val purchaseCurrency: String,
    val purchaseRevenue: String,
    val purchasesQuantity: String,
    val advertisingId: String,
    val appMetricaId: String,
    val adjustId: String,
    val appsflyerId: String,
    val appsflyerContentType: String,
    val appsflyerContentId: String,
    val gamecenterId: String,
    val osVersion: String,
    val appVersion: String
)
