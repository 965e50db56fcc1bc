/*
 * Shows the third onboarding screen: a weekly subscription offer with a switch that chooses
 * between a plan with a free trial and one without. The view model's uiState drives the screen. A
 * Success state supplies the two billing products, an Error state leaves them null so placeholder
 * prices appear, and a Subscribed state reports the purchase and moves on. The arguments decide
 * whether the left or the right switcher layout is used. Flipping the switch rewires the price
 * text and the confirm button to the matching product, and writes subTrialSelected, which is read
 * when the subscription is reported.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.core.billing.BillingProductUiModel
import skin.editor.minecraft.app.main.presentation.core.fragment.BaseScreenArgs
import skin.editor.minecraft.app.main.presentation.core.fragment.getBlinkedAnimation
import skin.editor.minecraft.app.main.presentation.core.fragment.showToast
import skin.editor.minecraft.app.main.presentation.core.fragment.showUrlInfo
import skin.editor.minecraft.app.main.presentation.onboarding.state.OnboardingThirdSwitcherState
import skin.editor.minecraft.app.main.presentation.onboarding.viewmodel.OnboardingThirdSwitcherViewModel
import skin.editor.minecraft.databinding.FragmentOnboardingThirdSwitcherBinding
import skin.editor.minecraft.utils.AppAdjustEvent
import skin.editor.minecraft.utils.sendAdjustEvent

/**
 * The suppression covers the untyped getParcelable call used below API 33.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint(OnboardingThirdBaseFragment::class)
class OnboardingThirdSwitcherFragment : Hilt_OnboardingThirdSwitcherFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOnboardingThirdSwitcherBinding
    private val viewModel: OnboardingThirdSwitcherViewModel by viewModels()
    /**
     * Holds "trial" or "no_trial" to match the switch, and is sent as the trial value of the
     * subscription metric. It returns to "no_trial" whenever a state is applied, because the
     * switch is forced off then.
     */
    var subTrialSelected = "no_trial"

    companion object {
        /**
         * Packs the layout choice under the same key that screenArgs reads. A fragment built
         * without this factory lacks that key and fails on the first read of screenArgs.
         */
        fun newInstance(isSwitcherLeft: Boolean) = OnboardingThirdSwitcherFragment().apply {
            arguments = bundleOf(
                "fragment_base_screen_args" to OnboardingThirdSwitcherScreenArgs(
                    isSwitcherLeft
                )
            )
        }
    }

    /**
     * Resolved lazily on first use, which happens in setupScreenState, so the arguments are read
     * only once a state arrives. Both branches throw IllegalStateException when the key is absent
     * or holds another type.
     */
    private val screenArgs: OnboardingThirdSwitcherScreenArgs by lazy {
        // The class-checked overload exists only from API 33. Older releases use the untyped call
        // and a safe cast, so a type mismatch ends in the same exception.
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable(
                "fragment_base_screen_args",
                OnboardingThirdSwitcherScreenArgs::class.java
            ) ?: throw IllegalStateException("Screen args don't exist")
        } else {
            requireArguments().getParcelable<Parcelable>("fragment_base_screen_args")
                as? OnboardingThirdSwitcherScreenArgs
                ?: throw IllegalStateException("Screen args don't exist")
        }
    }

    @Parcelize
    class OnboardingThirdSwitcherScreenArgs(
        val isSwitcherLeft: Boolean
    ) : BaseScreenArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOnboardingThirdSwitcherBinding.inflate(inflater, container, false)
        setBannerAdsVisibility(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts before initScreen. Order does not matter between them, since
        // initScreen only animates blinkedBorderView while setupScreenState sets confirmButton and
        // the switcher layouts.
        observeViewModel()
        initScreen()
        // Saves 3 under this key as soon as the view exists, before the user closes or buys
        // anything.
        preferenceManager.putInt("ONBOARDING_CURRENT_SCREEN", 3)
        sendCommonMetrics("impression")
        sendAdjustEvent(AppAdjustEvent.ONBOARDING_SHOW_THIRD_SCREEN)
    }

    private fun observeViewModel() {
        // The coroutine is bound to the view lifecycle, so collection ends when the view is
        // destroyed. A new view starts it again and re-applies the state emitted then.
        viewLifecycleOwner.lifecycleScope.launch {
            // Pending is ignored. Until Success or Error arrives, the confirm button has no click
            // listener.
            viewModel.uiState.collect { state ->
                when (state) {
                    is OnboardingThirdSwitcherState.Pending -> {
                    }
                    is OnboardingThirdSwitcherState.Success -> {
                        setupScreenState(state)
                    }
                    is OnboardingThirdSwitcherState.Error -> {
                        // Passing null keeps the screen usable. Prices fall back to the
                        // placeholder week price, and pressing confirm shows the billing error
                        // toast instead of purchasing.
                        setupScreenState(null)
                    }
                    is OnboardingThirdSwitcherState.Subscribed -> {
                        // The trial value is whatever the switch last set. The period is passed as
                        // "week" in every case.
                        sendSubscriptionMetrics(subTrialSelected, "week")
                        navigateToNextScreen()
                    }
                }
            }
        }
    }

    private fun initScreen() {
        binding.apply {
            titleTextView.text = getString(R.string.onboarding_3_title)

            featureLayout.apply {
                feature1TextView.text = getString(R.string.onboarding_3_feature_1)
                feature2TextView.text = getString(R.string.onboarding_3_feature_2)
                feature3TextView.text = getString(R.string.onboarding_3_feature_3)
            }

            // Closing reports "close" and leaves through the same navigation as a completed
            // subscription.
            cancelButton.setOnClickListener {
                sendCommonMetrics("close")
                navigateToNextScreen()
            }

            eulaTextView.setOnClickListener {
                showUrlInfo(
                    getString(R.string.subscription_eula_link)
                )
            }

            privacyPolicyTextView.setOnClickListener {
                showUrlInfo(
                    getString(R.string.subscription_privacy_policy_link)
                )
            }

            restoreTextView.setOnClickListener {
                sendCommonMetrics("restore")
                // Only failure gets feedback here; a successful restore shows nothing from this
                // callback.
                viewModel.restorePurchase { isSuccess ->
                    if (!isSuccess) {
                        showToast(
                            getString(R.string.subscription_toast_restore_error)
                        )
                    }
                }
            }

            blinkedBorderButtonLayout.apply {
                // The blinking border starts once per view, whatever the billing state.
                blinkedBorderView.startAnimation(getBlinkedAnimation())
            }
        }
    }

    private fun setupScreenState(successState: OnboardingThirdSwitcherState.Success?) {
        // Applied first so the no-trial price and button are set even when the switch is already
        // off. Setting isChecked to false below fires the listener only if the value changes.
        // Example: on a first Success with the switch off, no callback runs and this line does the
        // setup. If the user turned the switch on and a new state then arrives, the reset fires
        // the off branch, which calls this again.
        setupDisableTrialState(successState?.weekWithoutTrial)

        // Both branches are the same apart from which layout is shown and which is hidden. A
        // change to one must be mirrored in the other.
        if (screenArgs.isSwitcherLeft) {
            binding.switcherLeftLayout.apply {
                root.visibility = View.VISIBLE
                binding.switcherRightLayout.root.visibility = View.GONE

                // The lambda captures this successState, so later toggles use the products from
                // the state applied last.
                this.enableTrialSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        subTrialSelected = "trial"
                        binding.switcherLeftLayout.enableTrialTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.onboarding_base
                            )
                        )
                        binding.switcherLeftLayout.enableTrialTextView.text =
                            getString(R.string.onboarding_3_switcher_free_trial_enabled)
                        // With a null state, the trial price also falls back to the placeholder,
                        // and confirm shows the error toast.
                        setupEnableTrialState(successState?.weekWithTrial)
                    } else {
                        subTrialSelected = "no_trial"
                        binding.switcherLeftLayout.enableTrialTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.subscription_switch_base
                            )
                        )
                        binding.switcherLeftLayout.enableTrialTextView.text =
                            getString(R.string.onboarding_3_switcher_enable_free_trial)
                        setupDisableTrialState(successState?.weekWithoutTrial)
                    }
                }

                this.enableTrialTextView.text =
                    getString(R.string.onboarding_3_switcher_enable_free_trial)
                // The listener is set before this reset, so a switch that was on runs the off
                // branch and restores "no_trial", the colour and the text. The text line above
                // covers the switch that was already off.
                this.enableTrialSwitch.isChecked = false
            }
        } else {
            binding.switcherRightLayout.apply {
                root.visibility = View.VISIBLE
                binding.switcherLeftLayout.root.visibility = View.GONE

                this.enableTrialSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        subTrialSelected = "trial"
                        binding.switcherRightLayout.enableTrialTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.onboarding_base
                            )
                        )
                        binding.switcherRightLayout.enableTrialTextView.text =
                            getString(R.string.onboarding_3_switcher_free_trial_enabled)
                        setupEnableTrialState(successState?.weekWithTrial)
                    } else {
                        subTrialSelected = "no_trial"
                        binding.switcherRightLayout.enableTrialTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.subscription_switch_base
                            )
                        )
                        binding.switcherRightLayout.enableTrialTextView.text =
                            getString(R.string.onboarding_3_switcher_enable_free_trial)
                        setupDisableTrialState(successState?.weekWithoutTrial)
                    }
                }

                this.enableTrialTextView.text =
                    getString(R.string.onboarding_3_switcher_enable_free_trial)
                // Same reset as the left layout, with the same reliance on the listener being set
                // first.
                this.enableTrialSwitch.isChecked = false
            }
        }
    }

    /**
     * Each call replaces the confirm listener, so pressing confirm buys whichever plan was applied
     * last.
     */
    private fun setupDisableTrialState(
        billingProductUiModel: BillingProductUiModel? = null
    ) {
        binding.apply {
            priceDescriptionTextView.text =
                getString(
                    R.string.onboarding_3_switcher_price_without_trial,
                    (billingProductUiModel?.formattedPrice ?: getString(R.string.subscription_fake_price_week))
                )

            blinkedBorderButtonLayout.apply {
                confirmButton.text = getString(R.string.subscription_button_continue)
                // The product is captured when the listener is set. A null capture makes the click
                // show the billing error toast instead of starting a purchase.
                confirmButton.setOnClickListener {
                    // The click metric and event fire before the null check, so they are sent even
                    // when no purchase can start.
                    sendCommonMetrics("click", "week")
                    sendAdjustEvent(AppAdjustEvent.ONBOARDING_CLICK_SUB_BUTTON_THIRD_SCREEN)
                    if (billingProductUiModel != null) {
                        doPurchase(billingProductUiModel.productDetails)
                    } else {
                        showToast(
                            getString(R.string.subscription_toast_billing_error)
                        )
                    }
                }
            }
        }
    }

    /**
     * Mirrors setupDisableTrialState, with the trial price string and the free button label. Both
     * set the same confirm button, so whichever ran last decides what is bought.
     */
    private fun setupEnableTrialState(
        billingProductUiModel: BillingProductUiModel? = null
    ) {
        binding.apply {
            priceDescriptionTextView.text =
                getString(
                    R.string.onboarding_3_price_with_trial,
                    (billingProductUiModel?.formattedPrice ?: getString(R.string.subscription_fake_price_week))
                )

            blinkedBorderButtonLayout.apply {
                confirmButton.text = getString(R.string.subscription_button_free)
                confirmButton.setOnClickListener {
                    sendCommonMetrics("click", "week")
                    sendAdjustEvent(AppAdjustEvent.ONBOARDING_CLICK_SUB_BUTTON_THIRD_SCREEN)
                    if (billingProductUiModel != null) {
                        doPurchase(billingProductUiModel.productDetails)
                    } else {
                        showToast(
                            getString(R.string.subscription_toast_billing_error)
                        )
                    }
                }
            }
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached. The callers
     * are click listeners on this fragment's own views.
     */
    private fun doPurchase(
        productDetails: ProductDetails
    ) = viewModel.doPurchase(requireActivity(), productDetails) { isSuccess ->
        if (!isSuccess) {
            showToast(
                getString(R.string.subscription_toast_billing_error)
            )
        }
    }
}
