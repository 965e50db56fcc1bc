/*
 * On a successful restore, publishes the list as FromBillingWithSync state, tells onRestored
 * whether any purchase came back, and releases updateSemaphore. An empty list still replaces the
 * state but reports false.
 */
package skin.editor.minecraft.core.subscription

import skin.editor.minecraft.core.extensions.releaseQuietly
import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel

internal class RestorePurchaseSuccess(
    private val manager: SubscriptionManager,
    private val onRestored: (Boolean) -> Unit
) {
    operator fun invoke(purchases: List<PurchaseRecordModel>) {
        manager.updateActivePurchasesState(InnerActivePurchasesState.FromBillingWithSync(purchases))

        onRestored(purchases.isNotEmpty())

        manager.updateSemaphore.releaseQuietly()
    }
}
