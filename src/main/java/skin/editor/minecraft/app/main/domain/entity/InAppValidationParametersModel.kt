/*
 * Carries every value sent to the validation API. All fields are non-null strings, including
 * revenue and quantity, and the repository passes each one as is.
 */
package skin.editor.minecraft.app.main.domain.entity

data class InAppValidationParametersModel(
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
    val appVersion: String,
)
