/*
 * Gson-mapped onboarding group: a name and its raw screen id list.
 */
package skin.editor.minecraft.app.main.data.network.model

import com.google.gson.annotations.SerializedName

data class OnboardingConfigGroupItem(
    @SerializedName("name")
    val name: String?,

    @SerializedName("screenIds")
    val screenIdList: List<String?>?,
)
