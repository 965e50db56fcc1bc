/*
 * Tells DiffUtil that two skin-group rows are the same item when their ids match, and that a row
 * needs rebinding only when equals reports a difference between the two models.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view.adapters

import androidx.recyclerview.widget.DiffUtil
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinsGroupPreviewUiModel

class SkinsGroupDiffCallBack : DiffUtil.ItemCallback<SkinsGroupPreviewUiModel>() {

    override fun areItemsTheSame(oldItem: SkinsGroupPreviewUiModel, newItem: SkinsGroupPreviewUiModel) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SkinsGroupPreviewUiModel, newItem: SkinsGroupPreviewUiModel) =
        oldItem == newItem
}
