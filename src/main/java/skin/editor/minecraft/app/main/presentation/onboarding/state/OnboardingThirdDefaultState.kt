/*
 * Models a screen offering one weekly product with a trial, as one of four states: loading, loaded
 * with that product, failed, or already subscribed.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.state

import skin.editor.minecraft.app.main.presentation.core.billing.BillingProductUiModel

sealed class OnboardingThirdDefaultState {
    object Pending : OnboardingThirdDefaultState()
    data class Success(val weekWithTrial: BillingProductUiModel) : OnboardingThirdDefaultState()
    object Error : OnboardingThirdDefaultState()
    object Subscribed : OnboardingThirdDefaultState()
}
