/*
 * Holds a purchase validation result as three independent flags: test purchase, active purchase
 * and failure.
 */
package skin.editor.minecraft.core.subscription.validation.model

data class PurchaseValidationModel(
    val isPurchaseTest: Boolean,
    val isPurchaseActive: Boolean,
    val isFailed: Boolean
)
