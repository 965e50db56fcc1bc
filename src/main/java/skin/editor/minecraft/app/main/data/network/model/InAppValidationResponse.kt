/*
 * Gson-mapped validation reply; a missing key parses as null, which the mapper then rejects.
 */
package skin.editor.minecraft.app.main.data.network.model

import com.google.gson.annotations.SerializedName

data class InAppValidationResponse(
    @SerializedName("test")
    val isPurchaseTest: Boolean?,

    @SerializedName("active")
    val isPurchaseActive: Boolean?,

    @SerializedName("failed")
    val isFailed: Boolean?,
)
