package skin.editor.minecraft.core.subscription

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

import timber.log.Timber

/**
 * Failure handler for acknowledging a purchase: for any throwable it saves the purchase and its
 * details through putPurchaseToAcknowledge, then logs the error at debug level under
 * SubscriptionLogTag.
 */
internal class AcknowledgePurchaseFailure(
    private val manager: SubscriptionManager,
    private val purchase: Purchase,
    private val details: ProductDetails
) {
    operator fun invoke(e: Throwable) {
        manager.preferenceManager.putPurchaseToAcknowledge(purchase, details)

        Timber.tag("SubscriptionLogTag").d(e)
    }
}
