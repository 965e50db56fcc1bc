/*
 * Turns the nullable network response into a PurchaseValidationModel with non-null flags.
 */
@file:JvmName("PurchaseValidationResponseKt")

package skin.editor.minecraft.core.subscription.validation.network

import skin.editor.minecraft.core.subscription.validation.model.PurchaseValidationModel

/**
 * Checks test, then active, then failed, and throws NullPointerException at the first null one. A
 * body holding only {"active": true} therefore throws before any model is built.
 */
fun PurchaseValidationResponse.toModel(): PurchaseValidationModel {
    return PurchaseValidationModel(
        isPurchaseTest = this.isPurchaseTest
            ?: throw NullPointerException("PurchaseValidationResponse is not valid."),
        isPurchaseActive = this.isPurchaseActive
            ?: throw NullPointerException("PurchaseValidationResponse is not valid."),
        isFailed = this.isFailed
            ?: throw NullPointerException("PurchaseValidationResponse is not valid.")
    )
}
