/*
 * Carousel-ready view of one cross-promo entry, built by toCarouselModel.
 */
package skin.editor.minecraft.core.crosspromo.model

data class CarouselCrossPromoModel(
    val id: Int,
    val appName: String,
    val analyticName: String,
    val descText: String,
    val appUrl: String,
    val imageUrl: String
)
