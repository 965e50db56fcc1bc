/*
 * Names the subscription metric placements, each holding the lowercase string value for it.
 */
package skin.editor.minecraft.common.metrics

enum class AppSubscriptionMetricPlacement(val value: String) {
    ICON_PREMIUM("icon_premium"),
    CATALOG_UNLOCK_ITEM("catalog_unlock_item"),
    WINDOW_CONTENT_LIMITED("window_content_limited"),
}
