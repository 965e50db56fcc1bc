/*
 * Choices for the third onboarding screen, mapped to domain screen ids; the two switcher entries
 * use the A and B variant ids. getOnboardingScreenById compares the string with each id's screenId
 * and returns null when nothing matches.
 */
package skin.editor.minecraft.app.main.presentation.core.onboarding

import skin.editor.minecraft.app.main.domain.entity.OnboardingScreenId

enum class OnboardingThirdScreen(val screenId: OnboardingScreenId) {
    THIRD_DEFAULT(OnboardingScreenId.THIRD_DEFAULT),
    THIRD_SWITCHER_LEFT(OnboardingScreenId.THIRD_VARIANT_A),
    THIRD_SWITCHER_RIGHT(OnboardingScreenId.THIRD_VARIANT_B),
    THIRD_VARIANT_C(OnboardingScreenId.THIRD_VARIANT_C);

    companion object {
        fun getOnboardingScreenById(screenId: String): OnboardingThirdScreen? {
            return values().firstOrNull { item ->
                item.screenId.screenId == screenId
            }
        }
    }
}
