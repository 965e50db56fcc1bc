/*
 * A use case built with an injected InAppValidationRepository. Invoking it passes the validation
 * parameters unchanged to validateSubscription and returns that Result as it is, adding no logic
 * of its own.
 */
package skin.editor.minecraft.app.main.domain.usecase

import javax.inject.Inject

import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.entity.InAppValidationModel
import skin.editor.minecraft.app.main.domain.entity.InAppValidationParametersModel
import skin.editor.minecraft.app.main.domain.repository.InAppValidationRepository

class DoValidateSubscription @Inject constructor(
    private val inAppValidationRepository: InAppValidationRepository
) {

    suspend operator fun invoke(parameters: InAppValidationParametersModel): Result<InAppValidationModel> {
        return inAppValidationRepository.validateSubscription(parameters)
    }
}
