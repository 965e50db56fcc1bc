/*
 * Keeps the app's view of whether the user holds active purchases and drives buying, acknowledging
 * and server validation of subscriptions. A refresh (init or updateActivePurchaseState) takes the
 * single-permit semaphore, reads purchases from the billing client on the IO dispatcher and passes
 * the result to updateActivePurchasesState, which reduces the detailed inner state to the public
 * StateFlow. When billing returns nothing or fails, the purchases cached in the preference manager
 * decide the state. A completed purchase is acknowledged, then validated through the API, and the
 * result sends metric events. Failed acknowledgements and validations are stored in preferences so
 * later refreshes and init can retry them.
 */
package skin.editor.minecraft.core.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.core.subscription.billing.BillingClientManager
import skin.editor.minecraft.core.subscription.billing.getPrice
import skin.editor.minecraft.core.subscription.billing.getPriceCurrencyCode
import skin.editor.minecraft.core.subscription.metrics.SubscriptionMetricModel
import skin.editor.minecraft.core.subscription.metrics.SubscriptionTrial
import skin.editor.minecraft.core.subscription.model.PurchaseRecordModel
import skin.editor.minecraft.core.subscription.presentation.BaseSubscriptionActivity
import skin.editor.minecraft.core.subscription.validation.PurchaseValidationParametersManager
import skin.editor.minecraft.core.subscription.validation.model.PurchaseValidationModel
import skin.editor.minecraft.core.subscription.validation.model.PurchaseValidationParametersModel
import skin.editor.minecraft.core.subscription.validation.network.PurchaseValidationApi
import skin.editor.minecraft.core.subscription.validation.network.toModel
import skin.editor.minecraft.core.utils.isAtLeastSdk21
import timber.log.Timber

/**
 * Singleton built only through getInstance; the context is used only by the lazy billing and
 * preference managers. When the validation API is null, validateSubscription gets a null result
 * and takes its success path. When an event repository is null, its events are skipped.
 */
