/*
 * Declares a suspending call, usable only from a coroutine, that fetches the launch flow
 * configuration response.
 */
package skin.editor.minecraft.core.coordinator.config

interface AppLaunchFlowConfigApi {

    suspend fun getConfig(): AppLaunchFlowConfigResponse
}
