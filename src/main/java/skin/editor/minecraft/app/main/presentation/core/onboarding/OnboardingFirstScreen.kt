/*
 * Choices for the first onboarding screen, each wrapping an OnboardingStartScreens entry.
 */
package skin.editor.minecraft.app.main.presentation.core.onboarding

enum class OnboardingFirstScreen(val screen: OnboardingStartScreens) {
    FIRST_DEFAULT(OnboardingStartScreens.FIRST_DEFAULT),
    FIRST_VARIANT_C(OnboardingStartScreens.FIRST_VARIANT_C)
}
