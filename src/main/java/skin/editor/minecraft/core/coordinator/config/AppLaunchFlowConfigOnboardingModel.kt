/*
 * Holds a group's validated onboarding settings, which consist only of its offline flow.
 */
package skin.editor.minecraft.core.coordinator.config

data class AppLaunchFlowConfigOnboardingModel(
    val offlineFlow: AppLaunchFlowConfigOnboardingOfflineFlowModel,
)
