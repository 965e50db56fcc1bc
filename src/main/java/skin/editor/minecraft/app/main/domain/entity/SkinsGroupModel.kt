/*
 * One titled catalog group holding its skins as an ordered list.
 */
package skin.editor.minecraft.app.main.domain.entity

data class SkinsGroupModel(
    val id: Int,
    val title: String,
    val skins: List<SkinItemModel>
)
