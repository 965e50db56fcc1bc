/*
 * The raw onboarding section from the JSON; a null offlineFlow makes validation fail.
 */
package skin.editor.minecraft.core.coordinator.config

import com.google.gson.annotations.SerializedName

data class AppLaunchFlowOnboardingItem(
    @SerializedName("offlineFlow")
    val offlineFlow: AppLaunchFlowOnboardingOnlineFlowItem?
)
