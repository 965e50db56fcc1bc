/*
 * The validated offline onboarding flow is an ordered list of screen ids, and the last one is
 * always the paywall.
 */
package skin.editor.minecraft.core.coordinator.config

data class AppLaunchFlowConfigOnboardingOfflineFlowModel(
    val screenIds: List<Int>,
)
