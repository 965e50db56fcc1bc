/*
 * Fetches the onboarding configuration from the remote API and returns it as a domain Result.
 */
package skin.editor.minecraft.app.main.data.repositoryimpl

import javax.inject.Inject
import javax.inject.Singleton

import skin.editor.minecraft.app.main.data.network.api.OnboardingConfigApi
import skin.editor.minecraft.app.main.data.network.model.OnboardingConfigResponse
import skin.editor.minecraft.app.main.data.network.model.toOnboardingConfigModel
import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.entity.OnboardingConfigModel
import skin.editor.minecraft.app.main.domain.repository.OnboardingConfigRepository

@Singleton
class OnboardingConfigRepositoryImpl @Inject constructor(
    private val onboardingConfigApi: OnboardingConfigApi
) : OnboardingConfigRepository {
    override suspend fun getOnboardingConfig(): Result<OnboardingConfigModel> {
        // A failed request returns Failure straight from inside the try expression, so the mapping
        // below runs only when a response arrived.
        val onboardingConfigResponse: OnboardingConfigResponse = try {
            onboardingConfigApi.getOnboardingConfig()
        } catch (e: Exception) {
            return Result.Failure(e)
        }
        // Errors thrown while converting the response to the domain model are also caught and
        // returned as Failure.
        return try {
            Result.Success(onboardingConfigResponse.toOnboardingConfigModel())
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
