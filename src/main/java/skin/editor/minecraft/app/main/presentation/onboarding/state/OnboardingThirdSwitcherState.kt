/*
 * Uses the same four-state shape, but the loaded state carries two weekly products, one with a
 * trial and one without, so both can be offered together.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.state

import skin.editor.minecraft.app.main.presentation.core.billing.BillingProductUiModel

sealed class OnboardingThirdSwitcherState {
    object Pending : OnboardingThirdSwitcherState()
    data class Success(
        val weekWithTrial: BillingProductUiModel,
        val weekWithoutTrial: BillingProductUiModel
    ) : OnboardingThirdSwitcherState()
    object Error : OnboardingThirdSwitcherState()
    object Subscribed : OnboardingThirdSwitcherState()
}
