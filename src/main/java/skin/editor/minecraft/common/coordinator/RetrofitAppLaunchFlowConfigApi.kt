/*
 * Declares the Retrofit endpoint that fetches the launch-flow config JSON with a GET resolved
 * against the client's base URL and parsed into AppLaunchFlowConfigResponse.
 */
package skin.editor.minecraft.common.coordinator

import retrofit2.http.GET

import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigApi
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigResponse

interface RetrofitAppLaunchFlowConfigApi : AppLaunchFlowConfigApi {
    @GET("skin_editor_android_onboards_1_7_0.json")
    override suspend fun getConfig(): AppLaunchFlowConfigResponse
}
