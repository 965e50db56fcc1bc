/*
 * A use case that, when invoked, calls the injected OnboardingConfigRepository directly and
 * returns its onboarding config Result unchanged.
 */
package skin.editor.minecraft.app.main.domain.usecase

import javax.inject.Inject

import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.entity.OnboardingConfigModel
import skin.editor.minecraft.app.main.domain.repository.OnboardingConfigRepository

class GetOnboardingConfig @Inject constructor(
    private val onboardingConfigRepository: OnboardingConfigRepository
) {

    suspend operator fun invoke(): Result<OnboardingConfigModel> {
        return onboardingConfigRepository.getOnboardingConfig()
    }
}
