/*
 * Gson-mapped root of the onboarding JSON: a version string plus its groups.
 */
package skin.editor.minecraft.app.main.data.network.model

import com.google.gson.annotations.SerializedName

data class OnboardingConfigResponse(
    @SerializedName("version")
    val version: String?,

    @SerializedName("groups")
    val groups: List<OnboardingConfigGroupItem>?,
)
