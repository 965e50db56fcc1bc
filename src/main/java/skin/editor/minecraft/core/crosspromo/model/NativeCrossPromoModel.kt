/*
 * Data a native promo needs: identity, link and a required icon URL.
 */
package skin.editor.minecraft.core.crosspromo.model

data class NativeCrossPromoModel(
    val id: Int,
    val appName: String,
    val analyticName: String,
    val appUrl: String,
    val iconUrl: String,
)
