/*
 * Models the legacy onboarding paywall as pending, loaded with one weekly trial product, already
 * subscribed, or failed.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.state

import skin.editor.minecraft.core.subscription.model.BillingProductUiModel

sealed class OnbPaywallLegacyState {
    data object Pending : OnbPaywallLegacyState()
    data class Success(
        val weekWithTrial: BillingProductUiModel
    ) : OnbPaywallLegacyState()
    data object Subscribed : OnbPaywallLegacyState()
    data object Error : OnbPaywallLegacyState()
}
