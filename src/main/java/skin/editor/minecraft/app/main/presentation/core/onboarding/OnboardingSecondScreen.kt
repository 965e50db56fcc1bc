/*
 * Choices for the second onboarding screen, each wrapping an OnboardingStartScreens entry.
 */
package skin.editor.minecraft.app.main.presentation.core.onboarding

enum class OnboardingSecondScreen(val screen: OnboardingStartScreens) {
    SECOND_DEFAULT(OnboardingStartScreens.SECOND_DEFAULT),
    SECOND_VARIANT_C(OnboardingStartScreens.SECOND_VARIANT_C)
}
