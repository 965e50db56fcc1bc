/*
 * Converts domain catalog models into UI models. Each group is mapped twice: once as a full group
 * whose skins are filtered and priced, and once as a preview with a normalized title and a local
 * drawable. Skin image URLs are built from the skin id.
 */
@file:JvmName("SkinsCatalogUiModelKt")

package skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel

import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.domain.entity.SkinItemModel
import skin.editor.minecraft.app.main.domain.entity.SkinsCatalogModel
import skin.editor.minecraft.app.main.domain.entity.SkinsGroupModel
import skin.editor.minecraft.utils.ServerUrl

/**
 * Both lists map the same catalog in the same order, so catalog[i] and groupsPreview[i] describe
 * the same group.
 */
fun SkinsCatalogModel.toUiModel(unlockSkinIds: List<Int>): SkinsCatalogUiModel {
    return SkinsCatalogUiModel(
        catalog = this.catalog.map { it.toUiModel(unlockSkinIds) },
        groupsPreview = this.catalog.map { it.toPreviewUiModel() }
    )
}

/**
 * Skins flagged is128 or isSlim are dropped, so a group can end up with fewer skins, or with none.
 */
private fun SkinsGroupModel.toUiModel(unlockSkinIds: List<Int>): SkinsGroupUiModel {
    return SkinsGroupUiModel(
        id = this.id,
        title = this.title,
        skins = this.skins
            .filter { !it.is128 && !it.isSlim }
            .map { it.toUiModel(unlockSkinIds.contains(it.id)) }
    )
}

/**
 * The title is lowercased and then its first character is titlecased, so "ANIME" becomes "Anime".
 * An empty title stays empty.
 */
private fun SkinsGroupModel.toPreviewUiModel(): SkinsGroupPreviewUiModel {
    return SkinsGroupPreviewUiModel(
        id = this.id,
        title = this.title.lowercase().replaceFirstChar { first -> first.titlecase() },
        preview = when (id) {
            1 -> R.drawable.skins_catalog_group_animal
            2 -> R.drawable.skins_catalog_group_anime
            3 -> R.drawable.skins_catalog_group_baby
            4 -> R.drawable.skins_catalog_group_boy
            5 -> R.drawable.skins_catalog_group_camouflage
            6 -> R.drawable.skins_catalog_group_character
            7 -> R.drawable.skins_catalog_group_fantasy
            8 -> R.drawable.skins_catalog_group_games
            9 -> R.drawable.skins_catalog_group_mob
            10 -> R.drawable.skins_catalog_group_movies
            // There is no case for 11, so id 11 and any id not listed fall back to the "other"
            // drawable.
            12 -> R.drawable.skins_catalog_group_people
            13 -> R.drawable.skins_catalog_group_tv
            else -> R.drawable.skins_catalog_group_other
        }
    )
}

/**
 * priceApi keeps the listed price, while priceApp is 0 for unlocked skins. For a price of 50, an
 * unlocked skin gets priceApp 0 and a locked one gets 50.
 */
private fun SkinItemModel.toUiModel(isUnlock: Boolean): SkinItemUiModel {
    return SkinItemUiModel(
        id = this.id,
        title = this.title,
        priceApi = price,
        priceApp = if (isUnlock) 0 else price,
        previewUrl = getPreviewUrl(this.id),
        skinUrl = getSkinUrl(this.id),
    )
}

private fun getPreviewUrl(id: Int): String {
    return ServerUrl.of("https://content.example/files/skins/$id/icon.png")
}

private fun getSkinUrl(id: Int): String {
    return ServerUrl.of("https://content.example/files/skins/$id/skin.png")
}
