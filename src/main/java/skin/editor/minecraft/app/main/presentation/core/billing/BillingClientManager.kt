/*
 * Wraps the Play Billing client to load subscription products, report active subscriptions and
 * handle purchase results, and exposes each outcome as a flow. All billing calls go through
 * doOnConnected, which waits on the shared connectionState and runs the call once the client
 * reports it is connected. Cached state flows hold product, history and active-purchase results,
 * and their current value decides whether a getter starts a new query. One-shot events, such as a
 * purchase update or an acknowledgement, go out on shared flows. Every newly purchased and
 * unacknowledged subscription is acknowledged, and the matching product details are then emitted.
 */
package skin.editor.minecraft.app.main.presentation.core.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A single instance is created from the application context, so every screen shares one billing
 * connection and one set of cached results.
 */
@Singleton
class BillingClientManager @Inject constructor(
	@ApplicationContext context: Context,
) : PurchasesUpdatedListener {

	/**
	 * Starts as Pending, and startBillingConnection sets it back to Pending on every attempt, so
	 * waiting callers keep waiting until the attempt ends as Connected or Disconnected.
	 */
	private val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Pending)

	/**
	 * Cached product list. Only Empty or Failure makes getProductsResultFlow query again, so
	 * Pending and Success values are reused.
	 */
	private val productsResult = MutableStateFlow<BillingResponseResult<List<BillingProductModel>>>(BillingResponseResult.Empty)

	private val activeSubscriptionResult = MutableStateFlow<BillingResponseResult<List<Purchase>>>(BillingResponseResult.Empty)

	/**
	 * The state of this flow, not of activeSubscriptionResult, decides in
	 * getActiveSubscriptionResultFlow whether the history has to be loaded before active purchases
	 * are queried.
	 */
	private val subscriptionHistoryResult = MutableStateFlow<BillingResponseResult<List<PurchaseHistoryRecord>>>(BillingResponseResult.Empty)

	/**
	 * Has no replay, so a collector that subscribes after an emission never receives it.
	 */
	private val subscriptionUpdateResult = MutableSharedFlow<BillingResponseResult<Boolean>>()

	private val subscriptionAcknowledgeResult = MutableSharedFlow<BillingResponseResult<SubscriptionAcknowledgeModel>>()

	/**
	 * Registers this object as the purchase listener, so results from launchBillingFlow arrive in
	 * onPurchasesUpdated.
	 */
	private val billingClient = BillingClient.newBuilder(context)
		.enablePendingPurchases()
		.setListener(this)
		.build()

	/**
	 * The last known subscription state. refreshSubscriptionUpdateResult compares new data against
	 * it so that it emits only when the state changes.
	 */
	private var isSubscriptionActive = false



	init {
		// Connecting at construction lets the first query find Connected without paying for a
		// reconnect attempt.
		startBillingConnection()
	}



	override fun onPurchasesUpdated(
		billingResult: BillingResult,
		purchaseList: MutableList<Purchase>?
	) {
		// A new scope is opened because emit is a suspending call and this callback is not. Each
		// branch cancels the scope when it is done.
		CoroutineScope(Dispatchers.Default).launch {
			if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
				subscriptionUpdateResult.emit(
					BillingResponseResult.Failure(
						error = Error(
							code = billingResult.responseCode,
							message = billingResult.debugMessage
						)
					)
				)
				cancel()
			} else {
				if (purchaseList == null) {
					// A successful result with no purchase list falls back to querying the current
					// subscriptions, so subscribers still get a state.
					refreshSubscriptionUpdateResult()
					cancel()
				} else {
					// Only PURCHASED entries emit true. A list that holds only a pending purchase
					// emits nothing at all.
					purchaseList.forEach { purchase ->
						if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
							isSubscriptionActive = true

							subscriptionUpdateResult.emit(
								BillingResponseResult.Success(
									data = true
								)
							)
							processPurchase(purchase = purchase)
						}
					}
					cancel()
				}
			}
		}
	}

	private fun startBillingConnection() {
		// Resetting to Pending makes doOnConnected collectors wait instead of seeing an earlier
		// Disconnected value again.
		connectionState.value = ConnectionState.Pending

		billingClient.startConnection(object : BillingClientStateListener {
			override fun onBillingSetupFinished(billingResult: BillingResult) {
				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
					connectionState.value = ConnectionState.Connected
				} else {
					// A failed setup is reported as Disconnected only after 50 ms, from a separate
					// coroutine.
					CoroutineScope(Dispatchers.Default).launch {
						delay(50L)
						connectionState.value = ConnectionState.Disconnected
						cancel()
					}
				}
			}

			override fun onBillingServiceDisconnected() {
				// Collectors in doOnConnected react to this change by retrying or giving up.
				connectionState.value = ConnectionState.Disconnected
			}
		})
	}

	fun getProductsResultFlow(): StateFlow<BillingResponseResult<List<BillingProductModel>>> {
		// Calling this repeatedly while the query is Pending does not start a second query.
		if (productsResult.value is BillingResponseResult.Empty || productsResult.value is BillingResponseResult.Failure) {
			querySubscriptionProducts()
		}
		return productsResult.asStateFlow()
	}

	fun getActiveSubscriptionResultFlow(): StateFlow<BillingResponseResult<List<Purchase>>> {
		// Empty or Failure history loads the history and then the active purchases. Pending does
		// nothing, because that running chain will query the active purchases itself. Success only
		// queries the active purchases again, and only if that query is not already Pending.
		when (subscriptionHistoryResult.value) {
			is BillingResponseResult.Empty -> querySyncedActivePurchases()
			is BillingResponseResult.Pending -> Unit
			is BillingResponseResult.Success -> if (activeSubscriptionResult.value !is BillingResponseResult.Pending) queryActiveSubscription()
			is BillingResponseResult.Failure -> querySyncedActivePurchases()
		}
		return activeSubscriptionResult.asStateFlow()
	}

	/**
	 * Queries current subscriptions and emits true or false only when the state differs from
	 * isSubscriptionActive. For example, a stored false plus one PURCHASED entry emits true. A
	 * stored true plus an empty list emits false. Matching states emit nothing.
	 */
	fun refreshSubscriptionUpdateResult() {
		queryActivePurchasesForType(
			type = BillingClient.ProductType.SUBS,
			listener = { billingResult, activeSubsList ->
				CoroutineScope(Dispatchers.Default).launch {
					if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
						subscriptionUpdateResult.emit(
							BillingResponseResult.Failure(
								error = Error(billingResult.responseCode, billingResult.debugMessage)
							)
						)
						cancel()
					} else {
						var isActiveAsyncList = false

						activeSubsList.forEach { activeAsync ->
							if (activeAsync.purchaseState == Purchase.PurchaseState.PURCHASED) {
								isActiveAsyncList = true
								// Unacknowledged active purchases found here are acknowledged as
								// well.
								processPurchase(purchase = activeAsync)
							}
						}

						if (isSubscriptionActive != isActiveAsyncList) {
							isSubscriptionActive = isActiveAsyncList

							subscriptionUpdateResult.emit(
								BillingResponseResult.Success(
									data = isSubscriptionActive
								)
							)
						}
						cancel()
					}
				}
			},
			onDisconnected = {
				CoroutineScope(Dispatchers.Default).launch {
					// A connection failure after the retry is reported with code 0 and an empty
					// message.
					subscriptionUpdateResult.emit(
						BillingResponseResult.Failure(
							error = Error(code = 0, message = "")
						)
					)
				}
			}
		)
	}

	fun getSubscriptionUpdateResultFlow(): SharedFlow<BillingResponseResult<Boolean>> {
		return subscriptionUpdateResult.asSharedFlow()
	}

	fun getSubscriptionAcknowledgeResultFlow(): SharedFlow<BillingResponseResult<SubscriptionAcknowledgeModel>> {
		return subscriptionAcknowledgeResult.asSharedFlow()
	}

	fun doSubscriptionPurchase(
		activity: Activity,
		product: ProductDetails,
		onPurchased: (isPurchased: Boolean) -> Unit,
	) {
		// Only the first subscription offer is used. With no offer details the flow is not
		// launched and the callback receives false.
		val offerToken = product.subscriptionOfferDetails?.get(0)?.offerToken

		if (offerToken == null) {
			onPurchased(false)
		} else {
			// onConnected runs on an IO coroutine, so launching the flow is posted to the UI
			// thread. onPurchased(true) means only that the launch was posted. The actual purchase
			// result arrives through onPurchasesUpdated.
			doOnConnected(
				onConnected = {
					activity.runOnUiThread {
						billingClient.launchBillingFlow(
							activity,
							BillingFlowParams.newBuilder()
								.setProductDetailsParamsList(
									listOf(
										BillingFlowParams.ProductDetailsParams.newBuilder()
											.setProductDetails(product)
											.setOfferToken(offerToken)
											.build()
									)
								)
								.build()
						)
					}
					onPurchased(true)
				},
				onDisconnected = {
					onPurchased(false)
				}
			)
		}
	}

	fun restorePurchase(): StateFlow<BillingResponseResult<List<Purchase>>> {
		// Gives the same result as getActiveSubscriptionResultFlow, including the query it may
		// start.
		return getActiveSubscriptionResultFlow()
	}



	private fun querySubscriptionProducts(
		onReceived: ((List<ProductDetails>) -> Unit)? = null,
	) {
		// Marked Pending before the query so that concurrent getters do not start it again.
		productsResult.value = BillingResponseResult.Pending

		// Every entry of BillingAvailableProduct is requested as a subscription.
		val productList = BillingAvailableProduct.values().toList()

		queryProductsForType(
			productList = productList,
			type = BillingClient.ProductType.SUBS,
			listener = { billingResult, productDetailsList ->
				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
					// Each returned detail is paired with the enum entry that has the same
					// productId.
					val billingProductModels = productDetailsList.map { productDetails ->
						BillingProductModel(
							product = productList.first { product ->
								product.productId == productDetails.productId
							},
							productDetails = productDetails
						)
					}
					productsResult.value = BillingResponseResult.Success(
						data = billingProductModels
					)
				} else {
					productsResult.value = BillingResponseResult.Failure(
						error = Error(
							code = billingResult.responseCode,
							message = billingResult.debugMessage
						)
					)
				}
				onReceived?.let { it(productDetailsList) }
			},
			onDisconnected = {
				productsResult.value = BillingResponseResult.Failure(
					error = Error(code = 0, message = "")
				)
				onReceived?.let { it(listOf()) }
			}
		)
	}

	/**
	 * Builds one Product entry per given product, all with the same type, and runs the request
	 * once connected.
	 */
	private fun queryProductsForType(
		productList: List<BillingAvailableProduct>,
		type: String,
		listener: ProductDetailsResponseListener,
		onDisconnected: (() -> Unit)
	) {
		doOnConnected(
			onConnected = {
				billingClient.queryProductDetailsAsync(
					QueryProductDetailsParams.newBuilder()
						.setProductList(
							productList.map { product ->
								QueryProductDetailsParams.Product.newBuilder()
									.setProductId(product.productId)
									.setProductType(type)
									.build()
							}
						)
						.build(),
					listener
				)
			},
			onDisconnected = onDisconnected
		)
	}

	/**
	 * Loads the history first and then the active purchases, because querySubscriptionHistory
	 * calls its callback on success, failure and disconnect alike.
	 */
	private fun querySyncedActivePurchases() {
		querySubscriptionHistory(
			onHistoryUpdated = {
				queryActiveSubscription()
			}
		)
	}

	private fun queryActiveSubscription() {
		// Set before the query so that getActiveSubscriptionResultFlow skips starting a duplicate.
		activeSubscriptionResult.value = BillingResponseResult.Pending

		queryActivePurchasesForType(
			type = BillingClient.ProductType.SUBS,
			listener = { billingResult, activeSubsList ->
				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
					activeSubscriptionResult.value = BillingResponseResult.Success(
						data = activeSubsList
					)

					// Publishes the list first, then acknowledges any PURCHASED entries that are
					// not yet acknowledged.
					activeSubsList.forEach { activeAsync ->
						if (activeAsync.purchaseState == Purchase.PurchaseState.PURCHASED) {
							processPurchase(purchase = activeAsync)
						}
					}
				} else {
					activeSubscriptionResult.value = BillingResponseResult.Failure(
						error = Error(billingResult.responseCode, billingResult.debugMessage)
					)
				}
			},
			onDisconnected = {
				activeSubscriptionResult.value = BillingResponseResult.Failure(
					error = Error(code = 0, message = "")
				)
			}
		)
	}

	private fun queryActivePurchasesForType(
		type: String,
		listener: PurchasesResponseListener,
		onDisconnected: (() -> Unit)
	) {
		doOnConnected(
			onConnected = {
				billingClient.queryPurchasesAsync(
					QueryPurchasesParams.newBuilder()
						.setProductType(type)
						.build(),
					listener
				)
			},
			onDisconnected = onDisconnected
		)
	}

	private fun querySubscriptionHistory(onHistoryUpdated: () -> Unit) {
		subscriptionHistoryResult.value = BillingResponseResult.Pending

		queryPurchasesHistoryForType(
			type = BillingClient.ProductType.SUBS,
			listener = { billingResult, purchasesHistoryList ->
				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
					// A null history list is stored as an empty list.
					subscriptionHistoryResult.value = BillingResponseResult.Success(
						data = purchasesHistoryList.orEmpty()
					)
				} else {
					subscriptionHistoryResult.value = BillingResponseResult.Failure(
						error = Error(
							code = billingResult.responseCode,
							message = billingResult.debugMessage
						)
					)
				}
				onHistoryUpdated()
			},
			onDisconnected = {
				subscriptionHistoryResult.value = BillingResponseResult.Failure(
					error = Error(code = 0, message = "")
				)
				onHistoryUpdated()
			}
		)
	}

	private fun queryPurchasesHistoryForType(
		type: String,
		listener: PurchaseHistoryResponseListener,
		onDisconnected: (() -> Unit)
	) {
		doOnConnected(
			onConnected = {
				billingClient.queryPurchaseHistoryAsync(
					QueryPurchaseHistoryParams.newBuilder()
						.setProductType(type)
						.build(),
					listener
				)
			},
			onDisconnected = onDisconnected
		)
	}

	/**
	 * When the connection fails, the callback is never called, so no acknowledgement result is
	 * emitted.
	 */
	private fun acknowledgePurchase(
		purchase: Purchase,
		callback: AcknowledgePurchaseResponseListener,
	) {
		doOnConnected(
			onConnected = {
				val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
					.setPurchaseToken(purchase.purchaseToken)
					.build()

				billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
					callback.onAcknowledgePurchaseResponse(billingResult)
				}
			},
			onDisconnected = { Unit }
		)
	}

	private fun processPurchase(purchase: Purchase) {
		// Already acknowledged purchases are left alone, so repeated queries do not acknowledge or
		// emit for the same purchase twice.
		if (!purchase.isAcknowledged) {
			acknowledgePurchase(
				purchase = purchase,
				callback = { billingResult ->
					CoroutineScope(Dispatchers.Default).launch {
						if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
							subscriptionAcknowledgeResult.emit(
								BillingResponseResult.Failure(
									null,
									error = Error(code = billingResult.responseCode, message = billingResult.debugMessage)
								)
							)
							cancel()
						} else {
							// Product details are matched on the first product id of the purchase.
							// If the cached products are not Success, they are loaded again first,
							// and the details may be null when no entry matches. Otherwise the
							// cached list is used.
							when (val currentValue = productsResult.value) {
								!is BillingResponseResult.Success -> {
									querySubscriptionProducts { productDetailsList ->
										CoroutineScope(Dispatchers.Default).launch {
											subscriptionAcknowledgeResult.emit(
												BillingResponseResult.Success(
													data = SubscriptionAcknowledgeModel(
														productDetails = productDetailsList.firstOrNull { productDetail -> productDetail.productId == purchase.products[0] },
														purchase = purchase
													)
												)
											)
											cancel()
										}
									}
								}
								else -> {
									subscriptionAcknowledgeResult.emit(
										BillingResponseResult.Success(
											data = SubscriptionAcknowledgeModel(
												productDetails = currentValue.data.first { billingProduct -> billingProduct.product.productId == purchase.products[0] }.productDetails,
												purchase = purchase
											)
										)
									)
									cancel()
								}
							}
						}
					}
				}
			)
		}
	}

	/**
	 * Collects connectionState, and because it is a StateFlow, the current value is seen at once.
	 * Pending is ignored. Each call keeps its own retry count.
	 */
	private fun doOnConnected(onConnected: () -> Unit, onDisconnected: () -> Unit) {
		CoroutineScope(Dispatchers.IO).launch {
			// Allows exactly one reconnect. Starting at 1, the first Disconnected raises the count
			// to 2 and reconnects. A second Disconnected fails the check 2 < 2, so onDisconnected
			// runs.
			var retryTriesNum = 1
			connectionState.collect { state ->
				when (state) {
					is ConnectionState.Connected -> {
						// Runs on an IO thread. Cancelling afterwards stops the collection, so
						// onConnected runs only once per call.
						onConnected()
						cancel()
					}
					is ConnectionState.Disconnected -> {
						// Reconnect a limited number of times before giving up
						if (retryTriesNum < 2) {
							retryTriesNum++
							startBillingConnection()
						} else {
							onDisconnected()
							cancel()
						}
					}
					else -> Unit
				}
			}
		}
	}
}
