/*
 * Turns billing results into one screen state for an onboarding paywall that offers a week with a
 * trial and a week without one, and passes purchase and restore requests to the billing manager.
 * Two manager flows are merged: product results become Pending, Success or Error, and subscription
 * updates only ever add Subscribed. The merged flow is held as a StateFlow in viewModelScope,
 * which starts as Pending and stays active five seconds after its last collector leaves. Restore
 * reports through a callback and stops collecting once a final result arrives.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.android.billingclient.api.ProductDetails
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharedFlow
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
import skin.editor.minecraft.app.main.presentation.onboarding.state.OnboardingThirdSwitcherState

@HiltViewModel
class OnboardingThirdSwitcherViewModel @Inject internal constructor(
    private val billingClientManager: BillingClientManager
) : ViewModel() {

    private val productsResultFlow = billingClientManager.getProductsResultFlow()
    private val subscriptionUpdateResultFlow = billingClientManager.getSubscriptionUpdateResultFlow()

    /**
     * Whichever source emits last sets the state, so a later product result replaces Subscribed.
     */
    val uiState: StateFlow<OnboardingThirdSwitcherState> = merge(
        productsResultFlow.map { result ->
            return@map when (result) {
                is BillingResponseResult.Empty, is BillingResponseResult.Pending -> {
                    OnboardingThirdSwitcherState.Pending
                }

                is BillingResponseResult.Success -> {
                    // Success needs both products found and mapped by toUiModel. If either lookup
                    // or mapping gives null, the state is Error. For example, data holding only
                    // WEEK_WITH_TRIAL gives Error.
                    result.data.find { model ->
                        model.product == BillingAvailableProduct.WEEK_WITH_TRIAL
                    }?.toUiModel()?.let { weekWithTrial ->
                        result.data.find { model ->
                            model.product == BillingAvailableProduct.WEEK_WITHOUT_TRIAL
                        }?.toUiModel()?.let { weekWithoutTrial ->
                            OnboardingThirdSwitcherState.Success(
                                weekWithTrial = weekWithTrial, weekWithoutTrial = weekWithoutTrial
                            )
                        } ?: OnboardingThirdSwitcherState.Error
                    } ?: OnboardingThirdSwitcherState.Error
                }

                is BillingResponseResult.Failure -> {
                    OnboardingThirdSwitcherState.Error
                }
            }
        }, flow {
            // Empty and Pending updates are skipped so they never reset the shown products. A
            // Success of false and any Failure emit nothing.
            subscriptionUpdateResultFlow.collect { result ->
                if (result is BillingResponseResult.Empty || result is BillingResponseResult.Pending) {
                    return@collect
                }
                if (result is BillingResponseResult.Success && result.data) {
                    emit(OnboardingThirdSwitcherState.Subscribed)
                }
            }
        }
    ).stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000L),
        OnboardingThirdSwitcherState.Pending
    )

    fun doPurchase(activity: Activity, product: ProductDetails, onPurchased: (Boolean) -> Unit) {
        billingClientManager.doSubscriptionPurchase(activity, product, onPurchased)
    }

    fun restorePurchase(onRestored: (Boolean) -> Unit) {
        viewModelScope.launch {
            billingClientManager.restorePurchase().collect { result ->
                if (result is BillingResponseResult.Empty || result is BillingResponseResult.Pending) {
                    return@collect
                }
                if (result is BillingResponseResult.Success) {
                    // An empty restored list reports false before collection ends.
                    if (result.data.isEmpty()) {
                        onRestored(false)
                    }
                    // This cancel is CoroutineScope.cancel on the scope made by launch. It ends
                    // only this restore job and not viewModelScope, so later restore results are
                    // ignored.
                    cancel()
                }
                if (result is BillingResponseResult.Failure) {
                    // A failed restore reports false, then stops collecting in the same way as
                    // Success.
                    onRestored(false)
                    cancel()
                }
            }

        }
    }

}
