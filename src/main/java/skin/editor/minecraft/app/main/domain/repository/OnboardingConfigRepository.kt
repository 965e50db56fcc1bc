/*
 * Declares a suspend call that loads the onboarding config wrapped in the domain Result type.
 */
package skin.editor.minecraft.app.main.domain.repository

import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.entity.OnboardingConfigModel

interface OnboardingConfigRepository {

    suspend fun getOnboardingConfig(): Result<OnboardingConfigModel>
}
