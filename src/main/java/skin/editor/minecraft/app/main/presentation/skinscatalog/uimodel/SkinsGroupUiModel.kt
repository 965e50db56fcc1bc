/*
 * Data holder for a group of skin item models, identified by an id and a title.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel

data class SkinsGroupUiModel(
    val id: Int,
    val title: String,
    val skins: List<SkinItemUiModel>
)
