/*
 * Builds the third onboarding screen's subscription offer, with a yearly row, a weekly row, a
 * free-trial switch and a confirm button, and starts the purchase or restore through the view
 * model. The view model's states drive everything: Success fills the rows with billing prices,
 * Error fills them with resource strings, and Subscribed records metrics and moves on. Selection
 * lives in subItemSelected, and the chosen plan decides which listener is on the confirm button.
 * Because the row, switch and button listeners are replaced on every state change, only the most
 * recently installed one acts.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.core.billing.BillingProductUiModel
import skin.editor.minecraft.app.main.presentation.core.fragment.showToast
import skin.editor.minecraft.app.main.presentation.onboarding.state.OnboardingThirdVariantCState
import skin.editor.minecraft.app.main.presentation.onboarding.viewmodel.OnboardingThirdVariantCViewModel
import skin.editor.minecraft.databinding.FragmentOnboardingThirdVariantCBinding
import skin.editor.minecraft.utils.AppAdjustEvent
import skin.editor.minecraft.utils.sendAdjustEvent

@AndroidEntryPoint(OnboardingThirdBaseFragment::class)
class OnboardingThirdVariantCFragment: Hilt_OnboardingThirdVariantCFragment() {

    private val viewModel: OnboardingThirdVariantCViewModel by viewModels()

    /**
     * Set in onCreateView, so every method that touches views must run after it, which
     * onViewCreated ensures.
     */
    private lateinit var binding: FragmentOnboardingThirdVariantCBinding

    /**
     * Empty until the first confirm click, then "year" or "week"; a Subscribed state reports
     * whichever was clicked last.
     */
    private var subButtonClicked: String = ""
    /**
     * Toggled between "trial" and "no_trial" only by the switch listener, so it matches the switch
     * position at the time of the Subscribed metrics.
     */
    private var subTrialSelected: String = "no_trial"

    /**
     * Remembered across state refreshes so that setupDisableTrialState can restore the same
     * highlighted row instead of always resetting to yearly.
     */
    private var subItemSelected: SubItem = SubItem.YEAR

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingThirdVariantCBinding.inflate(inflater, container, false)
        setBannerAdsVisibility(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectViewModel()
        initScreen()
        // Stores 3 as the current onboarding screen in preferences.
        preferenceManager.putInt("ONBOARDING_CURRENT_SCREEN", 3)
        sendCommonMetrics("impression")
        sendAdjustEvent(AppAdjustEvent.ONBOARDING_SHOW_THIRD_SCREEN)
    }

    private fun collectViewModel() {
        // The collector is tied to the view lifecycle, so it stops when the view is destroyed and
        // cannot touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                when (it) {
                    is OnboardingThirdVariantCState.Success -> {
                        setupScreenState(it)
                    }
                    is OnboardingThirdVariantCState.Error -> {
                        // A null state makes every price lookup fall back to its resource string;
                        // confirm clicks then show the billing error toast because each model is
                        // null.
                        setupScreenState(null)
                    }
                    is OnboardingThirdVariantCState.Subscribed -> {
                        sendSubscriptionMetrics(subTrialSelected, subButtonClicked)
                        navigateToNextScreen()
                    }

                    is OnboardingThirdVariantCState.Pending -> Unit
                }
            }
        }
    }

    private fun initScreen() = with(binding) {

        titleTextView.setText(R.string.onboarding_3_variant_c_title)
        titleSecondTextView.setText(R.string.onboarding_3_variant_c_title_second)

        featureLayout.apply {
            feature1TextView.setText(R.string.onboarding_3_feature_1)
            feature2TextView.setText(R.string.onboarding_3_feature_2)
            feature3TextView.setText(R.string.onboarding_3_feature_3)
        }

        cancelButton.setOnClickListener {
            sendCommonMetrics("close")
            navigateToNextScreen()
        }

        restoreTextView.setOnClickListener {
            sendCommonMetrics("restore")
            // Only a false result is handled here; a true result gets no extra action in this
            // callback.
            viewModel.restorePurchase {
                if (it.not()) {
                    val text = this@OnboardingThirdVariantCFragment.getString(R.string.subscription_toast_restore_error)
                    showToast(text)
                }
            }
        }
    }

    /**
     * Installs a new switch listener on each call, so the listener always uses the latest prices.
     * The initial layout is the no-trial one with whichever row was last selected.
     */
    private fun setupScreenState(state: OnboardingThirdVariantCState.Success?) = with(binding) {

        setupDisableTrialState(state?.yearWithoutTrial, state?.weekWithoutTrial)

        itemSwitcherLayout.enableTrialSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                subTrialSelected = "trial"
                setupEnableTrialState(state?.weekWithTrial)
            } else {
                subTrialSelected = "no_trial"
                setupDisableTrialState(state?.yearWithoutTrial, state?.weekWithoutTrial)
            }
        }

        // The yearly row shows the yearly product's price and, below it, that product's
        // discountInCurrency, each with its own resource fallback.
        itemYearlyLayout.yearlyPriceTextView.text = this@OnboardingThirdVariantCFragment.getString(
            R.string.onboarding_3_variant_c_yearly_price,
            state?.yearWithoutTrial?.formattedPrice ?: this@OnboardingThirdVariantCFragment.getString(R.string.subscription_fake_price_year)
        )

        itemYearlyLayout.weeklyPriceTextView.text = this@OnboardingThirdVariantCFragment.getString(
            R.string.subscription_price_default,
            state?.yearWithoutTrial?.discountInCurrency ?: this@OnboardingThirdVariantCFragment.getString(R.string.subscription_fake_discount_year_currency)
        )
    }

    /**
     * Restores the previous selection first, then rebinds both rows so tapping either one selects
     * it and rewires the confirm button to that row's model.
     */
    private fun setupDisableTrialState(
        yearlyModel: BillingProductUiModel?,
        weeklyModel: BillingProductUiModel?
    ) = with(binding) {

        // Example: if the user picked weekly and a new Success state arrives, subItemSelected is
        // WEEK, so the weekly row stays highlighted and confirm buys the weekly product without a
        // trial.
        when(subItemSelected) {
            SubItem.YEAR -> setupYearlyItemChooseState(yearlyModel)
            SubItem.WEEK -> setupWeeklyItemChooseState(weeklyModel)
            else -> Unit
        }

        itemYearlyLayout.root.setOnClickListener {
            setupYearlyItemChooseState(yearlyModel)
        }

        itemWeeklyLayout.root.setOnClickListener {
            setupWeeklyItemChooseState(weeklyModel)
        }

        itemSwitcherLayout.backgroundView.background = ContextCompat.getDrawable(
            this@OnboardingThirdVariantCFragment.requireContext(),
            R.drawable.onboarding_3_variant_c_item_disable_bg
        )

        itemSwitcherLayout.descriptionTextView.setText(R.string.onboarding_3_variant_c_enable_free_trial)
        itemWeeklyLayout.descriptionTextView.setText(R.string.onboarding_3_variant_c_weekly_access)

        itemWeeklyLayout.weeklyPriceTextView.text = this@OnboardingThirdVariantCFragment.getString(
            R.string.subscription_price_default,
            weeklyModel?.formattedPrice ?: this@OnboardingThirdVariantCFragment.getString(R.string.subscription_fake_price_week)
        )

        confirmButton.setText(R.string.subscription_button_continue)
        bottomFeatureTextView.setText(R.string.onboarding_3_variant_c_cancel_anytime)
        bottomFeatureTextView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this@OnboardingThirdVariantCFragment.requireContext(), R.drawable.icon_onboarding_clock), null, null, null
        )
    }

    /**
     * Highlights the yearly row, dims the weekly one and replaces the confirm listener, so confirm
     * buys the model passed here.
     */
    private fun setupYearlyItemChooseState(model: BillingProductUiModel?) = with(binding) {
        subItemSelected =  SubItem.YEAR
        itemYearlyLayout.backgroundView.background = ContextCompat.getDrawable(
            this@OnboardingThirdVariantCFragment.requireContext(),
            R.drawable.onboarding_3_variant_c_item_enable_bg_filled
        )
        itemWeeklyLayout.backgroundView.background = ContextCompat.getDrawable(
            this@OnboardingThirdVariantCFragment.requireContext(),
            R.drawable.onboarding_3_variant_c_item_disable_bg
        )

        // Metrics and the Adjust event are sent before the null check, so a click is counted even
        // when no product is available.
        confirmButton.setOnClickListener {
            subButtonClicked = "year"
            sendCommonMetrics("click", "year")
            sendAdjustEvent(AppAdjustEvent.ONBOARDING_CLICK_SUB_BUTTON_THIRD_SCREEN)

            if (model != null) {
                doPurchase(model.productDetails)
            } else {
                val text = this@OnboardingThirdVariantCFragment.getString(R.string.subscription_toast_billing_error)
                showToast(text)
            }
        }
    }

    /**
     * Mirror of the yearly version: highlights weekly, dims yearly and points confirm at the given
     * weekly model.
     */
    private fun setupWeeklyItemChooseState(model: BillingProductUiModel?) = with(binding) {
        subItemSelected =  SubItem.WEEK
        itemYearlyLayout.backgroundView.background = ContextCompat.getDrawable(
            this@OnboardingThirdVariantCFragment.requireContext(),
            R.drawable.onboarding_3_variant_c_item_disable_bg
        )
        itemWeeklyLayout.backgroundView.background = ContextCompat.getDrawable(
            this@OnboardingThirdVariantCFragment.requireContext(),
            R.drawable.onboarding_3_variant_c_item_enable_bg_filled
        )

        confirmButton.setOnClickListener {
            subButtonClicked = "week"
            sendCommonMetrics("click", "week")
            sendAdjustEvent(AppAdjustEvent.ONBOARDING_CLICK_SUB_BUTTON_THIRD_SCREEN)

            if (model != null) {
                doPurchase(model.productDetails)
            } else {
                val text = this@OnboardingThirdVariantCFragment.getString(R.string.subscription_toast_billing_error)
                showToast(text)
            }
        }
    }

    /**
     * Turning the trial on always selects the weekly row with the trial product, since only weekly
     * is offered with a trial here.
     */
    private fun setupEnableTrialState(weeklyModel: BillingProductUiModel?) = with(binding) {
        setupWeeklyItemChooseState(weeklyModel)
        itemSwitcherLayout.backgroundView.background = ContextCompat.getDrawable(
            this@OnboardingThirdVariantCFragment.requireContext(),
            R.drawable.onboarding_3_variant_c_item_enable_bg
        )

        itemSwitcherLayout.descriptionTextView.setText(R.string.onboarding_3_variant_c_free_trial_enabled)

        itemWeeklyLayout.descriptionTextView.setText(R.string.onboarding_3_variant_c_3_day_free_trial)
        itemWeeklyLayout.weeklyPriceTextView.text = this@OnboardingThirdVariantCFragment.getString(
            R.string.onboarding_3_variant_c_price_per_week,
            weeklyModel?.formattedPrice ?: this@OnboardingThirdVariantCFragment.getString(R.string.subscription_fake_price_week)
        )

        // Trace: trial on, user taps yearly. subItemSelected becomes YEAR, then unchecking fires
        // the switch listener, which sets "no_trial" and calls setupDisableTrialState. Its when
        // branch then selects yearly. Setting YEAR first is what makes that last step pick the
        // yearly row.
        itemYearlyLayout.root.setOnClickListener {
            subItemSelected =  SubItem.YEAR
            itemSwitcherLayout.enableTrialSwitch.isChecked = false
        }
        // Button and footer texts are swapped back by setupDisableTrialState when the trial is
        // turned off.
        confirmButton.setText(R.string.subscription_button_free)

        bottomFeatureTextView.setText(R.string.onboarding_3_variant_c_no_payment_now)
        bottomFeatureTextView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this@OnboardingThirdVariantCFragment.requireContext(), R.drawable.icon_onboarding_checkmark_shield), null, null, null
        )
    }

    private fun doPurchase(product: ProductDetails) {
        // requireActivity throws if the fragment is detached. The host activity is passed because
        // launching a Play Billing flow needs an Activity.
        val activity = requireActivity()
        viewModel.doPurchase(activity, product) {
            // Only failure is surfaced here; success arrives as a Subscribed state through
            // collectViewModel.
            if (it.not()) {
                val text = this@OnboardingThirdVariantCFragment.getString(R.string.subscription_toast_billing_error)
                showToast(text)
            }
        }
    }
}
