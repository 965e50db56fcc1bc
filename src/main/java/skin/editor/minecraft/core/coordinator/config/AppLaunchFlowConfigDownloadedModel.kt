/*
 * Holds downloaded launch flow settings: a version string, a debug flag and group models.
 */
package skin.editor.minecraft.core.coordinator.config

data class AppLaunchFlowConfigDownloadedModel(
    val version: String,
    val debugMode: Boolean,
    val groups: List<AppLaunchFlowConfigGroupModel>,
)
