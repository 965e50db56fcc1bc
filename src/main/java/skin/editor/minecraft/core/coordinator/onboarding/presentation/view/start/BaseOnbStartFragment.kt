/*
 * Shared logic for the onboarding start screens. Subclasses supply the views, the links and the
 * Args. initView fills the title, description and button text from the string resources in
 * args.screen, shows or hides the terms block, and positions the button guideline. The confirm
 * button moves to the next screen, and each impression is reported with the step number.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.view.start

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.BaseOnboardingFragment
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.databinding.ItemOnbStartTermsBinding
import skin.editor.minecraft.core.extensions.showUrlInfo

abstract class BaseOnbStartFragment(@LayoutRes contentLayoutId: Int) : BaseOnboardingFragment(contentLayoutId) {

    protected abstract override val args: Args

    /**
     * These URLs are opened by the terms and privacy buttons and are only read when
     * args.isConditionsVisible is true.
     */
    protected abstract val termsOfUseLink: String
    protected abstract val privacyPolicyLink: String

    /**
     * Abstract so each layout variant can map its own binding onto these slots; initView reads all
     * of them.
     */
    protected abstract val titleTextView: MaterialTextView
    protected abstract val descTextView: MaterialTextView
    protected abstract val confirmButton: MaterialButton

    protected abstract val guidelineButtonBottom: Guideline
    protected abstract val termsLayout: ItemOnbStartTermsBinding

    override fun initView() {
        initConditions(args.isConditionsVisible)

        titleTextView.text = getString(args.screen.title)
        descTextView.text = getString(args.screen.desc)

        confirmButton.text = getString(args.screen.buttonText)

        // args.bottomGuideline is passed on unchanged; setupBottomGuidelineValue decides how it is
        // applied.
        setupBottomGuidelineValue(guidelineButtonBottom, args.bottomGuideline)
    }

    override fun setOnClickListeners() {
        confirmButton.setOnClickListener { navigateToNextScreen() }
    }

    override fun sendImpressionMetrics() {
        // The metric name is built from the step, so step 2 gives "step2".
        sendCommonMetrics("step${args.step}")
        sendAdjustSecondScreenShowed(args.step)
    }

    private fun initConditions(isConditionsVisible: Boolean) {
        with(termsLayout) {
            // Setting isVisible to false makes the terms block GONE, so it takes no space, and its
            // click listeners are not attached at all.
            root.isVisible = isConditionsVisible
            if (isConditionsVisible) {
                termsOfUseButton.setOnClickListener {
                    // context is null once the fragment is detached, so a late click does nothing.
                    context?.showUrlInfo(termsOfUseLink)
                }
                privacyPolicyButton.setOnClickListener {
                    context?.showUrlInfo(privacyPolicyLink)
                }
            }
        }
    }

    /**
     * Adds the start-screen values to the base args; screen is narrowed to StartBase so that
     * title, desc and buttonText are available.
     */
    interface Args : BaseOnboardingFragment.Args {
        override val screen: OnboardingScreenRes.StartBase
        val bottomGuideline: Int
        val isConditionsVisible: Boolean
        val step: Int
    }
}
