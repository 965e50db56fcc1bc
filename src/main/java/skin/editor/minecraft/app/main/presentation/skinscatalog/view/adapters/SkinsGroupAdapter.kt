/*
 * Feeds group preview models into a grid. SkinsGroupDiffCallBack computes list updates. Every
 * holder gets the same click callback, which reports the tapped group's id and title to the
 * fragment.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinsGroupPreviewUiModel
import skin.editor.minecraft.databinding.ItemSkinsCatalogGroupCardBinding

/**
 * The click callback is shared by all holders this adapter creates.
 */
class SkinsGroupAdapter constructor(
    private val onItemClickListener: (groupId: Int, groupTitle: String) -> Unit
) : ListAdapter<SkinsGroupPreviewUiModel, SkinsGroupViewHolder>(SkinsGroupDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SkinsGroupViewHolder(
            binding = ItemSkinsCatalogGroupCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClickListener = onItemClickListener
        )

    /**
     * getItem reads from the list last given to submitList.
     */
    override fun onBindViewHolder(holder: SkinsGroupViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
