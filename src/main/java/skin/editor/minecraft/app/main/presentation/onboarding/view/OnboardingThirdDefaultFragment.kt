/*
 * Shows the third onboarding screen, which offers a weekly subscription with a trial and handles
 * purchase, restore and skip actions. onViewCreated starts collecting view model state first, then
 * sets the static texts and listeners, then records the screen index and sends the impression
 * events. Each state from the view model decides the price text and what the confirm button does.
 * Success supplies a product, Error falls back to a placeholder price, and Subscribed reports
 * metrics and moves on.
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
import kotlinx.coroutines.launch
import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.core.billing.BillingProductUiModel
import skin.editor.minecraft.app.main.presentation.core.fragment.getBlinkedAnimation
import skin.editor.minecraft.app.main.presentation.core.fragment.setupSubscriptionTerms
import skin.editor.minecraft.app.main.presentation.core.fragment.showToast
import skin.editor.minecraft.app.main.presentation.onboarding.state.OnboardingThirdDefaultState
import skin.editor.minecraft.app.main.presentation.onboarding.viewmodel.OnboardingThirdDefaultViewModel
import skin.editor.minecraft.databinding.FragmentOnboardingThirdDefaultBinding
import skin.editor.minecraft.utils.AppAdjustEvent
import skin.editor.minecraft.utils.sendAdjustEvent

/**
 * With this annotation form, the generated Hilt_OnboardingThirdDefaultFragment extends
 * OnboardingThirdBaseFragment and performs injection before this class runs.
 */
@AndroidEntryPoint(OnboardingThirdBaseFragment::class)
class OnboardingThirdDefaultFragment : Hilt_OnboardingThirdDefaultFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOnboardingThirdDefaultBinding
    private val viewModel: OnboardingThirdDefaultViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingThirdDefaultBinding.inflate(inflater, container, false)
        setBannerAdsVisibility(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectViewModel()
        initScreen()
        // Stores 3 under the current-screen key, marking this screen as the onboarding position.
        preferenceManager.putInt("ONBOARDING_CURRENT_SCREEN", 3)
        sendCommonMetrics("impression")
        sendAdjustEvent(AppAdjustEvent.ONBOARDING_SHOW_THIRD_SCREEN)
    }

    private fun collectViewModel() {
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
        // never writes to a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { screenState ->
                when (screenState) {
                    is OnboardingThirdDefaultState.Pending -> Unit

                    is OnboardingThirdDefaultState.Success -> setupScreenState(screenState.weekWithTrial)

                    is OnboardingThirdDefaultState.Error -> setupScreenState()

                    is OnboardingThirdDefaultState.Subscribed -> {
                        // A subscribed state, from either a purchase or a restore, reports a
                        // weekly trial and leaves the screen.
                        sendSubscriptionMetrics("trial", "week")
                        navigateToNextScreen()
                    }
                }
            }
        }
    }

    private fun initScreen() {
        binding.titleTextView.text = getString(R.string.onboarding_3_title)

        binding.featureLayout.apply {
            feature1TextView.text = getString(R.string.onboarding_3_feature_1)
            feature2TextView.text = getString(R.string.onboarding_3_feature_2)
            feature3TextView.text = getString(R.string.onboarding_3_feature_3)
        }

        binding.blinkedBorderButtonLayout.apply {
            blinkedBorderView.startAnimation(getBlinkedAnimation())
            confirmButton.text = getString(R.string.onboarding_3_button)
        }

        binding.cancelLayout.apply {
            cancelButton.setOnClickListener {
                sendCommonMetrics("close")
                navigateToNextScreen()
            }
            restoreTextView.setOnClickListener {
                sendCommonMetrics("restore")
                // The callback only reacts to failure; a successful restore is expected to arrive
                // as a Subscribed state through uiState.
                viewModel.restorePurchase {
                    if (!it) showToast(getString(R.string.subscription_toast_restore_error))
                }
            }
        }
    }

    /**
     * The null default serves the Error state. The price text then shows the placeholder weekly
     * price, and tapping confirm shows a billing error toast instead of starting a purchase.
     */
    private fun setupScreenState(weekWithTrial: BillingProductUiModel? = null) {
        binding.priceDescriptionTextView.text = getString(
            R.string.onboarding_3_price_with_trial,
            weekWithTrial?.formattedPrice ?: getString(R.string.subscription_fake_price_week)
        )

        // Each state emission replaces the listener, so the click always uses the latest product.
        binding.blinkedBorderButtonLayout.confirmButton.setOnClickListener {
            sendCommonMetrics("click", "week")
            sendAdjustEvent(AppAdjustEvent.ONBOARDING_CLICK_SUB_BUTTON_THIRD_SCREEN)
            weekWithTrial?.let { doPurchase(it.productDetails) } ?: showToast(getString(R.string.subscription_toast_billing_error))
        }

        // Receives null when no product is loaded.
        setupSubscriptionTerms(binding.subscriptionTermsTextView, weekWithTrial?.formattedPrice)
    }

    private fun doPurchase(product: ProductDetails) {
        // requireActivity throws if the fragment is detached. A false result shows the billing
        // error toast.
        viewModel.doPurchase(requireActivity(), product) {
            if (!it) showToast(getString(R.string.subscription_toast_billing_error))
        }
    }
}
