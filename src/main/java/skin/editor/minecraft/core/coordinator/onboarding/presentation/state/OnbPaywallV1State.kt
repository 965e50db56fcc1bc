/*
 * Models the V1 onboarding paywall as pending, loaded with three products (weekly with trial,
 * weekly without trial, yearly without trial), subscribed, or failed.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.state

import skin.editor.minecraft.core.subscription.model.BillingProductUiModel

sealed class OnbPaywallV1State {
    data object Pending : OnbPaywallV1State()
    data class Success(
        val weekWithTrial: BillingProductUiModel,
        val weekWithoutTrial: BillingProductUiModel,
        val yearWithoutTrial: BillingProductUiModel
    ) : OnbPaywallV1State()
    data object Subscribed : OnbPaywallV1State()
    data object Error : OnbPaywallV1State()
}
