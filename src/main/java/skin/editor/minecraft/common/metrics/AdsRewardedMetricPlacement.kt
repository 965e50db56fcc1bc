/*
 * Names the rewarded ad placements, each holding a lowercase string value; constant names and
 * values differ in wording, so match logged data by the value.
 */
package skin.editor.minecraft.common.metrics

enum class AdsRewardedMetricPlacement(val value: String) {
    SKIN_REDACTOR_UNLOCK_GRADIENT_PALLETE("choose_gradient"),
    SKIN_REDACTOR_UNLOCK_BACKGROUND("unlock_background"),
    SKIN_REDACTOR_UNLOCK_FILLING("unlock_fill"),
    SKIN_REDACTOR_UNLOCK_COLOR("choose_color"),
    SKIN_REDACTOR_SAVE_TO_MY_SKIN("save_to_my_skin"),
    SKIN_REDACTOR_EXPORT_TO_MINECRAFT("import_to_minecraft"),
    SKIN_CATALOG_UNLOCK_SKIN("catalog_skin"),

}
