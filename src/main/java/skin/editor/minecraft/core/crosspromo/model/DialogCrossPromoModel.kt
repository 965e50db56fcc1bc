/*
 * Data a dialog promo needs, with its banner image always present.
 */
package skin.editor.minecraft.core.crosspromo.model

data class DialogCrossPromoModel(
    val id: Int,
    val appName: String,
    val analyticName: String,
    val bannerDescription: String,
    val buttonText: String,
    val appUrl: String,
    val imageUrl: String,
)
