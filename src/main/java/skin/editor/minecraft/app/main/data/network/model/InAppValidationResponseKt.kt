/*
 * Converts the network reply into the domain model and throws NullPointerException with the same
 * message if any of the three flags is null, so callers only receive fully populated models.
 */
package skin.editor.minecraft.app.main.data.network.model

import skin.editor.minecraft.app.main.domain.entity.InAppValidationModel

fun InAppValidationResponse.toInAppValidationModel(): InAppValidationModel {
    val isTest = isPurchaseTest
        ?: throw NullPointerException("InAppValidationResponse is not valid.")
    val isActive = isPurchaseActive
        ?: throw NullPointerException("InAppValidationResponse is not valid.")
    val isFail = isFailed
        ?: throw NullPointerException("InAppValidationResponse is not valid.")

    return InAppValidationModel(
        isPurchaseTest = isTest,
        isPurchaseActive = isActive,
        isFailed = isFail,
    )
}
