/*
 * One onboarding group: its name and the screen chosen for each of the three steps.
 */
package skin.editor.minecraft.app.main.presentation.core.onboarding

data class OnboardingGroupUiItem(
    val groupName: String,
    val firstScreen: OnboardingFirstScreen,
    val secondScreen: OnboardingSecondScreen,
    val thirdScreen: OnboardingThirdScreen,
)
