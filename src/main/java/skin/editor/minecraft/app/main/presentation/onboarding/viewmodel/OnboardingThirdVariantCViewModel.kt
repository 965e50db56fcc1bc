/*
 * Turns billing results into the screen state for an onboarding paywall, and passes purchase and
 * restore requests to BillingClientManager. Product-list results become Pending, Error or a
 * Success holding three subscription offers. Subscription-update results can only add Subscribed.
 * Both streams are merged into one StateFlow that starts as Pending and shows whichever stream
 * emitted last. Restores are collected in viewModelScope until the first final result.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import skin.editor.minecraft.app.main.presentation.core.billing.BillingAvailableProduct
import skin.editor.minecraft.app.main.presentation.core.billing.BillingClientManager
import skin.editor.minecraft.app.main.presentation.core.billing.BillingResponseResult
import skin.editor.minecraft.app.main.presentation.core.billing.toUiModel
import skin.editor.minecraft.app.main.presentation.onboarding.state.OnboardingThirdVariantCState

@HiltViewModel
class OnboardingThirdVariantCViewModel @Inject internal constructor(
    private val billingClientManager: BillingClientManager
) : ViewModel() {

    /**
     * Both flows are fetched once, at construction, and feed only uiState.
     */
    private val productsResultFlow = billingClientManager.getProductsResultFlow()
    private val subscriptionUpdateResultFlow = billingClientManager.getSubscriptionUpdateResultFlow()

    /**
     * WhileSubscribed(5000) keeps the upstream flows collected for five seconds after the last
     * collector leaves, so a brief gap does not restart them.
     */
    val uiState: StateFlow<OnboardingThirdVariantCState> = merge(
        productsResultFlow.map {
            when (it) {
                is BillingResponseResult.Empty, is BillingResponseResult.Pending -> {
                    OnboardingThirdVariantCState.Pending
                }

                is BillingResponseResult.Failure -> {
                    it.data.let { _ ->
                        it.error.let { _ -> }
                    }; OnboardingThirdVariantCState.Error
                }

                is BillingResponseResult.Success -> {
                    // firstOrNull keeps the first matching entry, so any later duplicate of the
                    // same product is ignored.
                    val weekWithTrialProduct =
                        it.data.firstOrNull { it.product == BillingAvailableProduct.WEEK_WITH_TRIAL }
                            ?.toUiModel()

                    val weekWithoutTrialProduct =
                        it.data.firstOrNull { it.product == BillingAvailableProduct.WEEK_WITHOUT_TRIAL }
                            ?.toUiModel()

                    // Only the yearly offer passes 52 for periodForParseDiscountInCurrency; the
                    // weekly offers use the function's default.
                    val yearWithoutTrialProduct =
                        it.data.firstOrNull { it.product == BillingAvailableProduct.YEAR_WITHOUT_TRIAL }
                            ?.toUiModel(periodForParseDiscountInCurrency = 52)

                    // All three offers are required. A list with both weekly products but no
                    // yearly one gives Error, not a partial Success.
                    if (weekWithTrialProduct != null && weekWithoutTrialProduct != null && yearWithoutTrialProduct != null) {
                        OnboardingThirdVariantCState.Success(
                            weekWithTrialProduct,
                            weekWithoutTrialProduct,
                            yearWithoutTrialProduct
                        )
                    } else {
                        OnboardingThirdVariantCState.Error
                    }
                }
            }
        },
        subscriptionUpdateResultFlow.transform {
            // transform is used so that non-final results emit nothing and leave the current
            // product state in place.
            when (it) {
                is BillingResponseResult.Empty, is BillingResponseResult.Pending -> Unit

                is BillingResponseResult.Failure -> {
                    it.data.let { _ ->
                        it.error.let { _ -> }
                    }
                }

                is BillingResponseResult.Success -> {
                    // A false result emits nothing.
                    if (it.data) emit(OnboardingThirdVariantCState.Subscribed)
                }
            }
        }
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = OnboardingThirdVariantCState.Pending
    )

    /**
     * The outcome reaches the caller only through onPurchased; this method does not change uiState
     * itself.
     */
    fun doPurchase(
        activity: Activity,
        product: ProductDetails,
        onPurchased: (Boolean) -> Unit
    ) {
        billingClientManager.doSubscriptionPurchase(
            activity,
            product,
            onPurchased
        )
    }

    fun restorePurchase(onRestored: (Boolean) -> Unit) {
        // Launching in viewModelScope stops the collection if the ViewModel is cleared.
        viewModelScope.launch {
            billingClientManager.restorePurchase().collect {
                when (it) {
                    is BillingResponseResult.Empty, is BillingResponseResult.Pending -> Unit

                    is BillingResponseResult.Failure -> {
                        it.data.let { _ ->
                            it.error.let { _ -> }
                        }; onRestored(false)
                        // cancel() ends this launched coroutine, so collection stops after the
                        // first failure.
                        cancel()
                    }

                    is BillingResponseResult.Success -> {
                        // Only an empty list calls onRestored. A non-empty list calls no callback,
                        // and in both cases collection then stops.
                        if (it.data.isEmpty()) onRestored(false)
                        cancel()
                    }
                }
            }
        }
    }
}
