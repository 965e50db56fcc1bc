/*
 * A flow adapter with no state of its own: each collection collects the upstream through a new
 * ActivePurchasesCollector, so every upstream list reaches the caller with inactive records
 * removed.
 */
package skin.editor.minecraft.core.subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel

class ActivePurchasesFlow(
    private val upstream: Flow<List<PurchaseRecordModel>>
) : Flow<List<PurchaseRecordModel>> {
    override suspend fun collect(collector: FlowCollector<List<PurchaseRecordModel>>) {
        upstream.collect(ActivePurchasesCollector(collector))
    }
}
