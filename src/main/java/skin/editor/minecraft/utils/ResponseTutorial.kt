/*
 * Tutorial settings, holding one nullable flag named run.
 */
package skin.editor.minecraft.utils

data class ResponseTutorial(
    val run: Boolean?
)
