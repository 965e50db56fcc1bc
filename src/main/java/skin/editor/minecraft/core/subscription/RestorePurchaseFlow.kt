/*
 * Runs a restore by collecting the manager's syncPurchases flow. Each emitted list goes to
 * RestorePurchaseSuccess. Because onEach sits upstream of catch, a throwable from the sync or from
 * the success handler goes to RestorePurchaseFailure.
 */
package skin.editor.minecraft.core.subscription

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class RestorePurchaseFlow(
    private val manager: SubscriptionManager,
    private val onRestored: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        manager.syncPurchases()
            .onEach { RestorePurchaseSuccess(manager, onRestored).invoke(it) }
            .catch { RestorePurchaseFailure(manager, onRestored).invoke(it) }
            .collect()
    }
}
