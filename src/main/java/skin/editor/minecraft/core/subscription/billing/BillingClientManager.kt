/*
 * Keeps one shared billing client and turns its callback APIs into suspend calls. Each public flow
 * first runs connect, then suspends on one or two store queries. Purchases take a different route:
 * makePurchase stores the caller's callback and launches the store UI, and the client later
 * reports the outcome to onPurchasesUpdated, which passes it to that callback. The isConnected
 * flag is shared by all calls, so a connection is set up again only after a failure or a
 * disconnect.
 */
package skin.editor.minecraft.core.subscription.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel
import skin.editor.minecraft.core.subscription.toPurchaseRecordModel

/**
 * Wraps the Play Billing client for SubscriptionManager. Every flow emits once and completes, or
 * throws a SubscriptionError when billing answers with an error or cannot be connected.
 */
class BillingClientManager private constructor(context: Context) : PurchasesUpdatedListener {

    companion object {
        /**
         * Attempt count for calls that get none from the caller; makePurchase, getActivePurchases
         * and acknowledgePurchase always use it.
         */
        private const val DEFAULT_CONNECTION_ATTEMPT_COUNT = 3

        @Volatile
        private var instance: BillingClientManager? = null

        fun getInstance(context: Context): BillingClientManager =
            instance ?: synchronized(this) {
                // Checked again under the lock, so concurrent first calls build one instance. Only
                // the application context is passed on, and contexts given on later calls are
                // ignored.
                instance ?: BillingClientManager(context.applicationContext).also { instance = it }
            }
    }

    /**
     * Registers this manager as the purchases listener, so results of launched purchase flows
     * arrive in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * True only after a setup reported OK and before a disconnect notice; while true, connect
     * makes no new connection.
     */
    @Volatile
    private var isConnected = false

    /**
     * Callback of the one purchase awaiting its result; a second makePurchase before the first
     * finishes replaces it.
     */
    @Volatile
    private var purchaseCallback: ((Purchase?, Throwable?) -> Unit)? = null

