/*
 * Hilt-injected ViewModel for the legacy onboarding paywall. It passes the subscription manager to
 * its base class and names the weekly trial product that this paywall offers, returning the same
 * enum constant on every access.
 */
package skin.editor.minecraft.common.coordinator.onboarding

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl
import skin.editor.minecraft.core.coordinator.onboarding.presentation.viewmodel.BaseOnbPaywallLegacyViewModel
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.subscription.billing.BillingAvailableProduct

@HiltViewModel
class OnbPaywallLegacyViewModel @Inject constructor(
    subscriptionManager: SubscriptionManager
) : BaseOnbPaywallLegacyViewModel(subscriptionManager) {

    override val weekWithTrialProduct: BillingAvailableProduct
        get() = BillingAvailableProductImpl.WEEK_WITH_TRIAL

}
