/*
 * Gives the base subscription view model the three trial products used for week, month and year,
 * while the SubscriptionManager injected by Hilt passes straight to the base. Each getter returns
 * a fixed enum constant, so the mapping from plan to product is changed only here.
 */
package skin.editor.minecraft.common.subscription.presentation

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.subscription.billing.BillingAvailableProduct
import skin.editor.minecraft.core.subscription.presentation.BaseSubscriptionActivityViewModel

@HiltViewModel
class SubscriptionViewModel @Inject constructor(subscriptionManager: SubscriptionManager) :
    BaseSubscriptionActivityViewModel(
        subscriptionManager,
    ) {

    override val weekWithTrialProduct: BillingAvailableProduct get() = BillingAvailableProductImpl.WEEK_WITH_TRIAL

    override val monthWithTrialProduct: BillingAvailableProduct get() = BillingAvailableProductImpl.MONTH_WITH_TRIAL

    override val yearWithTrialProduct: BillingAvailableProduct get() = BillingAvailableProductImpl.YEAR_WITH_TRIAL

}
