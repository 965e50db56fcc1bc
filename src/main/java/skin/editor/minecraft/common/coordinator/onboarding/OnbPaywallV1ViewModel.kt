/*
 * Hilt-injected ViewModel for the V1 onboarding paywall, built on BaseOnbPaywallV1ViewModel with
 * the injected subscription manager.
 */
package skin.editor.minecraft.common.coordinator.onboarding

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl
import skin.editor.minecraft.core.coordinator.onboarding.presentation.viewmodel.BaseOnbPaywallV1ViewModel
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.subscription.billing.BillingAvailableProduct

@HiltViewModel
class OnbPaywallV1ViewModel @Inject constructor(
    subscriptionManager: SubscriptionManager
) : BaseOnbPaywallV1ViewModel(subscriptionManager) {

    /**
     * Each getter maps one paywall option to a fixed BillingAvailableProductImpl constant: weekly
     * with trial, weekly without trial, and yearly without trial.
     */
    override val weekWithTrialProduct: BillingAvailableProduct
        get() = BillingAvailableProductImpl.WEEK_WITH_TRIAL
    override val weekWithoutTrialProduct: BillingAvailableProduct
        get() = BillingAvailableProductImpl.WEEK_WITHOUT_TRIAL
    override val yearWithoutTrialProduct: BillingAvailableProduct
        get() = BillingAvailableProductImpl.YEAR_WITHOUT_TRIAL

}
