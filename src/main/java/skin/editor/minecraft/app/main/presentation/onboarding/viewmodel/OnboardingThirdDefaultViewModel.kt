/*
 * Drives the third onboarding screen from billing results: product-list results become Pending,
 * Error or Success carrying the weekly-trial product, and a confirmed subscription update becomes
 * Subscribed. Both streams are merged into one StateFlow kept in viewModelScope, so whichever
 * stream emitted last decides the screen state. Purchase and restore requests go through the same
 * BillingClientManager and report back through the callbacks they receive.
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
import skin.editor.minecraft.app.main.presentation.onboarding.state.OnboardingThirdDefaultState

@HiltViewModel
class OnboardingThirdDefaultViewModel @Inject internal constructor(
    private val billingClientManager: BillingClientManager,
) : ViewModel() {

    private val productsResultFlow = billingClientManager.getProductsResultFlow()
    private val subscriptionUpdateResultFlow = billingClientManager.getSubscriptionUpdateResultFlow()

    /**
     * Starts as Pending; with WhileSubscribed(5000) the merged upstream keeps running for five
     * seconds after the last collector leaves, so a brief resubscribe does not restart both
     * billing flows.
     */
    val uiState: StateFlow<OnboardingThirdDefaultState> = merge(
        productsResultFlow.map {
            when (it) {
                is BillingResponseResult.Empty -> OnboardingThirdDefaultState.Pending
                is BillingResponseResult.Failure -> OnboardingThirdDefaultState.Error

                is BillingResponseResult.Pending -> OnboardingThirdDefaultState.Pending
                is BillingResponseResult.Success -> {
                    // Only the WEEK_WITH_TRIAL entry counts: a Success listing other products but
                    // not that one yields Error, not an empty Success.
                    val subscriptionProductData =
                        it.data.firstOrNull { it.product == BillingAvailableProduct.WEEK_WITH_TRIAL }
                            ?.toUiModel()

                    subscriptionProductData?.let{
                        OnboardingThirdDefaultState.Success(it)
                    } ?: OnboardingThirdDefaultState.Error
                }
            }
        },
        // Only a successful subscription update is forwarded; other results emit nothing
        subscriptionUpdateResultFlow.transform {
            when (it) {
                is BillingResponseResult.Empty -> {}
                is BillingResponseResult.Failure -> {}

                is BillingResponseResult.Pending -> {}
                is BillingResponseResult.Success -> {
                    // A false result emits nothing, so the screen keeps whatever state the product
                    // flow set last.
                    if (it.data) emit(OnboardingThirdDefaultState.Subscribed)
                }
            }
        }
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        OnboardingThirdDefaultState.Pending
    )

    /**
     * Delegates directly; the outcome arrives through onPurchased, not through uiState.
     */
    fun doPurchase(
        activity: Activity,
        product: ProductDetails,
        onPurchased: (success: Boolean) -> Unit,
    ) {
        billingClientManager.doSubscriptionPurchase(
            activity = activity,
            product = product,
            onPurchased = onPurchased
        )
    }

    fun restorePurchase(onRestored: (Boolean) -> Unit) {
        // Collection runs until the first Failure or Success, where cancel() stops this launched
        // coroutine so later emissions are ignored.
        viewModelScope.launch {
            billingClientManager.restorePurchase().collect {
                when (it) {
                    is BillingResponseResult.Empty -> {}
                    is BillingResponseResult.Failure -> {
                        onRestored(false)
                        cancel()
                    }

                    is BillingResponseResult.Pending -> {}
                    is BillingResponseResult.Success -> {
                        // An empty restored list reports false before collection is stopped.
                        if (it.data.isEmpty()) {
                            onRestored(false)
                        }
                        cancel()
                    }
                }
            }
        }
    }
}
