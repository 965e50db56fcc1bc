/*
 * Group model with non-null id, name, splash and onboarding settings, unlike the nullable group
 * item.
 */
package skin.editor.minecraft.core.coordinator.config

data class AppLaunchFlowConfigGroupModel(
    val groupId: Int,
    val groupName: String,
    val splash: AppLaunchFlowConfigSplashModel,
    val onboarding: AppLaunchFlowConfigOnboardingModel,
)
