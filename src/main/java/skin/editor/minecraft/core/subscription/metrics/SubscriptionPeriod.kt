/*
 * Subscription periods, each with the string used as its metric value.
 */
package skin.editor.minecraft.core.subscription.metrics

enum class SubscriptionPeriod(val metricValue: String) {
    WEEK("week"),
    MONTH("month"),
    YEAR("year")
}
