/*
 * Runs one purchase sync pass through SubscriptionManager and collects the syncPurchases(1) flow
 * until it completes. Each emitted list of records goes to UpdateWithSyncSuccess.
 */
package skin.editor.minecraft.core.subscription

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel

class UpdateWithSyncAction(private val subscriptionManager: SubscriptionManager) {
    suspend operator fun invoke() =
        with(subscriptionManager) {
            // catch is placed after onEach, so it also catches exceptions thrown by the success
            // handler.
            syncPurchases(1)
                .onEach(syncPurchasesOnEach(subscriptionManager))
                .catch(syncPurchasesOnError(subscriptionManager))
                .collect()
        }
}

private fun syncPurchasesOnEach(manager: SubscriptionManager): suspend (List<PurchaseRecordModel>) -> Unit =
    { UpdateWithSyncSuccess(manager).invoke(it) }

/**
 * Each error is handed to a new UpdateWithSyncFailure; this lambda emits nothing further into the
 * flow.
 */
private fun syncPurchasesOnError(manager: SubscriptionManager): suspend FlowCollector<List<PurchaseRecordModel>>.(Throwable) -> Unit =
    { UpdateWithSyncFailure(manager).invoke(it) }
