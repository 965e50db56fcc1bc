/*
 * RecyclerView adapter for the cross-promo carousel. Card width is computed once from the parent's
 * width, the first time a holder is created, and then applied to every bound card. Positions wrap
 * modulo the offer list, so several offers scroll without end. Each card click passes its offer to
 * the supplied callback.
 */
package skin.editor.minecraft.common.crosspromo.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import skin.editor.minecraft.R
import skin.editor.minecraft.databinding.ItemRvCrossPromoCarouselCardBinding

internal class CrossPromoCarouselAdapter(
    private val offers: List<CarouselCrossPromoUiModel>,
    private val onItemClickListener: (CarouselCrossPromoUiModel) -> Unit
) : RecyclerView.Adapter<CrossPromoCarouselAdapter.ViewHolder>() {

    /**
     * Set after the first measurement, so later parent resizes do not change the card width.
     */
    private var hasInitParentDimensions = false
    private var maxImageWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (!hasInitParentDimensions) {
            // Example: a 1080 px wide phone parent with two offers gives 918 px (0.85), a tablet
            // gives 756 px (0.7), and a single offer gives 1026 px (0.95).
            if (offers.size > 1) {
                val containsWidthCoefficient =
                    if (parent.context.resources.getBoolean(R.bool.isTablet)) 0.7f else 0.85f
                maxImageWidth = (parent.width * containsWidthCoefficient).roundToInt()
            } else {
                maxImageWidth = (parent.width * 0.95f).roundToInt()
            }
            hasInitParentDimensions = true
        }

        val binding = ItemRvCrossPromoCarouselCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 3 offers, position 7 binds offer 1. An empty list reports 0 items, so this modulo
        // never divides by zero.
        holder.bind(offers[position % offers.size], maxImageWidth)
    }

    // With more than one offer the carousel scrolls endlessly
    override fun getItemCount(): Int {
        // With one offer or none, the real count is used, so nothing repeats.
        return if (offers.size > 1) Int.MAX_VALUE else offers.size
    }

    internal class ViewHolder(
        private val binding: ItemRvCrossPromoCarouselCardBinding,
        private val onItemClickListener: (CarouselCrossPromoUiModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CarouselCrossPromoUiModel, maxImageWidth: Int) {
            // Layout params are replaced on every bind, which fixes the width and makes the height
            // match the parent.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                maxImageWidth,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The listener is re-set on each bind, so a recycled holder reports its current offer.
            binding.root.setOnClickListener {
                onItemClickListener(model)
            }

            binding.imageView.setImageBitmap(model.image)
            binding.nameTextView.text = model.appName
            binding.descTextView.text = model.descText
        }
    }
}
