/*
 * A plain purchase record: token, time, product ids, product type and whether it is active.
 */
package skin.editor.minecraft.core.subscription.model

data class PurchaseRecordModel(
    val isActive: Boolean,
    val purchaseToken: String,
    val purchaseTime: Long,
    val products: List<String>,
    val type: String
)