    /** Emits [history, active]: history records are inactive, active ones are active when purchased. */
    fun getPurchaseWithHistory(
        connectionAttemptCount: Int = DEFAULT_CONNECTION_ATTEMPT_COUNT
    ): Flow<List<List<PurchaseRecordModel>>> = flow {
        connect(connectionAttemptCount)
        // A null record list from the store becomes empty.
        val (historyResult, history) = suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { billingResult, records -> continuation.resume(billingResult to records.orEmpty()) }
        }
        historyResult.throwIfFailed()
        // Every history record is marked inactive and typed as a subscription, even if the same
        // token also appears among current purchases.
        val historyRecords = history.map { record ->
            PurchaseRecordModel(
                isActive = false,
                purchaseToken = record.purchaseToken,
                purchaseTime = record.purchaseTime,
                products = record.products,
                type = BillingClient.ProductType.SUBS
            )
        }
        // The outer list always has two entries: index 0 holds the history records and index 1 the
        // current subscription purchases.
        emit(listOf(historyRecords, queryPurchases().map { it.toPurchaseRecordModel() }))
    }

    fun getActivePurchases(): Flow<List<Purchase>> = flow {
        connect(DEFAULT_CONNECTION_ATTEMPT_COUNT)
        emit(queryPurchases())
    }

    /** Active purchases, each with the details of its first product when billing knows them. */
    fun getActivePurchase(connectionAttemptCount: Int): Flow<List<Pair<Purchase, ProductDetails?>>> = flow {
        connect(connectionAttemptCount)
        val purchases = queryPurchases()
        val productIds = purchases.flatMap { it.products }.distinct()
        // No details request is made when there are no purchases to look up.
        val details = if (productIds.isEmpty()) emptyList() else queryDetails(productIds)
        // Details are matched by the purchase's first product id only, so a purchase with no
        // products or an id without details pairs with null.
        emit(purchases.map { purchase -> purchase to details.firstOrNull { it.productId == purchase.products.firstOrNull() } })
    }

    fun queryProductDetails(
        productIds: List<String>,
        connectionAttemptCount: Int = DEFAULT_CONNECTION_ATTEMPT_COUNT
    ): Flow<List<ProductDetails>> = flow {
        connect(connectionAttemptCount)
        emit(queryDetails(productIds))
    }

    /**
     * Starts the billing flow; [callback] gets the purchase, or an error when the flow fails or the
     * user cancels. It never gets (null, null).
     */
    suspend fun makePurchase(
        activity: Activity,
        productDetails: ProductDetails,
        callback: (Purchase?, Throwable?) -> Unit
    ) {
        try {
            // A connection failure goes to the callback instead of being thrown, so callers see
            // every outcome there.
            connect(DEFAULT_CONNECTION_ATTEMPT_COUNT)
        } catch (e: SubscriptionError) {
            callback(null, e)
            return
        }
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        // Only the first offer's token is used; a product without offers is launched with no offer
        // token.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { productDetailsParams.setOfferToken(it) }
        // Stored before launching, because onPurchasesUpdated looks for it here when the store
        // reports back.
        purchaseCallback = callback
        // The billing UI is launched on the main thread.
        val billingResult = withContext(Dispatchers.Main) {
            billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams.build())).build()
            )
        }
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            // Cleared before reporting, so a later onPurchasesUpdated cannot deliver a second
            // result for this failed launch.
            purchaseCallback = null
            callback(null, billingResult.toError())
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Updates that arrive with no pending callback are dropped.
        val callback = purchaseCallback ?: return
        // Cleared first, so a later update cannot reach this callback again.
        purchaseCallback = null
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            // The callback runs once per purchase, so a result with two purchases calls it twice.
            purchases.forEach { callback(it, null) }
        } else {
            // An OK result with no purchases also lands here, so the callback always gets either a
            // purchase or an error.
            callback(null, billingResult.toError())
        }
    }

    /** Emits the billing result once the purchase is acknowledged; throws otherwise. */
    fun acknowledgePurchase(purchase: Purchase): Flow<BillingResult> = flow {
        connect(DEFAULT_CONNECTION_ATTEMPT_COUNT)
        val billingResult = suspendCancellableCoroutine { continuation ->
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { continuation.resume(it) }
        }
        billingResult.throwIfFailed()
        emit(billingResult)
    }

    /**
     * Tries up to connectionAttemptCount setups, and at least one, stopping at the first OK. For
     * example, a count of 0 still makes one attempt, and with a count of 3 where the second
     * attempt succeeds, the third pass returns at once from connect, since repeat is inline. If no
     * attempt succeeds, it throws the last setup result as an error.
     */
    private suspend fun connect(connectionAttemptCount: Int) {
        var lastResult: BillingResult? = null
        repeat(connectionAttemptCount.coerceAtLeast(1)) {
            if (isConnected) return
            val billingResult = suspendCancellableCoroutine { continuation ->
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // Resumes once, and only while the coroutine is still waiting; a repeated
                        // call or one after cancellation is ignored.
                        if (continuation.isActive) continuation.resume(billingResult)
                    }

                    override fun onBillingServiceDisconnected() {
                        // A dropped service resets the flag, so the next call sets up the
                        // connection again.
                        isConnected = false
                    }
                })
            }
            isConnected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
            lastResult = billingResult
        }
        if (!isConnected) throw lastResult?.toError() ?: SubscriptionError(message = "Billing is not connected")
    }

    private suspend fun queryPurchases(): List<Purchase> {
        // Asks only for subscription purchases; a non-OK result throws instead of returning a
        // list.
        val (billingResult, purchases) = suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { billingResult, purchases -> continuation.resume(billingResult to purchases) }
        }
        billingResult.throwIfFailed()
        return purchases
    }

    private suspend fun queryDetails(productIds: List<String>): List<ProductDetails> {
        val (billingResult, details) = suspendCancellableCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        productIds.map { productId ->
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        }
                    )
                    .build()
            ) { billingResult, details -> continuation.resume(billingResult to details) }
        }
        billingResult.throwIfFailed()
        return details
    }

    private fun BillingResult.throwIfFailed() {
        if (responseCode != BillingClient.BillingResponseCode.OK) throw toError()
    }

    /**
     * The exception text keeps both the response code and the library's debug message.
     */
    private fun BillingResult.toError() =
        SubscriptionError(message = "Billing response $responseCode: $debugMessage")
}
