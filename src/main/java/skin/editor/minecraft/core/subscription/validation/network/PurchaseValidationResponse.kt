/*
 * Holds the validation result as Gson parses it; each flag stays null when its JSON key is absent.
 */
package skin.editor.minecraft.core.subscription.validation.network

import com.google.gson.annotations.SerializedName

data class PurchaseValidationResponse(
    @SerializedName("test") val isPurchaseTest: Boolean?,
    @SerializedName("active") val isPurchaseActive: Boolean?,
    @SerializedName("failed") val isFailed: Boolean?,
)
