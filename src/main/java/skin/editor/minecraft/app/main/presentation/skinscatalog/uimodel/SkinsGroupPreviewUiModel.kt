/*
 * Holds a group's id and display title with the drawable resource used for its preview tile.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel

import androidx.annotation.DrawableRes

data class SkinsGroupPreviewUiModel(
    val id: Int,
    val title: String,
    @DrawableRes val preview: Int
)
