/*
 * Top-level response that Gson fills from the JSON keys ads, discord, push and tutorial, each
 * mapped into its own nested response type.
 */
package skin.editor.minecraft.utils

import com.google.gson.annotations.SerializedName

data class ResponseApi(
    @SerializedName("ads")
    val ads: ResponseAds,
    @SerializedName("discord")
    val discord: ResponseDiscord,
    @SerializedName("push")
    val push: ResponsePush,
    @SerializedName("tutorial")
    val tutorial: ResponseTutorial
) {
    /**
     * Only an explicit true counts, so a null ads object or a null or false flag gives false.
     */
    fun rewardedAdsEnabled() = ads?.rewarded_video == true
}
