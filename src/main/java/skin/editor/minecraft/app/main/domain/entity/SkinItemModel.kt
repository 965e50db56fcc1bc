/*
 * Immutable record of one skin; data-class equality compares every field.
 */
package skin.editor.minecraft.app.main.domain.entity

data class SkinItemModel(
    val id: Int,
    val title: String,
    val price: Int,
    val is128: Boolean,
    val isSlim: Boolean
)
