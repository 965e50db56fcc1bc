/*
 * Per-format ad switches parsed as part of ResponseApi, each of which may be null.
 */
package skin.editor.minecraft.utils

data class ResponseAds(
    val app_open: Boolean?,
    val native: Boolean?,
    val interstitial: Boolean?,
    val banner: Boolean?,
    val rewarded_video: Boolean?
)
