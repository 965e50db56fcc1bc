// Stand-in for the Google Play Billing Library (com.android.billingclient:billing), which no registry here serves.
// Plain own code with only the members the app calls; it answers unpaid unless a test sets a purchase.
// Every call answers through its listener on the main thread, as the real library does.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) {
        post { listener.onBillingSetupFinished(ok()) }
    }

    /** Details with a plausible price for each product id asked (week, month, year, else a small price). */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Every requested id gets details with a subscription offer, even INAPP ones; the real
        // library leaves out ids not set up in the store and gives INAPP products no subscription
        // offers.
        val details = params.productList.map { product ->
            val (micros, formatted) = when {
                product.productId.contains("week") -> 1_990_000L to "$1.99"
                product.productId.contains("month") -> 5_990_000L to "$5.99"
                product.productId.contains("year") -> 29_990_000L to "$29.99"
                else -> 990_000L to "$0.99"
            }
            ProductDetails(
                productId = product.productId,
                productType = product.productType,
                subscriptionOfferDetails = listOf(
                    ProductDetails.SubscriptionOfferDetails(
                        offerToken = "offer-" + product.productId,
                        pricingPhases = ProductDetails.PricingPhases(
                            listOf(ProductDetails.PricingPhase(formatted, micros, "USD"))
                        )
                    )
                )
            )
        }
        post { listener.onProductDetailsResponse(ok(), details) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // The product type in params is ignored, so every owned purchase comes back; the real
        // query returns only the asked type.
        val purchases = synchronized(Store) { Store.owned.toList() }
        post { listener.onQueryPurchasesResponse(ok(), purchases) }
    }

    fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        val history = synchronized(Store) { Store.history.toList() }
        post { listener.onPurchaseHistoryResponse(ok(), history) }
    }

    /** Completes with the purchase a test set up (see setTestPurchases), else as cancelled by the user. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val purchase = synchronized(Store) {
            Store.nextPurchase?.also {
                Store.nextPurchase = null
                Store.owned.add(it)
            }
        }
        post {
            if (purchase != null) {
                listener?.onPurchasesUpdated(ok(), mutableListOf(purchase))
            } else {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null)
            }
        }
        return ok()
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        // The purchase's isAcknowledged stays false here, unlike in the real library.
        post { listener.onAcknowledgePurchaseResponse(ok()) }
    }

    private fun ok() = BillingResult(BillingResponseCode.OK)

    private fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    /** What the stand-in's store holds: nothing until a test sets it. */
    private object Store {
        val owned = mutableListOf<Purchase>()
        val history = mutableListOf<PurchaseHistoryRecord>()
        var nextPurchase: Purchase? = null
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /**
         * Test hook of the stand-in, never called by the app: [owned] are the active purchases,
         * [history] the past ones, [nextPurchase] what the next billing flow buys (null: the user cancels).
         */
        @JvmStatic
        fun setTestPurchases(
            owned: List<Purchase> = emptyList(),
            history: List<PurchaseHistoryRecord> = emptyList(),
            nextPurchase: Purchase? = null,
        ) {
            synchronized(Store) {
                Store.owned.clear()
                Store.owned.addAll(owned)
                Store.history.clear()
                Store.history.addAll(history)
                Store.nextPurchase = nextPurchase
            }
        }
    }
}
