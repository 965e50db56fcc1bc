/*
 * Turns subscription data into one paywall screen state for onboarding by merging two sources into
 * a single StateFlow. Subclasses name the three products; their ids are sent in one
 * product-details request, and each result list is mapped to Error or to Success carrying all
 * three UI models. A second flow watches purchase status and emits Subscribed only when active
 * purchases are reported. The merged state starts as Pending, lives in viewModelScope and stops
 * its upstream collection five seconds after the last collector leaves.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import skin.editor.minecraft.core.coordinator.onboarding.presentation.state.OnbPaywallV1State
import skin.editor.minecraft.core.subscription.ActivePurchasesState
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.subscription.billing.BillingAvailableProduct
import skin.editor.minecraft.core.subscription.model.toUiModel
import skin.editor.minecraft.core.subscription.presentation.BaseSubscriptionViewModel
import kotlin.time.Duration.Companion.seconds

abstract class BaseOnbPaywallV1ViewModel(
    subscriptionManager: SubscriptionManager
) : BaseSubscriptionViewModel(
    subscriptionManager = subscriptionManager
) {

    /** Note: WEEK product always should have **free trial**. */
    protected abstract val weekWithTrialProduct: BillingAvailableProduct

    /** Note: WEEK product always should be **without trial**. */
    protected abstract val weekWithoutTrialProduct: BillingAvailableProduct

    /** Note: YEAR product always should be **without trial**. */
    protected abstract val yearWithoutTrialProduct: BillingAvailableProduct

    /**
     * Merge emits whatever either source produces last, so a later product-details emission
     * replaces an earlier Subscribed value.
     */
    val uiState: StateFlow<OnbPaywallV1State> = merge(
        subscriptionManager
            .getProductDetails(
                productList = listOf(
                    weekWithTrialProduct.productId,
                    weekWithoutTrialProduct.productId,
                    yearWithoutTrialProduct.productId,
                )
            )
            .map { productDetails ->
                if (productDetails.isEmpty()) {
                    // An empty result list is treated as a failed load rather than as a partial
                    // success.
                    OnbPaywallV1State.Error
                } else {

                    // Each product is found by its id, and the first match is used. Weekly
                    // products are converted with a 7-day duration.
                    val weekWithTrialProduct = productDetails.firstOrNull { it.productId == weekWithTrialProduct.productId }
                        ?.toUiModel(productDaysDuration = 7)

                    val weekWithoutTrialProduct = productDetails.firstOrNull { it.productId == weekWithoutTrialProduct.productId }
                        ?.toUiModel(productDaysDuration = 7)

                    // The yearly product uses 365 days and passes 52 as the period argument, which
                    // the weekly conversions leave out.
                    val yearWithoutTrialProduct = productDetails.firstOrNull { it.productId == yearWithoutTrialProduct.productId }
                        ?.toUiModel(productDaysDuration = 365, periodForParseDiscountInCurrency = 52)


                    // Success requires all three products, so one missing id gives Error even when
                    // the other two loaded.
                    if (weekWithTrialProduct == null || weekWithoutTrialProduct == null || yearWithoutTrialProduct == null) {
                        OnbPaywallV1State.Error
                    } else {
                        OnbPaywallV1State.Success(
                            weekWithTrial = weekWithTrialProduct,
                            weekWithoutTrial = weekWithoutTrialProduct,
                            yearWithoutTrial = yearWithoutTrialProduct
                        )
                    }
                }
            },

        flow {
            // Pending is ignored, and an initialized state with no active purchases emits nothing,
            // so the product-based state stays in place.
            subscriptionManager.activePurchaseState.collect { state ->
                when (state) {
                    ActivePurchasesState.Pending -> Unit

                    is ActivePurchasesState.Initialized -> {
                        if (state.hasActivePurchases) {
                            emit(OnbPaywallV1State.Subscribed)
                        }
                    }
                }
            }
        }
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        initialValue = OnbPaywallV1State.Pending
    )

}
