/*
 * Names the interstitial ad placements, each holding its lowercase string value.
 */
package skin.editor.minecraft.common.metrics

enum class AdsInterstitialMetricPlacement(val value: String) {
    MAIN_CREATE_SKIN("main_create_skin"),
    CATALOG_ITEM_CLICK("main_catalog_skin"),

}
