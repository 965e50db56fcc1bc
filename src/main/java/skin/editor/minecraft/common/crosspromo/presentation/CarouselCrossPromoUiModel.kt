/*
 * Display-ready cross-promo offer: the text fields shown on a carousel card plus an already
 * decoded image bitmap.
 */
package skin.editor.minecraft.common.crosspromo.presentation

import android.graphics.Bitmap

data class CarouselCrossPromoUiModel(
    val id: Int,
    val appName: String,
    val analyticName: String,
    val descText: String,
    val appUrl: String,
    val image: Bitmap
)
