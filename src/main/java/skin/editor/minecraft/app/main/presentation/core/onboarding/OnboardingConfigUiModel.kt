/*
 * Presentation form of the onboarding config: its version and groups.
 */
package skin.editor.minecraft.app.main.presentation.core.onboarding

data class OnboardingConfigUiModel(
    val version: String,
    val groups: List<OnboardingGroupUiItem>,
)
