/*
 * Groups three onboarding screen ids, one for each step, under a group name.
 */
package skin.editor.minecraft.app.main.domain.entity

data class OnboardingGroupItem(
    val groupName: String,
    val firstScreenId: OnboardingScreenId,
    val secondScreenId: OnboardingScreenId,
    val thirdScreenId: OnboardingScreenId
)
