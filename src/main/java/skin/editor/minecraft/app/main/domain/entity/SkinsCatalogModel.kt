/*
 * Holds the whole catalog as an ordered list of skin groups.
 */
package skin.editor.minecraft.app.main.domain.entity

data class SkinsCatalogModel(
    val catalog: List<SkinsGroupModel>
)
