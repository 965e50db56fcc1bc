/*
 * Domain result of a purchase validation, made of three boolean flags.
 */
package skin.editor.minecraft.app.main.domain.entity

data class InAppValidationModel(
    val isPurchaseTest: Boolean,
    val isPurchaseActive: Boolean,
    val isFailed: Boolean,
)
