/*
 * Config state is either Pending, which has no model, or Initialized, which carries a validated
 * config model.
 */
package skin.editor.minecraft.core.coordinator.config

sealed class AppLaunchFlowConfigState {

    data class Initialized(
        val model: AppLaunchFlowConfigModel,
    ) : AppLaunchFlowConfigState()

    data object Pending : AppLaunchFlowConfigState()
}
