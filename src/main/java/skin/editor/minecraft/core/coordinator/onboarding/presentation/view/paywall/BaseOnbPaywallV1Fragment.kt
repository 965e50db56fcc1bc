/*
 * Drives a paywall with a yearly card, a weekly card and a free-trial switch, on top of
 * BaseOnbPaywallFragment. collectViewModel passes each Success or Error state to setupScreenState,
 * which first draws the trial-off layout and then wires the switch. Toggling the switch swaps
 * between setupEnableTrialState and setupDisableTrialState. Each of those calls the yearly or
 * weekly choose-state method, which highlights one card, rewrites the terms text and rebinds the
 * confirm button to buy that card's product. The two private fields carry the current trial and
 * period choice between these listeners and are read when the button is clicked.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.view.paywall

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.coordinator.onboarding.presentation.state.OnbPaywallV1State
import skin.editor.minecraft.core.coordinator.onboarding.presentation.viewmodel.BaseOnbPaywallV1ViewModel
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.databinding.ItemOnbPaywallV1PriceWeeklyBinding
import skin.editor.minecraft.core.databinding.ItemOnbPaywallV1PriceYearlyBinding
import skin.editor.minecraft.core.databinding.ItemOnbPaywallV1TrialSwitcherBinding
import skin.editor.minecraft.core.extensions.setupSubscriptionTerms
import skin.editor.minecraft.core.extensions.showToast
import skin.editor.minecraft.core.subscription.metrics.SubscriptionPeriod
import skin.editor.minecraft.core.subscription.metrics.SubscriptionTrial
import skin.editor.minecraft.core.subscription.model.BillingProductUiModel

abstract class BaseOnbPaywallV1Fragment(
    contentLayoutId: Int
) : BaseOnbPaywallFragment(contentLayoutId) {

    /**
     * Changed only by the switch listener and read at click time to tell doPurchase whether a
     * trial was chosen.
     */
    private var subTrialSelected = SubscriptionTrial.NO_TRIAL
    /**
     * Starts at YEAR, so the first render highlights the yearly card. Each choose-state method
     * overwrites it, and setupDisableTrialState reads it to restore the previously chosen card.
     */
    private var subItemSelected = SubscriptionPeriod.YEAR

    protected abstract val itemSwitcherLayout: ItemOnbPaywallV1TrialSwitcherBinding
    protected abstract val itemYearlyLayout: ItemOnbPaywallV1PriceYearlyBinding
    protected abstract val itemWeeklyLayout: ItemOnbPaywallV1PriceWeeklyBinding
    protected abstract override val args: Args
    protected abstract override val viewModel: BaseOnbPaywallV1ViewModel

    override fun collectViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                // Pending leaves the views as they are. Error draws the same layout as Success but
                // with null products, so every price falls back to a sub_fake_* string and the
                // confirm button shows a billing error toast.
                when (it) {
                    is OnbPaywallV1State.Pending -> Unit
                    is OnbPaywallV1State.Success -> setupScreenState(it)
                    is OnbPaywallV1State.Error -> setupScreenState(null)
                    is OnbPaywallV1State.Subscribed -> navigateToNextScreen()
                }
            }
        }
    }

    protected fun setupScreenState(state: OnbPaywallV1State.Success?) {
        // Draws the trial-off layout first. The listener below captures this state, so later
        // toggles reuse the same products.
        setupDisableTrialState(state?.yearWithoutTrial, state?.weekWithoutTrial)
        itemSwitcherLayout.enableTrialSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                subTrialSelected = SubscriptionTrial.TRIAL
                // With the trial on, only the weekly-with-trial product is offered.
                setupEnableTrialState(state?.weekWithTrial)
            } else {
                subTrialSelected = SubscriptionTrial.NO_TRIAL
                setupDisableTrialState(state?.yearWithoutTrial, state?.weekWithoutTrial)
            }
        }
        // Setup yearly price title with text
        itemYearlyLayout.yearlyPriceTextView.text =
            getString(
                R.string.onb_paywall_v1_price_just_per_year,
                state?.yearWithoutTrial?.formattedPrice ?: getString(R.string.sub_fake_price_year)
            )
        // Setup yearly price discount
        itemYearlyLayout.weeklyPriceTextView.text =
            getString(
                R.string.onb_paywall_v1_price,
                state?.yearWithoutTrial?.discountInCurrency
                    ?: getString(R.string.sub_fake_discount_year_currency)
            )
    }

    // Called when the free trial switcher is off
    private fun setupDisableTrialState(
        yearlyModel: BillingProductUiModel?,
        weeklyModel: BillingProductUiModel?
    ) {
        // Re-selects the card chosen before. Enabling the trial forces WEEK, so turning it off
        // with the switch lands on weekly. Tapping the yearly card first sets YEAR, so that path
        // lands on yearly.
        when (subItemSelected) {
            SubscriptionPeriod.YEAR -> setupYearlyItemChooseState(yearlyModel, false)
            SubscriptionPeriod.WEEK -> setupWeeklyItemChooseState(weeklyModel, false)
            else -> {}
        }

        itemSwitcherLayout.backgroundView.setBackgroundDrawable(
            R.drawable.bg_onb_paywall_v_1_price_item_disable
        )
        itemSwitcherLayout.descTextView.setText(R.string.onb_paywall_v1_enable_free_trial)
        // Click listeners on items that user can choose
        itemYearlyLayout.root.setOnClickListener { setupYearlyItemChooseState(yearlyModel, false) }
        itemWeeklyLayout.root.setOnClickListener { setupWeeklyItemChooseState(weeklyModel, false) }
        itemWeeklyLayout.descTextView.setText(R.string.onb_paywall_v1_weekly_access)
        itemWeeklyLayout.weeklyPriceTextView.text =
            getString(
                R.string.onb_paywall_v1_price,
                weeklyModel?.formattedPrice ?: getString(R.string.sub_fake_price_week)
            )
        confirmButton.setText(args.screen.buttonTextTrialDisabled)
    }

    private fun setupEnableTrialState(weeklyModel: BillingProductUiModel?) {
        setupWeeklyItemChooseState(weeklyModel, true)

        itemSwitcherLayout.backgroundView.setBackgroundDrawable(
            R.drawable.bg_onb_paywall_v_1_price_item_switcher_enable
        )
        itemSwitcherLayout.descTextView.setText(R.string.onb_paywall_v1_free_trial_enabled)

        // Sets YEAR before unchecking the switch, so the switch listener's call to
        // setupDisableTrialState picks the yearly card rather than weekly.
        itemYearlyLayout.root.setOnClickListener {
            subItemSelected = SubscriptionPeriod.YEAR
            itemSwitcherLayout.enableTrialSwitch.isChecked = false
        }
        itemWeeklyLayout.root.setOnClickListener {
            // Disable because weekly currently selected
        }
        itemWeeklyLayout.descTextView.setText(R.string.onb_paywall_v1_3_day_free_trial)
        itemWeeklyLayout.weeklyPriceTextView.text =
            getString(
                R.string.onb_paywall_v1_price_then,
                weeklyModel?.formattedPrice ?: getString(R.string.sub_fake_price_week)
            )
        confirmButton.setText(args.screen.buttonTextTrialEnabled)
    }

    private fun setupYearlyItemChooseState(model: BillingProductUiModel?, withTrial: Boolean) {
        subItemSelected = SubscriptionPeriod.YEAR
        itemYearlyLayout.backgroundView.setBackgroundDrawable(
            R.drawable.bg_onb_paywall_v_1_price_item_enable
        )
        itemWeeklyLayout.backgroundView.setBackgroundDrawable(
            R.drawable.bg_onb_paywall_v_1_price_item_disable
        )
        subscriptionTermsTextView.setupSubscriptionTerms(
            price = model?.formattedPrice ?: getString(R.string.sub_fake_price_year),
            withTrial = withTrial
        )
        // The listener is rebound on each selection, so the button buys the product of the most
        // recently highlighted card.
        confirmButton.setOnClickListener {
            sendCommonMetrics("click", subItemSelected.metricValue)
            sendAdjustPaywallScreenSubButtonClicked()
            // A null model, from the Error state or a missing product, shows a toast instead of
            // starting a purchase.
            if (model != null) {
                doPurchase(model.productDetails, subTrialSelected, subItemSelected)
            } else {
                showToast(getString(R.string.toast_billing_error))
            }
        }
    }

    private fun setupWeeklyItemChooseState(model: BillingProductUiModel?, withTrial: Boolean) {
        subItemSelected = SubscriptionPeriod.WEEK
        itemYearlyLayout.backgroundView.setBackgroundDrawable(
            R.drawable.bg_onb_paywall_v_1_price_item_disable
        )
        itemWeeklyLayout.backgroundView.setBackgroundDrawable(
            R.drawable.bg_onb_paywall_v_1_price_item_enable
        )
        subscriptionTermsTextView.setupSubscriptionTerms(
            price = model?.formattedPrice ?: getString(R.string.sub_fake_price_week),
            withTrial = withTrial
        )
        // Same purchase flow as the yearly card. Here model may be the weekly trial product or the
        // weekly no-trial product, depending on which state method called this.
        confirmButton.setOnClickListener {
            sendCommonMetrics("click", subItemSelected.metricValue)
            sendAdjustPaywallScreenSubButtonClicked()
            if (model != null) {
                doPurchase(model.productDetails, subTrialSelected, subItemSelected)
            } else {
                showToast(getString(R.string.toast_billing_error))
            }
        }
    }

    /**
     * Narrows screen to PaywallV1Base, which supplies the trial-enabled and trial-disabled confirm
     * button texts.
     */
    interface Args : BaseOnbPaywallFragment.Args {
        override val screen: OnboardingScreenRes.PaywallV1Base
    }

}
