/*
 * Adapts the legacy onboarding paywall layout to the view slots the shared paywall base class
 * expects, then drives the screen from the view model's state flow. Collection runs in
 * collectViewModel on the view lifecycle scope. Success and Error both go through
 * setupScreenState, which fills the price text, the subscription terms and the confirm click,
 * while Subscribed moves on to the next screen. Price and button texts come from the screen
 * resource carried in Args.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.view.paywall

import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.coordinator.onboarding.presentation.state.OnbPaywallLegacyState
import skin.editor.minecraft.core.coordinator.onboarding.presentation.viewmodel.BaseOnbPaywallLegacyViewModel
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.customview.BlinkedView
import skin.editor.minecraft.core.databinding.FragmentOnbPaywallLegacyBinding
import skin.editor.minecraft.core.extensions.showToast
import skin.editor.minecraft.core.extensions.setupSubscriptionTerms
import skin.editor.minecraft.core.subscription.metrics.SubscriptionPeriod
import skin.editor.minecraft.core.subscription.metrics.SubscriptionTrial

abstract class BaseOnbPaywallLegacyFragment :
    BaseOnbPaywallFragment(R.layout.fragment_onb_paywall_legacy) {

    /**
     * Narrowed to this class's Args, so args.screen is typed as the PaywallLegacy resource that
     * supplies priceDesc and buttonText.
     */
    abstract override val args: Args

    /**
     * Each view getter below reads through this binding on every access rather than holding its
     * own view reference.
     */
    protected abstract val binding: FragmentOnbPaywallLegacyBinding

    override val contentLayout: ViewGroup get() = binding.contentLayout

    override val topAnimationView: PlayerView get() = binding.topAnimationView

    override val cancelButton: MaterialButton get() = binding.cancelButton

    override val titleTextView: MaterialTextView get() = binding.titleTextView

    override val featureLayout: LinearLayout get() = binding.featureLayout

    override val feature1TextView: MaterialTextView get() = binding.feature1TextView

    override val feature2TextView: MaterialTextView get() = binding.feature2TextView

    override val feature3TextView: MaterialTextView get() = binding.feature3TextView

    /**
     * The confirm button and its blinking border come from the nested confirmButtonLayout binding.
     */
    override val confirmButtonBlinkedBorderView: BlinkedView
        get() = binding.confirmButtonLayout.confirmButtonBlinkedBorderView

    override val confirmButton: MaterialButton get() = binding.confirmButtonLayout.confirmButton

    override val subscriptionTermsTextView: MaterialTextView get() = binding.subscriptionTermsTextView

    override val termsOfUseButton: MaterialButton get() = binding.termsOfUseButton

    override val privacyPolicyButton: MaterialButton get() = binding.privacyPolicyButton

    override val titleAndFeatureAlignment: Int get() = Gravity.CENTER

    abstract override val viewModel: BaseOnbPaywallLegacyViewModel

    override fun collectViewModel() {
        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed and
        // the binding-backed getters are not reached afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is OnbPaywallLegacyState.Pending -> {}
                    is OnbPaywallLegacyState.Success -> setupScreenState(state)
                    is OnbPaywallLegacyState.Error -> setupScreenState()
                    is OnbPaywallLegacyState.Subscribed -> navigateToNextScreen()
                }
            }
        }
    }

    override fun initView() {
        super.initView()

        confirmButton.setText(args.screen.buttonText)
    }

    /**
     * A null state stands for Error. A Success whose weekWithTrial is null takes the same fallback
     * path: the placeholder weekly price is shown and clicks cannot purchase.
     */
    private fun setupScreenState(state: OnbPaywallLegacyState.Success? = null) {
        binding.priceDescriptionTextView.text = getString(
            args.screen.priceDesc,
            state?.weekWithTrial?.formattedPrice ?: getString(R.string.sub_fake_price_week)
        )

        // The listener is replaced on each Success or Error emission, so it captures the latest
        // state. Metrics fire before the availability check, so failed clicks are counted too.
        confirmButton.setOnClickListener {
            sendCommonMetrics("click", SubscriptionPeriod.WEEK.metricValue)

            sendAdjustPaywallScreenSubButtonClicked()

            if (state?.weekWithTrial != null) {
                doPurchase(state.weekWithTrial.productDetails, SubscriptionTrial.TRIAL, SubscriptionPeriod.WEEK)
            } else {
                showToast(getString(R.string.toast_billing_error))
            }
        }

        // withTrial is fixed to true to match the trial purchase above, and the price uses the
        // same fallback as the description.
        subscriptionTermsTextView.setupSubscriptionTerms(
            price = state?.weekWithTrial?.formattedPrice ?: getString(R.string.sub_fake_price_week),
            withTrial = true,
        )
    }

    /**
     * Parcelable so the screen resource can be stored in a Bundle.
     */
    @Parcelize
    data class Args(
        override val screen: OnboardingScreenRes.PaywallLegacy,
    ) : Parcelable, BaseOnbPaywallFragment.Args
}
