/*
 * Gson-mapped catalog group holding an id, a title and its skin entries.
 */
package skin.editor.minecraft.app.main.data.network.model

import com.google.gson.annotations.SerializedName

data class SkinsGroupDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("skins") val skins: List<SkinItemDto>
)
