/*
 * Names the kinds of limited content, each with the lowercase string used as its value.
 */
package skin.editor.minecraft.common.metrics

enum class AppContentLimitedMetricPlacement(val value: String) {
    CONTENT_SKINS("content_skins"),
    BACKGROUND("background"),
    PAINT("paint"),
    GRADIENT("gradient"),
    FILL("fill"),
    SAVE_SKIN("save_skin"),
    EXPORT_SKIN("export_skin"),
}