class SubscriptionManager private constructor(
    context: Context,
    private val purchaseValidationApi: PurchaseValidationApi?,
    private val purchaseValidationParametersManager: PurchaseValidationParametersManager,
    private val adjustEventRepository: AdjustHelper.EventRepository?,
    private val appsFlyerEventRepository: AppsFlyerEventRepository?,
) {

    companion object {

        /**
         * Default number of connection attempts that syncPurchases passes to
         * getPurchaseWithHistory.
         */
        private const val RETRY_COUNT = 3

        /**
         * 10 * 60 * 1000 = 600000 ms, the minimum gap between non-forced refreshes in
         * updateActivePurchaseState.
         */
        private const val KEEP_REFRESHING_PERIOD: Long = 10 * 60 * 1000

        /**
         * Volatile so the unlocked first read in getInstance sees an instance published by another
         * thread.
         */
        @Volatile
        private var instance: SubscriptionManager? = null

        /**
         * Double-checked locking. After the first call every argument is ignored and the existing
         * instance is returned.
         */
        fun getInstance(
            context: Context,
            purchaseValidationApi: PurchaseValidationApi?,
            purchaseValidationParametersManager: PurchaseValidationParametersManager,
            adjustEventRepository: AdjustHelper.EventRepository?,
            appsFlyerEventRepository: AppsFlyerEventRepository?
        ): SubscriptionManager =
            instance ?: synchronized(this) {
                instance ?: SubscriptionManager(
                    context,
                    purchaseValidationApi,
                    purchaseValidationParametersManager,
                    adjustEventRepository,
                    appsFlyerEventRepository
                ).also { instance = it }
            }

    }

    /**
     * Runs once on the next AfterPurchase state and is then cleared. Each
     * startSubscriptionActivity call replaces it, with null when no action is passed.
     */
    private var actionAfterSubscription: (() -> Unit)? = null

    /**
     * Null below SDK 21. Every ?. billing call then does nothing, updateWithoutSync falls back to
     * preferences, and syncPurchases emits one empty list.
     */
    internal val billingClientManager: BillingClientManager? by lazy {
        if (isAtLeastSdk21()) {
            BillingClientManager.getInstance(context)
        } else {
            null
        }
    }

    internal val preferenceManager: SubscriptionPreferenceManager by lazy {
        SubscriptionPreferenceManager.getInstance(context)
    }

    /**
     * Last detailed state, including purchase lists; written only by updateActivePurchasesState.
     */
    private val innerActivePurchasesState =
        MutableStateFlow<InnerActivePurchasesState>(InnerActivePurchasesState.Pending)

    /**
     * Public projection reduced to Pending, or to Initialized with a single flag.
     */
    private val _activePurchaseState = MutableStateFlow<ActivePurchasesState>(
        value = ActivePurchasesState.Pending,
    )
    val activePurchaseState: StateFlow<ActivePurchasesState> = _activePurchaseState.asStateFlow()

    // Serializes purchase state refreshes
    internal val updateSemaphore = Semaphore(permits = 1)

    /**
     * Starts at 0, so the first non-forced updateActivePurchaseState always refreshes. Only the
     * three purchase-list states set it; AfterPurchase, NoData and Pending leave it unchanged.
     */
    private var lastSubStateRefreshingMillis: Long = 0

    fun startSubscriptionActivity(
        activity: Activity,
        subActivityClass: Class<out BaseSubscriptionActivity>,
        metricPlacementValue: String,
        actionAfterSubscription: (() -> Unit)? = null
    ) {
        // The placement value reaches the subscription screen as extras under a fixed key.
        val intent = Intent(activity, subActivityClass)
        val baseActivityExtras = BaseSubscriptionActivity.Extras(metricPlacementValue)
        intent.putExtra("BASE_ACTIVITY_EXTRAS_KEY", baseActivityExtras)
        activity.startActivity(intent)

        // Stored after the activity starts; it fires only once the state later becomes
        // AfterPurchase.
        this.actionAfterSubscription = actionAfterSubscription
    }

    fun clearActionAfterSubscription() {
        actionAfterSubscription = null
    }

    /**
     * Records the inner state first, then maps it. The billing and preference variants report
     * whether their list is non-empty and stamp the refresh time.
     */
    internal fun updateActivePurchasesState(state: InnerActivePurchasesState) {
        innerActivePurchasesState.update { state }
        when (state) {
            is InnerActivePurchasesState.FromBillingWithSync -> {
                _activePurchaseState.update {
                    ActivePurchasesState.Initialized(hasActivePurchases = state.activePurchases.isNotEmpty())
                }
                lastSubStateRefreshingMillis = System.currentTimeMillis()
            }
            is InnerActivePurchasesState.FromBillingWithoutSync -> {
                _activePurchaseState.update {
                    ActivePurchasesState.Initialized(hasActivePurchases = state.activePurchases.isNotEmpty())
                }
                lastSubStateRefreshingMillis = System.currentTimeMillis()
            }
            is InnerActivePurchasesState.FromPreference -> {
                _activePurchaseState.update {
                    ActivePurchasesState.Initialized(hasActivePurchases = state.activePurchases.isNotEmpty())
                }
                lastSubStateRefreshingMillis = System.currentTimeMillis()
            }
            is InnerActivePurchasesState.AfterPurchase -> {
                // Reports true even for AfterPurchase(null), which makePurchase sends when neither
                // a purchase nor an error came back.
                _activePurchaseState.update { ActivePurchasesState.Initialized(hasActivePurchases = true) }
                // Invoked before clearing, so a stored action fires at most once.
                actionAfterSubscription?.invoke()
                actionAfterSubscription = null
            }
            is InnerActivePurchasesState.NoData -> {
                _activePurchaseState.update { ActivePurchasesState.Initialized(hasActivePurchases = false) }
            }
            is InnerActivePurchasesState.Pending -> {
                _activePurchaseState.update { ActivePurchasesState.Pending }
            }
        }
    }

    /**
     * Stored validation is retried only after the state refresh has finished, because
     * updateWithSync and updateWithoutSync suspend until their flows complete.
     */
    suspend fun init(needSync: Boolean = true) {
        if (needSync) {
            updateWithSync()
        } else {
            updateWithoutSync()
        }
        checkPurchaseToValidate()
    }

    /**
     * A forced call always takes the sync path. Otherwise the lighter path runs only if the period
     * has passed: with the last refresh at 12:00, a call at 12:05 does nothing and one at 12:10
     * refreshes.
     */
    suspend fun updateActivePurchaseState(forced: Boolean = false) {
        if (forced) {
            updateWithSync()
        } else {
            val needUpdate = System.currentTimeMillis() - lastSubStateRefreshingMillis >= KEEP_REFRESHING_PERIOD
            if (needUpdate) {
                updateWithoutSync()
            }
        }
    }

    /**
     * Null while Pending, so callers can tell "not known yet" from false.
     */
    fun hasActivePurchases(): Boolean? =
        when (val state = _activePurchaseState.value) {
            is ActivePurchasesState.Initialized -> state.hasActivePurchases
            is ActivePurchasesState.Pending -> null
        }

    /**
     * Holds the permit for the whole query. Active purchases, at index 1, win over history at
     * index 0. If only history exists, those records become the state and the restore counts as
     * successful.
     */
    suspend fun restorePurchase(onRestored: (Boolean) -> Unit) {
        updateSemaphore.acquire()
        withContext(Dispatchers.IO) {
            billingClientManager?.getPurchaseWithHistory()
                ?.onEach { purchaseLists ->
                    val historyPurchases = purchaseLists[0]
                    val activePurchases = purchaseLists[1]
                    when {
                        activePurchases.isNotEmpty() -> {
                            updateActivePurchasesState(InnerActivePurchasesState.FromBillingWithoutSync(activePurchases))
                            onRestored.invoke(true)
                        }
                        historyPurchases.isNotEmpty() -> {
                            updateActivePurchasesState(InnerActivePurchasesState.FromBillingWithoutSync(historyPurchases))
                            onRestored.invoke(true)
                        }
                        else -> {
                            onRestored.invoke(false)
                        }
                    }
                }
                ?.catch {
                    onRestored.invoke(false)
                }
                ?.onCompletion {
                    updateSemaphore.release()
                }
                ?.collect()
        }
    }

    /**
     * Errors are logged and swallowed, so the flow then ends without emitting. Below SDK 21 it
     * emits one empty list.
     */
    fun getProductDetails(productList: List<String>): Flow<List<ProductDetails>> =
        billingClientManager?.queryProductDetails(productList, 1)
            ?.catch {
                Timber.tag("SubscriptionLogTag").d("SubscriptionManager.getProductDetails(): error: $it")
            } ?: flowOf(emptyList())

    suspend fun makePurchase(
        activity: Activity,
        productDetails: ProductDetails,
        metricsModel: SubscriptionMetricModel,
        onPurchaseMade: () -> Unit
    ) {
        // Kept so the later validation result sends events for this purchase. It is replaced by
        // every purchase attempt.
        lastPurchaseMetricsModel = metricsModel

        billingClientManager?.makePurchase(
            activity = activity,
            productDetails = productDetails
        ) { purchase, error ->
            when {
                // The callback fires before the state update, so any stored action runs after it,
                // and acknowledgement starts last.
                purchase != null -> {
                    onPurchaseMade.invoke()
                    updateActivePurchasesState(InnerActivePurchasesState.AfterPurchase(purchase))
                    acknowledgePurchase(purchase, productDetails)
                }
                // No purchase and no error still counts as a made purchase. With an error, only
                // the log line below runs.
                error == null -> {
                    onPurchaseMade.invoke()
                    updateActivePurchasesState(InnerActivePurchasesState.AfterPurchase(null))
                }
            }
            Timber.tag("SubscriptionLogTag")
                .d("SubscriptionManager.makePurchase():\n   purchase: $purchase\n   error: $error")
        }
    }

    /**
     * Only purchases in PURCHASED state go ahead. The work runs in a new IO scope not tied to the
     * caller, so it continues after the calling coroutine ends. On success the stored entries are
     * cleared and validation starts; on failure the purchase and its product details are stored
     * for checkPurchaseToAcknowledge to retry.
     */
    private fun acknowledgePurchase(purchase: Purchase, productDetails: ProductDetails?) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            CoroutineScope(Dispatchers.IO).launch {
                billingClientManager?.acknowledgePurchase(purchase)
                    ?.onEach {
                        preferenceManager.putAwaySubscriptionToValidate()
                        preferenceManager.putAwayPurchaseToAcknowledge(purchase)
                        validatePurchase(purchase, productDetails)
                    }
                    ?.catch {
                        preferenceManager.putPurchaseToAcknowledge(purchase, productDetails)
                    }
                    ?.collect()
            }
        }
    }

    /**
     * Missing ids, currency and price become empty strings, and only the first product id is sent.
     * The product type of the details picks the validation path; with null details or another
     * type, nothing is validated.
     */
    internal suspend fun validatePurchase(purchase: Purchase, productDetails: ProductDetails?) {
        val packageName = purchase.packageName
        val productId = purchase.products[0]
        val purchaseToken = purchase.purchaseToken
        val purchaseCurrency = productDetails?.getPriceCurrencyCode() ?: ""
        val purchaseRevenue = productDetails?.getPrice() ?: ""
        val purchaseQuantity = purchase.quantity.toString()
        val advertisingId = purchaseValidationParametersManager.getAdvertisingId() ?: ""
        val appMetricaId = purchaseValidationParametersManager.getAppMetricaDeviceId() ?: ""
        val adjustId = purchaseValidationParametersManager.getAdjustDeviceId() ?: ""
        val osVersion = purchaseValidationParametersManager.getOsVersion()
        val appVersion = purchaseValidationParametersManager.getAppVersion()

        val purchaseValidationParametersModel = PurchaseValidationParametersModel(
            packageName = packageName,
            productId = productId,
            purchaseToken = purchaseToken,
            advertisingId = advertisingId,
            appMetricaId = appMetricaId,
            appsflyerId = "",
            adjustId = adjustId,
            gamecenterId = "",
            purchaseCurrency = purchaseCurrency,
            purchaseRevenue = purchaseRevenue,
            purchasesQuantity = purchaseQuantity,
            appsflyerContentType = "",
            appsflyerContentId = "",
            osVersion = osVersion,
            appVersion = appVersion,
        )
        Timber.tag("SubscriptionLogTag")
            .d("SubscriptionManager.validatePurchase(): model: $purchaseValidationParametersModel")
        when (productDetails?.productType) {
            BillingClient.ProductType.SUBS -> {
                validateSubscription(purchaseValidationParametersModel)
            }
            BillingClient.ProductType.INAPP -> {
                validateInApp(purchaseValidationParametersModel)
            }
        }
    }

    /**
     * Metrics are sent on both paths. Success clears the stored model. Any exception stores this
     * model so init can retry it through checkSubscriptionToValidate.
     */
    private suspend fun validateSubscription(model: PurchaseValidationParametersModel) {
        try {
            val modelDto = purchaseValidationApi?.validateSubscription(
                packageName = model.packageName,
                productId = model.productId,
                purchaseToken = model.purchaseToken,
                advertisingId = model.advertisingId,
                appMetricaId = model.appMetricaId,
                appsflyerId = model.appsflyerId,
                adjustId = model.adjustId,
                gamecenterId = model.gamecenterId,
                purchaseCurrency = model.purchaseCurrency,
                purchaseRevenue = model.purchaseRevenue,
                purchasesQuantity = model.purchasesQuantity,
                appsflyerContentType = model.appsflyerContentType,
                appsflyerContentId = model.appsflyerContentId,
                osVersion = model.osVersion,
                appVersion = model.appVersion,
            )
            val validationModel = modelDto?.toModel()
            sendSubscriptionMetrics(validationModel)
            preferenceManager.putAwaySubscriptionToValidate()
            Timber.tag("SubscriptionLogTag")
                .d("SubscriptionManager.validateSubscription(): success: $validationModel")
        } catch (ex: Exception) {
            sendSubscriptionMetrics(null)
            preferenceManager.putSubscriptionToValidate(model)
            Timber.tag("SubscriptionLogTag").d("SubscriptionManager.validateSubscription(): failure: $ex")
        }
    }

    private suspend fun validateInApp(model: PurchaseValidationParametersModel) {
        TODO()
    }

    /**
     * Only subscriptions are checked here.
     */
    private suspend fun checkPurchaseToValidate() {
        checkSubscriptionToValidate()
    }

    private suspend fun checkSubscriptionToValidate() {
        // Nothing is stored, so there is nothing to retry.
        val subscriptionToValidate = preferenceManager.getSubscriptionToValidate() ?: return
        validateSubscription(subscriptionToValidate)
    }

    /**
     * Unacknowledged purchases are matched to stored entries by purchase token to recover their
     * product details. An unmatched purchase is still acknowledged, but with null details
     * validatePurchase skips validation.
     */
    internal fun checkPurchaseToAcknowledge(purchases: List<Purchase>) {
        val purchaseToAcknowledgeList = preferenceManager.getPurchasesToAcknowledge()
        purchases.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                val productDetails = purchaseToAcknowledgeList
                    .firstOrNull{ it.first.purchaseToken == purchase.purchaseToken }
                    ?.second
                acknowledgePurchase(purchase, productDetails)
            }
        }
    }

    private suspend fun updateWithoutSync() {
        // Without a billing client the preferences decide the state, and the semaphore is not
        // taken.
        if (billingClientManager == null) {
            updateFromPreference()
            return
        }
        updateSemaphore.acquire()
        withContext(Dispatchers.IO) {
            // Billing purchases set the state and trigger acknowledgement. An empty list or an
            // error falls back to the cached preference purchases.
            billingClientManager
                ?.getActivePurchases()
                ?.onEach { purchases ->
                    if (purchases.isNotEmpty()) {
                        updateActivePurchasesState(InnerActivePurchasesState.FromBillingWithoutSync(purchases.map { it.toPurchaseRecordModel() }))
                        checkPurchaseToAcknowledge(purchases)
                    } else {
                        updateFromPreference()
                    }
                }
                ?.catch {
                    updateFromPreference()
                }
                ?.onCompletion {
                    updateSemaphore.release()
                }
                ?.collect()
        }
    }

    /**
     * syncPurchases has already saved the records to preferences before this onEach sees them.
     */
    private suspend fun updateWithSync() {
        updateSemaphore.acquire()
        withContext(Dispatchers.IO) {
            syncPurchases()
                .onEach { purchases ->
                    if (purchases.isNotEmpty()) {
                        updateActivePurchasesState(InnerActivePurchasesState.FromBillingWithSync(purchases))
                        // A second query supplies Purchase objects for acknowledgement, since the
                        // synced list holds only record models.
                        billingClientManager?.getActivePurchases()?.collect { checkPurchaseToAcknowledge(it) }
                    } else {
                        updateFromPreference()
                    }
                }
                .catch {
                    updateFromPreference()
                }
                .onCompletion {
                    updateSemaphore.release()
                }
                .collect()
        }
    }

    internal fun updateFromPreference() {
        // A null cache is treated as empty and leads to NoData.
        val purchasesFromPreference = preferenceManager.getActivePurchases() ?: emptyList()
        if (purchasesFromPreference.isNotEmpty()) {
            updateActivePurchasesState(
                InnerActivePurchasesState.FromPreference(purchasesFromPreference)
            )
        } else {
            updateActivePurchasesState(InnerActivePurchasesState.NoData)
        }
    }

    /**
     * Each emitted list is written to preferences before downstream operators see it. Without a
     * billing client it emits one empty list, which callers treat as "no purchases".
     */
    internal fun syncPurchases(connectionAttemptCount: Int = RETRY_COUNT): Flow<List<PurchaseRecordModel>> =
        billingClientManager?.getPurchaseWithHistory(connectionAttemptCount)
            ?.purchaseRecordsMapping()
            ?.onEach { preferenceManager.updateActivePurchases(it) }
            ?: flowOf(emptyList())

    /**
     * Only makePurchase sets it. A validation retried after the manager is recreated finds it
     * null, so no events are sent.
     */
    private var lastPurchaseMetricsModel: SubscriptionMetricModel? = null

    /**
     * The confirmed events always go out when a model is stored. A result that is inactive or
     * failed adds the not-valid event. Everything else, including a null result after an exception
     * or with no API, sends the started events plus the trial or no-trial variant. For example, a
     * TRIAL purchase whose request threw sends confirmed, started and trial-started events.
     */
    private fun sendSubscriptionMetrics(purchaseValidationModel: PurchaseValidationModel?) {
        val metricsModel = lastPurchaseMetricsModel ?: return
        metricsModel.sendConfirmed()
        if (purchaseValidationModel != null && (!purchaseValidationModel.isPurchaseActive || purchaseValidationModel.isFailed)) {
            sendEvent(
                "tracking.confirmed.notvalid",
                metricsModel.trial.metricValue,
                metricsModel.placement,
                metricsModel.period.metricValue,
            )
        } else {
            adjustEventRepository?.let { AdjustHelper.sendEvent(it.subscriptionStarted) }
            appsFlyerEventRepository?.sendEvent(AppsFlyerEventRepository.Event.SUBSCRIPTION_STARTED)
            when (metricsModel.trial) {
                SubscriptionTrial.TRIAL -> {
                    adjustEventRepository?.let { AdjustHelper.sendEvent(it.subscriptionWithTrialStarted) }
                    appsFlyerEventRepository?.sendEvent(AppsFlyerEventRepository.Event.SUBSCRIPTION_WITH_TRIAL_STARTED)
                }
                SubscriptionTrial.NO_TRIAL -> {
                    adjustEventRepository?.let { AdjustHelper.sendEvent(it.subscriptionWithoutTrialStarted) }
                    appsFlyerEventRepository?.sendEvent(AppsFlyerEventRepository.Event.SUBSCRIPTION_WITHOUT_TRIAL_STARTED)
                }
            }
        }
    }

    /**
     * Sends two events whose arguments come in different orders: placement before trial in the
     * first, trial before placement in the second.
     */
    private fun SubscriptionMetricModel.sendConfirmed() {
        sendEvent(
            "subscription",
            this.placement,
            "confirmed",
            this.trial.metricValue,
            this.period.metricValue
        )
        sendEvent(
            "tracking.confirmed",
            this.trial.metricValue,
            this.placement,
            this.period.metricValue,
        )
    }

}
