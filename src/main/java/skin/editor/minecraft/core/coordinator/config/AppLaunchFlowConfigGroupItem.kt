/*
 * Gson maps each JSON key onto the property of the same name; every field is nullable, so absent
 * keys come through as null.
 */
package skin.editor.minecraft.core.coordinator.config

import com.google.gson.annotations.SerializedName

data class AppLaunchFlowConfigGroupItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("splash")
    val splash: AppLaunchFlowSplashItem?,
    @SerializedName("onboarding")
    val onboarding: AppLaunchFlowOnboardingItem?,
)
