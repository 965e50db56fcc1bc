/*
 * Same diffing rule for single skin previews: a row is the same item when the ids match, and it is
 * rebound only when equals on the two models fails.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view.adapters

import androidx.recyclerview.widget.DiffUtil
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinItemUiModel

class SkinsPreviewDiffCallBack : DiffUtil.ItemCallback<SkinItemUiModel>() {

    override fun areItemsTheSame(oldItem: SkinItemUiModel, newItem: SkinItemUiModel) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SkinItemUiModel, newItem: SkinItemUiModel) =
        oldItem == newItem
}
