/*
 * Turns active-purchase updates into paywall states. It forwards Subscribed to the wrapped
 * collector only when an Initialized state reports active purchases, and drops every other value.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import skin.editor.minecraft.core.coordinator.onboarding.presentation.state.OnbPaywallLegacyState
import skin.editor.minecraft.core.subscription.ActivePurchasesState

internal class ActivePurchaseSubscribedCollector(
    private val collector: FlowCollector<OnbPaywallLegacyState>
): FlowCollector<ActivePurchasesState> {

    override suspend fun emit(value: ActivePurchasesState) {
        when (value) {
            ActivePurchasesState.Pending -> { /*NO-OP*/ }
            is ActivePurchasesState.Initialized -> {
                // An Initialized state without active purchases emits nothing, so the downstream
                // state stays unchanged.
                if (value.hasActivePurchases) {
                    collector.emit(OnbPaywallLegacyState.Subscribed)
                }
            }
        }
    }

}
