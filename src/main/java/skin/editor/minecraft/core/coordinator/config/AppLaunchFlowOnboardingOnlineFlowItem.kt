/*
 * Raw offline-flow screen ids; validation requires a non-empty list in which every id is known.
 */
package skin.editor.minecraft.core.coordinator.config

import com.google.gson.annotations.SerializedName

data class AppLaunchFlowOnboardingOnlineFlowItem(
    @SerializedName("screenIds")
    val screenIds: List<Int>?
)
