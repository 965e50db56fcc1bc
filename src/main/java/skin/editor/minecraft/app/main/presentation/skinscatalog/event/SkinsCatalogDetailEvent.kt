/*
 * Events the detail screen's UI consumes once: the object cases only signal an outcome, while
 * ShareSkin carries the Uri of the skin to share and ShowCarouselCrossPromo carries the offers to
 * display.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.event

import android.net.Uri
import skin.editor.minecraft.common.crosspromo.presentation.CarouselCrossPromoUiModel

/**
 * One-off events of the catalog skin detail screen.
 */
sealed class SkinsCatalogDetailEvent {
    object ShowSaveSkinFailure : SkinsCatalogDetailEvent()
    object ShowSaveSkinSuccess : SkinsCatalogDetailEvent()
    object ShowShareSkinFailure : SkinsCatalogDetailEvent()
    data class ShareSkin(val skinUri: Uri) : SkinsCatalogDetailEvent()
    data class ShowCarouselCrossPromo(val offers: List<CarouselCrossPromoUiModel>) : SkinsCatalogDetailEvent()
}
