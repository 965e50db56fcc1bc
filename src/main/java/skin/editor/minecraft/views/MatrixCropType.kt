/*
 * Maps integer attribute values to crop anchors; unknown values fall back to TOP_CENTER.
 */
package skin.editor.minecraft.views

enum class MatrixCropType (val type: Int) {
    TOP_CENTER(0),
    BOTTOM_CENTER(1);

    companion object {
        fun fromType(type: Int) =
            values().firstOrNull { it.type == type } ?: TOP_CENTER
    }
}
