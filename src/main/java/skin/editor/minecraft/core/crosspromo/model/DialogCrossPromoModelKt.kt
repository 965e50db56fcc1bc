/*
 * Narrows a CrossPromoModel to the dialog form, which requires a banner image.
 */
@file:JvmName("DialogCrossPromoModelKt")

package skin.editor.minecraft.core.crosspromo.model

fun CrossPromoModel.toDialogModel(): DialogCrossPromoModel? {
    // Without a banner image the result is null; no other image URL is tried instead.
    val imageUrl = this.bannerImageUrl ?: return null
    return DialogCrossPromoModel(
        id = this.id,
        appName = this.appName,
        analyticName = this.analyticsName,
        bannerDescription = this.bannerDescription,
        buttonText = this.buttonText,
        appUrl = this.appUrl,
        imageUrl = imageUrl
    )
}
