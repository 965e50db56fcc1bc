/*
 * Trial or no trial, each with the string used as its metric value.
 */
package skin.editor.minecraft.core.subscription.metrics

enum class SubscriptionTrial(val metricValue: String) {

    TRIAL("trial"),
    NO_TRIAL("no_trial")

}
