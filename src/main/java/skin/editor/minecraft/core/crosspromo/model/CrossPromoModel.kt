/*
 * Validated cross-promo entry: the id and five text fields are non-null, while the seven image and
 * icon URLs may be null.
 */
package skin.editor.minecraft.core.crosspromo.model

data class CrossPromoModel(
    val id: Int,
    val appName: String,
    val analyticsName: String,
    val bannerDescription: String,
    val buttonText: String,
    val appUrl: String,
    val bannerImageUrl: String?,
    val iconUrl: String?,
    val iconBigUrl: String?,
    val squarePromoImageUrl: String?,
    val verticalRectPromoImageUrl: String?,
    val widePromoImageUrl: String?,
    val horizontalRectPromoImageUrl: String?,
)
