/*
 * Holds the trial kind, period and placement text for a subscription metric.
 */
package skin.editor.minecraft.core.subscription.metrics

data class SubscriptionMetricModel(
    val trial: SubscriptionTrial,
    val period: SubscriptionPeriod,
    val placement: String
)
