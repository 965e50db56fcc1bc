/*
 * Domain onboarding configuration: a version string plus a list of groups.
 */
package skin.editor.minecraft.app.main.domain.entity

data class OnboardingConfigModel(
    val version: String,
    val groups: List<OnboardingGroupItem>
)
