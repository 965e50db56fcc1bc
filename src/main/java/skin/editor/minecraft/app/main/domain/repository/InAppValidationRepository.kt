/*
 * Declares a suspend call that validates a subscription from the given parameters and returns the
 * outcome wrapped in the domain Result type.
 */
package skin.editor.minecraft.app.main.domain.repository

import skin.editor.minecraft.app.main.domain.Result
import skin.editor.minecraft.app.main.domain.entity.InAppValidationModel
import skin.editor.minecraft.app.main.domain.entity.InAppValidationParametersModel

interface InAppValidationRepository {

    suspend fun validateSubscription(parameters: InAppValidationParametersModel): Result<InAppValidationModel>
}
