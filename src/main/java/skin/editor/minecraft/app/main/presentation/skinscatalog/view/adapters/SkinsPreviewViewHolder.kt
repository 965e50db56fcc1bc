/*
 * Binds one skin card: a click listener, the title, a Picasso-loaded preview image, and a price
 * icon chosen from priceApp.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view.adapters

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinItemUiModel
import skin.editor.minecraft.databinding.ItemSkinsCatalogSkinCardBinding

class SkinsPreviewViewHolder constructor(
    private val binding: ItemSkinsCatalogSkinCardBinding,
    private val onItemClickListener: (skinId: Int, skinTitle: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(skin: SkinItemUiModel) {
        // Re-set on every bind, so a recycled card reports the skin it currently shows.
        binding.cardLayout.setOnClickListener {
            onItemClickListener.invoke(skin.id, skin.title)
        }
        binding.skinTitleTextView.text = skin.title

        Picasso.get().load(skin.previewUrl).into(binding.imagePreview)

        // Maps priceApp to an icon: 1 gives the video icon, 2 the premium icon, and any other
        // value, such as 0 or 3, the free icon.
        val priceIcon = when (skin.priceApp) {
            1 -> {
                R.drawable.icon_skin_video
            }
            2 -> {
                R.drawable.icon_skin_premium
            }
            else -> R.drawable.icon_skin_free
        }
        // The drawable is resolved from the card's own context on each bind.
        binding.iconSkinPrice.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                priceIcon
            )
        )
    }
}
