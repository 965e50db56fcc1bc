/*
 * Retrofit suspend GET that fetches a fixed JSON file as OnboardingConfigResponse.
 */
package skin.editor.minecraft.app.main.data.network.api

import retrofit2.http.GET

import skin.editor.minecraft.app.main.data.network.model.OnboardingConfigResponse

interface OnboardingConfigApi {

    @GET("skin_editor_android_onboarding.json")
    suspend fun getOnboardingConfig(): OnboardingConfigResponse
}
