/*
 * Carries a numeric code and a message for a failed billing result.
 */
package skin.editor.minecraft.app.main.presentation.core.billing

class Error(
    val code: Int,
    val message: String,
)
