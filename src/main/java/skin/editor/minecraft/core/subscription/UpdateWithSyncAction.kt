package skin.editor.minecraft.core.subscription

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Syncs purchases through the manager's own sync handlers; failures go to its error handler
 * instead of reaching the caller.
 */
class UpdateWithSyncAction(private val subscriptionManager: SubscriptionManager) {
    suspend operator fun invoke() =
        with(subscriptionManager) {
            syncPurchases(1)
                .onEach(syncPurchasesOnEach(subscriptionManager))
                .catch(syncPurchasesOnError(subscriptionManager))
                .collect()
        }
}
