/*
 * Converts a network CrossPromoResponse into a CrossPromoModel, rejecting any response that lacks
 * a required field so later code can rely on non-null values.
 */
@file:JvmName("CrossPromoModelKt")

package skin.editor.minecraft.core.crosspromo.model

import skin.editor.minecraft.core.crosspromo.network.CrossPromoResponse

/**
 * Returns null as soon as id, appName, analyticsName, bannerDescription, buttonText or appUrl is
 * null; for example, a response with every field set but buttonText yields null.
 */
fun CrossPromoResponse.toModel(): CrossPromoModel? {
    val crossPromoId = id ?: return null
    val appName = appName ?: return null
    val analyticsName = analyticsName ?: return null
    val bannerDescription = bannerDescription ?: return null
    val buttonText = buttonText ?: return null
    val appUrl = appUrl ?: return null
    // Image and icon URLs pass through unchanged, so a missing one still gives a valid model with
    // null in that slot.
    val bannerImageUrl = bannerImageUrl
    val iconUrl = iconUrl
    val iconBigUrl = iconBigUrl
    val squarePromoImageUrl = squarePromoImageUrl
    val verticalRectPromoImageUrl = verticalRectPromoImageUrl
    val widePromoImageUrl = widePromoImageUrl
    val horizontalRectPromoImageUrl = horizontalRectPromoImageUrl
    return CrossPromoModel(
        id = crossPromoId,
        appName = appName,
        analyticsName = analyticsName,
        bannerDescription = bannerDescription,
        buttonText = buttonText,
        appUrl = appUrl,
        bannerImageUrl = bannerImageUrl,
        iconUrl = iconUrl,
        iconBigUrl = iconBigUrl,
        squarePromoImageUrl = squarePromoImageUrl,
        verticalRectPromoImageUrl = verticalRectPromoImageUrl,
        widePromoImageUrl = widePromoImageUrl,
        horizontalRectPromoImageUrl = horizontalRectPromoImageUrl,
    )
}
