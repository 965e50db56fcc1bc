/*
 * Raw config as Gson parses it. Every field is nullable because the JSON may omit it, and
 * validateToModel rejects a missing version or groups.
 */
package skin.editor.minecraft.core.coordinator.config

import com.google.gson.annotations.SerializedName

data class AppLaunchFlowConfigResponse(
    @SerializedName("version")
    val version: String?,
    @SerializedName("debugMode")
    val debugMode: Boolean?,
    @SerializedName("groups")
    val groups: List<AppLaunchFlowConfigGroupItem>?
)
