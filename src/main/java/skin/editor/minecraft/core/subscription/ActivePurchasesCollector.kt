/*
 * Wraps a downstream collector and passes on each emitted list with only the records whose
 * isActive is true, so a list with no active records still arrives, as an empty list.
 */
package skin.editor.minecraft.core.subscription

import kotlinx.coroutines.flow.FlowCollector

import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel

class ActivePurchasesCollector(
    private val collector: FlowCollector<List<PurchaseRecordModel>>
) : FlowCollector<List<PurchaseRecordModel>> {
    override suspend fun emit(value: List<PurchaseRecordModel>) {
        collector.emit(value.filter { record -> record.isActive })
    }
}
