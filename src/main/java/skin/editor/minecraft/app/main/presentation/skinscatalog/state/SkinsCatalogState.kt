/*
 * Models the catalog screen's states: loading, a list of group previews, the skins of one group or
 * search result, or a failure.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.state

import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinItemUiModel
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinsGroupPreviewUiModel

sealed class SkinsCatalogState {
    object Pending : SkinsCatalogState()
    data class GroupsPreview(val groups: List<SkinsGroupPreviewUiModel>) : SkinsCatalogState()
    /**
     * groupId is nullable, so this state can hold a skin list that is not tied to any group id.
     */
    data class SkinsPreview(
        val groupId: Int?,
        val groupName: String,
        val isSearchMode: Boolean,
        val isNewSkins: Boolean,
        val skins: List<SkinItemUiModel>
    ) : SkinsCatalogState()

    object Error : SkinsCatalogState()
}
