/*
 * Builds the subscription screen's state by merging two flows: product details for three trial
 * products, and the active purchase state from the subscription manager. The product flow emits
 * Success only when all three products are found, and Error otherwise. The purchase flow emits
 * only Dismiss, once an initialized state reports active purchases. The merged result is held as a
 * StateFlow in viewModelScope, starting at Pending and kept alive five seconds after the last
 * collector leaves.
 */
package skin.editor.minecraft.core.subscription.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.*
import skin.editor.minecraft.core.subscription.ActivePurchasesState
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.subscription.billing.BillingAvailableProduct
import skin.editor.minecraft.core.subscription.model.toUiModel

abstract class BaseSubscriptionActivityViewModel(
    subscriptionManager: SubscriptionManager
) : BaseSubscriptionViewModel(subscriptionManager) {

    /**
     * Subclasses supply these three products, and their ids are both the query and the keys for
     * matching the returned details.
     */
    protected abstract val weekWithTrialProduct: BillingAvailableProduct
    protected abstract val monthWithTrialProduct: BillingAvailableProduct
    protected abstract val yearWithTrialProduct: BillingAvailableProduct

    val uiState = merge(
        subscriptionManager.getProductDetails(
            listOf(
                weekWithTrialProduct.productId,
                monthWithTrialProduct.productId,
                yearWithTrialProduct.productId,
            )
        ).map { productDetails ->
            if (productDetails.isEmpty()) return@map SubscriptionUiState.Error
            // Seven days is the weekly product's duration.
            val weekProduct = productDetails.firstOrNull {
                it.productId == weekWithTrialProduct.productId
            }?.toUiModel(productDaysDuration = 7)

            // Month and year prices are compared against the weekly product
            val monthProduct = productDetails.firstOrNull {
                it.productId == monthWithTrialProduct.productId
            }?.toUiModel(
                productDaysDuration = 30,
                daysCountForParseDiscountPercentage = 7,
                productForParseDiscountPercentage = productDetails.firstOrNull {
                    it.productId == weekWithTrialProduct.productId
                }
            )

            // The yearly product uses 365 days and is also compared with the weekly details.
            val yearProduct = productDetails.firstOrNull {
                it.productId == yearWithTrialProduct.productId
            }?.toUiModel(
                productDaysDuration = 365,
                daysCountForParseDiscountPercentage = 7,
                productForParseDiscountPercentage = productDetails.firstOrNull {
                    it.productId == weekWithTrialProduct.productId
                }
            )

            // If any one product is missing from a non-empty response, the result is Error rather
            // than a partial Success.
            if (weekProduct != null && monthProduct != null && yearProduct != null) {
                SubscriptionUiState.Success(weekProduct, monthProduct, yearProduct)
            } else {
                SubscriptionUiState.Error
            }
        },
        flow {
            subscriptionManager.activePurchaseState.collect { state ->
                when (state) {
                    // Pending emits nothing, so the screen keeps its last state.
                    ActivePurchasesState.Pending -> Unit
                    is ActivePurchasesState.Initialized -> {
                        // Without active purchases nothing is emitted.
                        if (state.hasActivePurchases) emit(SubscriptionUiState.Dismiss)
                    }
                }
            }
        }
    ).stateIn(
        viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        SubscriptionUiState.Pending
    )
}
