/*
 * Refreshes active purchases straight from the billing client's getActivePurchase(3) flow. Each
 * emitted list is mapped to active PurchaseRecordModel entries and published as
 * FromBillingWithoutSync state. The tokens are then checked for acknowledgement and
 * updateSemaphore is released. On an error, the state is restored from preferences and the
 * semaphore is still released. When billingClientManager is null, the whole chain is skipped and
 * no release happens here.
 */
package skin.editor.minecraft.core.subscription

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import skin.editor.minecraft.core.extensions.releaseQuietly
import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel
import timber.log.Timber

class UpdateWithoutSyncAction(private val subscriptionManager: SubscriptionManager) {
    suspend operator fun invoke() {
        // When the product details are null, the record's type falls back to
        // BillingClient.ProductType.SUBS.
        subscriptionManager.billingClientManager?.getActivePurchase(3)
            ?.onEach { activePurchases ->
                subscriptionManager.updateActivePurchasesState(
                    InnerActivePurchasesState.FromBillingWithoutSync(
                        activePurchases.map { (purchase, skuDetails) ->
                            PurchaseRecordModel(
                                isActive = true,
                                purchaseToken = purchase.purchaseToken,
                                purchaseTime = purchase.purchaseTime,
                                products = purchase.products,
                                type = skuDetails?.productType ?: BillingClient.ProductType.SUBS
                            )
                        }
                    )
                )
                // Only the Purchase half of each pair is passed on to the acknowledgement check.
                subscriptionManager.checkPurchaseToAcknowledge(activePurchases.map { it.first })
                // Releasing the semaphore after each emitted list lets a waiting update continue.
                subscriptionManager.updateSemaphore.releaseQuietly()
            }
            ?.catch {
                subscriptionManager.updateFromPreference()
                Timber.tag("SubscriptionLogTag").d(it)
                subscriptionManager.updateSemaphore.releaseQuietly()
            }
            ?.collect()
    }
}
