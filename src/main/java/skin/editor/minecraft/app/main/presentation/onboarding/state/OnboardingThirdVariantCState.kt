/*
 * Uses the same four-state shape, but the loaded state carries three products: weekly with trial,
 * weekly without trial and yearly without trial. Pending, Error and Subscribed carry no data.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.state

import skin.editor.minecraft.app.main.presentation.core.billing.BillingProductUiModel

sealed class OnboardingThirdVariantCState {
    object Pending : OnboardingThirdVariantCState()
    data class Success(
        val weekWithTrial: BillingProductUiModel,
        val weekWithoutTrial: BillingProductUiModel,
        val yearWithoutTrial: BillingProductUiModel
    ) : OnboardingThirdVariantCState()
    object Error : OnboardingThirdVariantCState()
    object Subscribed : OnboardingThirdVariantCState()
}
