/*
 * Screens used by the first and second onboarding steps, each tied to a domain screen id.
 * getOnboardingScreenById compares a raw string with each id's screenId field and returns null
 * when nothing matches.
 */
package skin.editor.minecraft.app.main.presentation.core.onboarding

import skin.editor.minecraft.app.main.domain.entity.OnboardingScreenId

enum class OnboardingStartScreens(
    val screenId: OnboardingScreenId,
) {

    FIRST_DEFAULT(
        screenId = OnboardingScreenId.FIRST_DEFAULT
    ),
    FIRST_VARIANT_C(
        screenId = OnboardingScreenId.FIRST_VARIANT_C
    ),
    SECOND_DEFAULT(
        screenId = OnboardingScreenId.SECOND_DEFAULT
    ),
    SECOND_VARIANT_C(
        screenId = OnboardingScreenId.SECOND_VARIANT_C
    );

    companion object {
        fun getOnboardingScreenById(screenId: String): OnboardingStartScreens? {
            return values().firstOrNull { item ->
                item.screenId.screenId == screenId
            }
        }
    }

}
