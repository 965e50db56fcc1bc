/*
 * Gson-mapped catalog entry whose fields are all nullable; the catalog mapper drops any item that
 * lacks one.
 */
package skin.editor.minecraft.app.main.data.network.model

import com.google.gson.annotations.SerializedName

data class SkinItemDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("is128") val is128: Boolean?,
    @SerializedName("isSlim") val isSlim: Boolean?
)
