/*
 * Events the catalog screen consumes once. Only opening the detail screen carries data: the chosen
 * skin's model, its already loaded bitmap, and a catalog label passed on for metrics.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.event

import android.graphics.Bitmap
import skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel.SkinItemUiModel

/**
 * One-off events of the catalog screen.
 */
sealed class SkinsCatalogEvent {
    object FinishFragment : SkinsCatalogEvent()
    object ShowDownloadCatalogError : SkinsCatalogEvent()
    object ShowDownloadDetailError : SkinsCatalogEvent()
    data class OpenSkinsCatalogDetailFragment(
        val skinUiModel: SkinItemUiModel,
        val skinBitmap: Bitmap,
        val catalogForMetrics: String
    ) : SkinsCatalogEvent()
}
