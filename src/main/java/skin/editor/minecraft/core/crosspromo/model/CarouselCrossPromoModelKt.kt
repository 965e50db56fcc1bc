/*
 * Maps a CrossPromoModel to carousel form only when it has a widePromoImageUrl and returns null
 * otherwise; buttonText becomes descText.
 */
@file:JvmName("CarouselCrossPromoModelKt")

package skin.editor.minecraft.core.crosspromo.model

fun CrossPromoModel.toCarouselModel(): CarouselCrossPromoModel? {
    return widePromoImageUrl?.let { imageUrl ->
        CarouselCrossPromoModel(
            id = id,
            appName = appName,
            analyticName = analyticsName,
            descText = buttonText,
            appUrl = appUrl,
            imageUrl = imageUrl
        )
    }
}
