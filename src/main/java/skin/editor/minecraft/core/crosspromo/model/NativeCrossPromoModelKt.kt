/*
 * Narrows a CrossPromoModel to the native form, dropping banner text and promo images.
 */
@file:JvmName("NativeCrossPromoModelKt")

package skin.editor.minecraft.core.crosspromo.model

fun CrossPromoModel.toNativeModel(): NativeCrossPromoModel? {
    // A null iconUrl gives null; iconBigUrl is not tried instead.
    val iconUrl = this.iconUrl ?: return null
    return NativeCrossPromoModel(
        id = this.id,
        appName = this.appName,
        analyticName = this.analyticsName,
        appUrl = this.appUrl,
        iconUrl = iconUrl,
    )
}
