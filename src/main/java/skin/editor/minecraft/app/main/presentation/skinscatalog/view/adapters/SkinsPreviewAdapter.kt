/*
 * Feeds skin item models into a grid. SkinsPreviewDiffCallBack computes list updates. Every holder
 * gets the same click callback, which reports the tapped skin's id and title.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinItemUiModel
import skin.editor.minecraft.databinding.ItemSkinsCatalogSkinCardBinding

/**
 * Submitting null empties the list. The fragment does this when returning to the group grid.
 */
class SkinsPreviewAdapter constructor(
    private val onItemClickListener: (skinId: Int, skinTitle: String) -> Unit
) : ListAdapter<SkinItemUiModel, SkinsPreviewViewHolder>(SkinsPreviewDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SkinsPreviewViewHolder(
            binding = ItemSkinsCatalogSkinCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClickListener = onItemClickListener
        )

    /**
     * getItem reads from the list last given to submitList.
     */
    override fun onBindViewHolder(holder: SkinsPreviewViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
