/*
 * Stores the purchase through putAwayPurchaseToAcknowledge, then asks the manager to validate it
 * against its product details; the preference call finishes before validation starts.
 */
package skin.editor.minecraft.core.subscription

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

internal class AcknowledgePurchaseAction(
    private val manager: SubscriptionManager,
    private val purchase: Purchase,
    private val details: ProductDetails
) {
    suspend operator fun invoke() {
        manager.preferenceManager.putAwayPurchaseToAcknowledge(purchase)

        manager.validatePurchase(purchase, details)
    }
}
