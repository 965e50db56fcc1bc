/*
 * Builds the onboarding paywall state by merging two sources. Product details for the
 * week-with-trial product become Success or Error, and active-purchase updates become Subscribed.
 * The merged flow is shared as a StateFlow in viewModelScope, starting at Pending.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

import skin.editor.minecraft.core.coordinator.onboarding.presentation.state.OnbPaywallLegacyState
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.subscription.billing.BillingAvailableProduct
import skin.editor.minecraft.core.subscription.model.toUiModel
import skin.editor.minecraft.core.subscription.presentation.BaseSubscriptionViewModel

abstract class BaseOnbPaywallLegacyViewModel(
    subscriptionManager: SubscriptionManager
) : BaseSubscriptionViewModel(subscriptionManager) {

    protected abstract val weekWithTrialProduct: BillingAvailableProduct

    /**
     * This initializer runs during base-class construction and reads the abstract
     * weekWithTrialProduct. Subclasses therefore must not derive that value from their own
     * constructor-initialized fields, which are still unset at that point. WhileSubscribed(5_000)
     * keeps the upstream running for five seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<OnbPaywallLegacyState> =
        merge(
            subscriptionManager.getProductDetails(listOf(weekWithTrialProduct.productId))
                .map { value ->
                    when {
                        // Both an empty list and a list without the requested productId produce
                        // Error. Because the sources are merged, whichever emits last sets
                        // uiState.
                        value.isNotEmpty() -> {
                            val paywallProduct = value
                                .find { it.productId == weekWithTrialProduct.productId }
                                ?.toUiModel(7)
                            if (paywallProduct != null) {
                                OnbPaywallLegacyState.Success(paywallProduct)
                            } else {
                                OnbPaywallLegacyState.Error
                            }
                        }
                        else -> OnbPaywallLegacyState.Error
                    }
                },
            flow<OnbPaywallLegacyState> {
                // collect suspends for as long as activePurchaseState emits. The adapter writes
                // into this flow builder's collector, so only Subscribed values reach the merge.
                subscriptionManager.activePurchaseState.collect(
                    ActivePurchaseSubscribedCollector(this)
                )
            }
        )
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = OnbPaywallLegacyState.Pending
            )

}
