/*
 * Gson model for a splash config entry; both fields are nullable, so missing JSON keys leave them
 * null.
 */
package skin.editor.minecraft.core.coordinator.config

import com.google.gson.annotations.SerializedName

data class AppLaunchFlowSplashItem(
    @SerializedName("isOn")
    val isOn: Boolean?,
    @SerializedName("duration")
    val duration: Double?,
)
