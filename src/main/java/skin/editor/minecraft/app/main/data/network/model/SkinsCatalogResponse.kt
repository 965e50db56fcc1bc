/*
 * Converts decoded catalog DTOs into domain models, discarding incomplete entries at two levels. A
 * group is dropped if its id, title or skins list is null. Inside a kept group, each item is
 * dropped if any of its five fields is null. The DTO field status becomes the model's price.
 */
package skin.editor.minecraft.app.main.data.network.model

import skin.editor.minecraft.app.main.domain.entity.SkinItemModel
import skin.editor.minecraft.app.main.domain.entity.SkinsCatalogModel
import skin.editor.minecraft.app.main.domain.entity.SkinsGroupModel

/**
 * Groups lacking an id, title or skins list are dropped, so the result can be shorter than the
 * input, or empty.
 */
fun List<SkinsGroupDto>.toSkinsCatalogModel(): SkinsCatalogModel {
    return SkinsCatalogModel(
        catalog = mapNotNull { it.toSkinsGroupModel() }
    )
}

/**
 * Returns null rather than throwing, so mapNotNull drops only this group.
 */
private fun SkinsGroupDto.toSkinsGroupModel(): SkinsGroupModel? {
    val safeId = id ?: return null
    val safeTitle = title ?: return null
    val safeSkins = skins ?: return null
    // A group whose items are all incomplete is still kept, with an empty skins list.
    return SkinsGroupModel(
        id = safeId,
        title = safeTitle,
        skins = safeSkins.mapNotNull { it.toSkinItemModel() }
    )
}

private fun SkinItemDto.toSkinItemModel(): SkinItemModel? {
    val safeId = id ?: return null
    val safeTitle = title ?: return null
    val safeStatus = status ?: return null
    val safeIs128 = is128 ?: return null
    val safeIsSlim = isSlim ?: return null
    return SkinItemModel(
        id = safeId,
        title = safeTitle,
        price = safeStatus,
        is128 = safeIs128,
        isSlim = safeIsSlim
    )
}
