/*
 * Holds a stored or merged launch-flow config: version, debug flag and group.
 */
package skin.editor.minecraft.core.coordinator.config

data class AppLaunchFlowConfigModel(
    val version: String,
    val debugMode: Boolean,
    val group: AppLaunchFlowConfigGroupModel
)
