/*
 * Holds one cross-promotion entry as read by Gson, where each SerializedName annotation, not the
 * property name, decides which JSON key fills the property; for example button_url lands in
 * appUrl.
 */
package skin.editor.minecraft.core.crosspromo.network

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its key is absent from the
 * JSON, so readers must handle null for each value.
 */
data class CrossPromoResponse(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("app_name")
    val appName: String?,

    @SerializedName("analytics_name")
    val analyticsName: String?,

    @SerializedName("banner_description")
    val bannerDescription: String?,

    @SerializedName("button_text")
    val buttonText: String?,

    @SerializedName("button_url")
    val appUrl: String?,

    @SerializedName("banner_image")
    val bannerImageUrl: String?,

    @SerializedName("icon_image")
    val iconUrl: String?,

    @SerializedName("icon_big")
    val iconBigUrl: String?,

    @SerializedName("square_promo_image")
    val squarePromoImageUrl: String?,

    @SerializedName("vertical_rect_promo_image")
    val verticalRectPromoImageUrl: String?,

    @SerializedName("wide_promo_image")
    val widePromoImageUrl: String?,

    @SerializedName("horizontal_rect_promo_image")
    val horizontalRectPromoImageUrl: String?
)
