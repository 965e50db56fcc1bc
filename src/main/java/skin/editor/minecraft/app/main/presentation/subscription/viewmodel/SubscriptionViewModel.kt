/*
 * Turns billing results into subscription screen state and forwards purchase and restore requests
 * to the billing manager. Product query results become Pending, Error or a Success holding the
 * week, month and year offers. A positive subscription update becomes a Dismiss state. Both
 * streams are merged into one StateFlow tied to viewModelScope. Restore runs its own coroutine
 * that ends itself once a final result arrives.
 */
package skin.editor.minecraft.app.main.presentation.subscription.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import skin.editor.minecraft.app.main.presentation.core.billing.BillingAvailableProduct
import skin.editor.minecraft.app.main.presentation.core.billing.BillingClientManager
import skin.editor.minecraft.app.main.presentation.core.billing.BillingResponseResult
import skin.editor.minecraft.app.main.presentation.core.billing.toUiModel
import skin.editor.minecraft.app.main.presentation.subscription.state.SubscriptionState

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val billingClientManager: BillingClientManager
) : ViewModel() {

    /**
     * Both billing flows are obtained once, at construction, and shared by every collector of
     * uiState.
     */
    private val productsResultFlow = billingClientManager.getProductsResultFlow()

    private val subscriptionUpdateResultFlow = billingClientManager.getSubscriptionUpdateResultFlow()

    /**
     * Both branches feed one state, so a later product emission can replace a Dismiss that was
     * emitted earlier.
     */
    val uiState: StateFlow<SubscriptionState> = merge(
        productsResultFlow.map { result ->
            when (result) {
                BillingResponseResult.Empty, BillingResponseResult.Pending -> SubscriptionState.Pending
                is BillingResponseResult.Success -> {
                    // If the list holds more than one entry for a product, only the first one is
                    // used.
                    val weekWithTrialProduct = result.data.firstOrNull { it.product == BillingAvailableProduct.WEEK_WITH_TRIAL }?.toUiModel()
                    // The month and year offers each get the week-with-trial details and a 7-day
                    // count as their reference, so neither reference exists when the weekly
                    // product is missing.
                    val monthWithTrialProduct = result.data.firstOrNull { it.product == BillingAvailableProduct.MONTH_WITH_TRIAL }?.toUiModel(
                        productForParseDiscountPercentage = result.data.firstOrNull { it.product == BillingAvailableProduct.WEEK_WITH_TRIAL }?.let {
                            it.productDetails
                        },
                        daysCountForParseDiscountPercentage = 7
                    )
                    val yearWithTrialProduct = result.data.firstOrNull { it.product == BillingAvailableProduct.YEAR_WITH_TRIAL }?.toUiModel(
                        productForParseDiscountPercentage = result.data.firstOrNull { it.product == BillingAvailableProduct.WEEK_WITH_TRIAL }?.productDetails,
                        daysCountForParseDiscountPercentage = 7
                    )

                    // All three offers must be present. If any lookup gives null, for example when
                    // the weekly product is absent, the screen shows Error.
                    if (weekWithTrialProduct != null && monthWithTrialProduct != null && yearWithTrialProduct != null) {
                        SubscriptionState.Success(
                            week = weekWithTrialProduct,
                            month = monthWithTrialProduct,
                            year = yearWithTrialProduct,
                        )
                    } else {
                        SubscriptionState.Error
                    }
                }
                is BillingResponseResult.Failure -> SubscriptionState.Error
            }
        },
        flow<SubscriptionState> {
            // Only Success(true) emits anything. Success(false), Pending, Empty and Failure leave
            // the current state unchanged.
            subscriptionUpdateResultFlow.collect { result ->
                when (result) {
                    BillingResponseResult.Empty, BillingResponseResult.Pending -> Unit
                    is BillingResponseResult.Success -> {
                        if (result.data) {
                            emit(SubscriptionState.Dismiss)
                        }
                    }
                    is BillingResponseResult.Failure -> Unit
                }
            }
        },
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = SubscriptionState.Pending,
    )

    /**
     * The callback is passed straight to the billing manager, which decides when it is called and
     * with what value.
     */
    fun doPurchase(activity: Activity, product: ProductDetails, onPurchased: (Boolean) -> Unit) {
        billingClientManager.doSubscriptionPurchase(activity, product, onPurchased)
    }

    fun restorePurchase(onRestored: (Boolean) -> Unit) {
        // Restore runs in viewModelScope, so it is cancelled if the view model is cleared before a
        // result arrives.
        viewModelScope.launch {
            billingClientManager.restorePurchase().collect { result ->
                when (result) {
                    // Intermediate results keep the collection running until a Success or Failure
                    // arrives.
                    BillingResponseResult.Empty, BillingResponseResult.Pending -> Unit
                    is BillingResponseResult.Success -> {
                        // onRestored(false) is called only when the restored list is empty. A
                        // non-empty list reaches cancel() without any callback from this method.
                        if (result.data.isEmpty()) {
                            onRestored(false)
                        }
                        // Stop collecting once a final result has arrived
                        cancel()
                    }
                    is BillingResponseResult.Failure -> {
                        // On failure the callback is called before cancel(), so the caller is told
                        // before the coroutine stops.
                        onRestored(false)
                        cancel()
                    }
                }
            }
        }
    }
}
