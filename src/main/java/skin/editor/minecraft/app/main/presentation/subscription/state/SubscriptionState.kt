/*
 * Defines a closed set of subscription states, so a `when` over them can be exhaustive without an
 * else branch.
 */
package skin.editor.minecraft.app.main.presentation.subscription.state

import skin.editor.minecraft.app.main.presentation.core.billing.BillingProductUiModel

sealed class SubscriptionState {
    object Pending : SubscriptionState()

    /**
     * Only this state carries data, with one product model each for week, month and year.
     */
    data class Success(
        val week: BillingProductUiModel,
        val month: BillingProductUiModel,
        val year: BillingProductUiModel,
    ) : SubscriptionState()

    object Error : SubscriptionState()

    object Dismiss : SubscriptionState()
}
