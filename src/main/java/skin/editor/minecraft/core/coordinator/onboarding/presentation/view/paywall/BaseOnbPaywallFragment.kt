/*
 * Serves as the shared base for onboarding paywall screens. Subclasses supply the concrete views,
 * legal links, subscription view model and a view model collector. This class fills the title and
 * three feature rows from the screen arguments, wires the close and legal buttons, and sends
 * purchases to the view model. The top animation player is owned by the onboarding manager:
 * initView binds this fragment's PlayerView, onResume and onPause play and pause it together with
 * the confirm button's blinking border, and onDestroyView unbinds it.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.view.paywall

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.PlayerView
import com.android.billingclient.api.ProductDetails
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.BaseOnboardingFragment
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.customview.BlinkedView
import skin.editor.minecraft.core.extensions.getIntColor
import skin.editor.minecraft.core.extensions.getTextWithHighlightedByWildcard
import skin.editor.minecraft.core.extensions.setDrawableLeft
import skin.editor.minecraft.core.extensions.setFeatureWithoutHighlightedByWildcard
import skin.editor.minecraft.core.extensions.showUrlInfo
import skin.editor.minecraft.core.subscription.metrics.SubscriptionMetricModel
import skin.editor.minecraft.core.subscription.metrics.SubscriptionPeriod
import skin.editor.minecraft.core.subscription.metrics.SubscriptionTrial
import skin.editor.minecraft.core.subscription.presentation.BaseSubscriptionViewModel

abstract class BaseOnbPaywallFragment(@LayoutRes contentLayoutId: Int) :
    BaseOnboardingFragment(contentLayoutId) {

    /**
     * Narrows screen to PaywallBase, so the title, accent color, feature texts, icons and tint can
     * be read here without casts.
     */
    interface Args : BaseOnboardingFragment.Args {
        override val screen: OnboardingScreenRes.PaywallBase
    }

    protected abstract override val args: Args

    protected abstract val viewModel: BaseSubscriptionViewModel

    protected abstract val topAnimationView: PlayerView

    protected abstract val titleTextView: MaterialTextView

    protected abstract val featureLayout: LinearLayout
    protected abstract val feature1TextView: MaterialTextView
    protected abstract val feature2TextView: MaterialTextView
    protected abstract val feature3TextView: MaterialTextView

    protected abstract val confirmButton: MaterialButton
    protected abstract val confirmButtonBlinkedBorderView: BlinkedView
    protected abstract val subscriptionTermsTextView: MaterialTextView

    protected abstract val termsOfUseButton: MaterialButton
    protected abstract val privacyPolicyButton: MaterialButton
    protected abstract val termsOfUseLink: String
    protected abstract val privacyPolicyLink: String
    protected abstract val cancelButton: MaterialButton

    /**
     * Applied to both the title text view and the feature container. The default is START, and
     * subclasses may override it.
     */
    protected open val titleAndFeatureAlignment get() = Gravity.START

    protected abstract fun collectViewModel()

    /**
     * Keeps the exact instance given to bindAnimPlayer so the same one can be passed to
     * removeAnimPlayer. It is nulled afterwards so the fragment holds no reference to a destroyed
     * view.
     */
    private var _playerView: PlayerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection is started before the superclass's onViewCreated runs.
        collectViewModel()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        appCoordinator.onboardingManager.playAnim()

        // Launched in the view lifecycle scope, so the blinking coroutine cannot outlive the view.
        // onPause also stops it explicitly, and each resume starts it again.
        viewLifecycleOwner.lifecycleScope.launch {
            confirmButtonBlinkedBorderView.startBlinking(2500L)
        }
    }

    override fun onPause() {
        super.onPause()

        appCoordinator.onboardingManager.pauseAnim()

        confirmButtonBlinkedBorderView.stopBlinking()
    }

    override fun onDestroyView() {
        // The player is detached from the manager before the superclass tears the view down.
        appCoordinator.onboardingManager.removeAnimPlayer(_playerView)
        _playerView = null

        super.onDestroyView()
    }

    @CallSuper
    override fun initView() {
        // Binding happens before the title and features are filled. Overrides must call super so
        // the player stays bound.
        _playerView = topAnimationView
        appCoordinator.onboardingManager.bindAnimPlayer(_playerView)

        initTitle()
        initFeature()
    }

    protected open fun initTitle() {
        // accentCharacterStyles gets exactly one list. It holds a single ForegroundColorSpan of
        // titleAccentColor, or is empty when that color is null or the text view has no context.
        // The SPANNABLE buffer type keeps the spans on the text.
        titleTextView.setText(
            requireContext().getTextWithHighlightedByWildcard(
                textRes = args.screen.title,
                commonCharacterStyles = emptyList(),
                accentCharacterStyles = arrayOf(
                    args.screen.titleAccentColor?.let { color ->
                        titleTextView.context?.let {
                            listOf(ForegroundColorSpan(it.getIntColor(color)))
                        }
                    } ?: emptyList()
                )
            ),
            TextView.BufferType.SPANNABLE
        )

        titleTextView.gravity = titleAndFeatureAlignment
    }

    @CallSuper
    protected open fun initFeature() {
        featureLayout.gravity = titleAndFeatureAlignment

        setFeatureTexts()
        setFeatureIcons()
    }

    @CallSuper
    protected open fun setFeatureTexts() {
        feature1TextView.setFeatureWithoutHighlightedByWildcard(args.screen.featureText1)
        feature2TextView.setFeatureWithoutHighlightedByWildcard(args.screen.featureText2)
        feature3TextView.setFeatureWithoutHighlightedByWildcard(args.screen.featureText3)
    }

    @CallSuper
    protected open fun setFeatureIcons() {
        // Each icon's tint is null when featureIconTint is null or the fragment has no context.
        // The same tint is used for all three rows.
        feature1TextView.setDrawableLeft(
            res = args.screen.featureIcon1,
            drawableTint = args.screen.featureIconTint?.let {
                context?.getIntColor(it)
            }
        )
        feature2TextView.setDrawableLeft(
            res = args.screen.featureIcon2,
            drawableTint = args.screen.featureIconTint?.let {
                context?.getIntColor(it)
            }
        )
        feature3TextView.setDrawableLeft(
            res = args.screen.featureIcon3,
            drawableTint = args.screen.featureIconTint?.let {
                context?.getIntColor(it)
            }
        )
    }

    @CallSuper
    override fun setOnClickListeners() {
        // Closing sends the "close" metric first, then moves on to the next onboarding screen
        // without any purchase.
        cancelButton.setOnClickListener {
            sendCommonMetrics("close")
            navigateToNextScreen()
        }

        termsOfUseButton.setOnClickListener {
            // Uses context?., so a click while the fragment is detached opens nothing.
            context?.showUrlInfo(termsOfUseLink)
        }

        privacyPolicyButton.setOnClickListener {
            context?.showUrlInfo(privacyPolicyLink)
        }
    }

    /**
     * The metric model carries the given trial and period plus the onboarding manager's current
     * placement. requireActivity throws if the fragment is not attached.
     */
    protected fun doPurchase(
        product: ProductDetails,
        trial: SubscriptionTrial,
        period: SubscriptionPeriod,
    ) {
        viewModel.doPurchase(
            activity = requireActivity(),
            productDetails = product,
            metricsModel = SubscriptionMetricModel(
                trial = trial,
                period = period,
                placement = appCoordinator.onboardingManager.metricsPlacement
            ),
            needDelay = false,
            {},
            {},
        )
    }

    @CallSuper
    override fun sendImpressionMetrics() {
        // Every impression sends the common "impression" metric and then the paywall-shown event.
        sendCommonMetrics("impression")
        sendAdjustPaywallScreenShowed()
    }

}
