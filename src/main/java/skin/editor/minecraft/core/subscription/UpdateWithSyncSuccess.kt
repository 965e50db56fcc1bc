/*
 * Successful synced update: stores the list as FromBillingWithSync state, then releases
 * updateSemaphore. Unlike the restore path it calls no callback, and it passes an empty list on
 * unchanged.
 */
package skin.editor.minecraft.core.subscription

import skin.editor.minecraft.core.extensions.releaseQuietly
import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel

internal class UpdateWithSyncSuccess(private val manager: SubscriptionManager) {
    operator fun invoke(list: List<PurchaseRecordModel>) {
        manager.updateActivePurchasesState(InnerActivePurchasesState.FromBillingWithSync(list))

        manager.updateSemaphore.releaseQuietly()
    }
}
