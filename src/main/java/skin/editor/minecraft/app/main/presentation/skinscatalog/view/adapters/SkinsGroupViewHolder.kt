/*
 * Binds one group card: a click listener, the group's preview image loaded by Picasso, and the
 * title text.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view.adapters

import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinsGroupPreviewUiModel
import skin.editor.minecraft.databinding.ItemSkinsCatalogGroupCardBinding

class SkinsGroupViewHolder constructor(
    private val binding: ItemSkinsCatalogGroupCardBinding,
    private val onItemClickListener: (groupId: Int, groupTitle: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(group: SkinsGroupPreviewUiModel) {
        // The listener is replaced on every bind, so a recycled holder reports the group it
        // currently shows.
        binding.cardLayout.setOnClickListener {
            onItemClickListener.invoke(group.id, group.title)
        }
        // Picasso loads asynchronously into the ImageView. Loading into the same view again
        // supersedes the earlier request.
        Picasso.get()
            .load(group.preview)
            .into(binding.groupImageView)
        binding.groupTitleTextView.text = group.title
    }
}
