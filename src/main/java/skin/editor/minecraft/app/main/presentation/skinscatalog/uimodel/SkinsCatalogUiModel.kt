/*
 * Pairs full skin groups with their light preview entries.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel

data class SkinsCatalogUiModel(
    val catalog: List<SkinsGroupUiModel>,
    val groupsPreview: List<SkinsGroupPreviewUiModel>
)
