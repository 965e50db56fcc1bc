/*
 * Discord settings: two nullable display flags and a non-null url string.
 */
package skin.editor.minecraft.utils

data class ResponseDiscord(
    val promo: Boolean?,
    val main_screen: Boolean?,
    val url: String
)
