/*
 * Maps a domain offer to its display model by copying the text fields and downloading the image
 * with Picasso.
 */
@file:JvmName("CarouselCrossPromoUiModelKt")

package skin.editor.minecraft.common.crosspromo.presentation

import com.squareup.picasso.Picasso
import skin.editor.minecraft.core.crosspromo.model.CarouselCrossPromoModel

// Returns null when the offer image cannot be loaded
fun CarouselCrossPromoModel.toUiModel(): CarouselCrossPromoUiModel? {
    val id = this.id
    val appName = this.appName
    val analyticName = this.analyticName
    val descText = this.descText
    val appUrl = this.appUrl

    // Picasso's `get()` blocks the calling thread, so this must run off the main thread. Both a
    // thrown exception and a null bitmap end the mapping with null.
    val image = try { Picasso.get().load(imageUrl).get() } catch (e: Exception) { return null } ?: return null

    return CarouselCrossPromoUiModel(
        id, appName, analyticName, descText, appUrl, image
    )
}
