/*
 * Provides the shared base for the first two onboarding pages, which use one layout,
 * FragmentOnboardingStartDefaultBinding. onCreateView inflates the binding and hides banner ads,
 * and a back press closes the whole activity. Subclasses call the protected helpers from
 * onViewCreated. The helpers replace the content of frame_fragment_layout with the next page,
 * toggle the terms links, move the button guideline for the coming third screen, and send step
 * metrics. The helpers touch binding, so they only work after onCreateView.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.view

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import javax.inject.Inject
import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.core.fragment.showUrlInfo
import skin.editor.minecraft.app.main.presentation.core.onboarding.OnboardingFirstScreen
import skin.editor.minecraft.app.main.presentation.core.onboarding.OnboardingSecondScreen
import skin.editor.minecraft.app.main.presentation.core.onboarding.OnboardingThirdScreen
import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceManager
import skin.editor.minecraft.databinding.FragmentOnboardingStartDefaultBinding
import skin.editor.minecraft.fragments.FragmentBase
import skin.editor.minecraft.utils.AppAdjustEvent
import skin.editor.minecraft.utils.sendAdjustEvent
import skin.editor.minecraft.utils.sendEvent

abstract class OnboardingStartBaseFragment : FragmentBase() {

    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: FragmentOnboardingStartDefaultBinding

    @Inject lateinit var preferenceManager: PreferenceManager

    /**
     * True when OPEN_APP_COUNT is 0 or 1, for example false at 2. It is read once per fragment
     * instance.
     */
    private val isFirstTimeAppStart by lazy {
        preferenceManager.getInt("OPEN_APP_COUNT", 0) <= 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingStartDefaultBinding.inflate(inflater, container, false)

        setBannerAdsVisibility(false)

        return binding.root
    }

    override fun initView() {
    }

    override fun onClick(view: View) {
    }

    /**
     * Closes the activity rather than stepping back to an earlier onboarding page.
     */
    override fun onBackPressed(): Boolean {
        mMainActivity.finish()

        return true
    }

    /**
     * The target is built with isStartFragment = false and nextScreen = null, so it will not
     * branch to another first-screen page. No back-stack entry is added, so back never returns
     * here.
     */
    protected fun navigateToNextScreen(nextScreen: OnboardingFirstScreen, thirdScreen: OnboardingThirdScreen) {
        val fragment = OnboardingFirstDefaultFragment.newInstance(
            isStartFragment = false,
            screen = nextScreen,
            nextScreen = null,
            thirdScreen = thirdScreen
        )

        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame_fragment_layout, fragment)
            commit()
        }
    }

    /**
     * Mirrors the first-screen overload but opens a second-screen page, with the same non-start
     * arguments and no back-stack entry.
     */
    protected fun navigateToNextScreen(nextScreen: OnboardingSecondScreen, thirdScreen: OnboardingThirdScreen) {
        val fragment = OnboardingSecondDefaultFragment.newInstance(
            isStartFragment = false,
            screen = nextScreen,
            nextScreen = null,
            thirdScreen = thirdScreen
        )

        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame_fragment_layout, fragment)
            commit()
        }
    }

    /**
     * The when covers all four OnboardingThirdScreen values with no else, so adding a value fails
     * compilation until it is handled here. The left switcher passes true and the right one passes
     * false.
     */
    protected fun navigateToNextScreen(nextScreen: OnboardingThirdScreen) {
        val fragment = when (nextScreen) {
            OnboardingThirdScreen.THIRD_DEFAULT -> OnboardingThirdDefaultFragment()
            OnboardingThirdScreen.THIRD_SWITCHER_LEFT -> OnboardingThirdSwitcherFragment.newInstance(true)
            OnboardingThirdScreen.THIRD_SWITCHER_RIGHT -> OnboardingThirdSwitcherFragment.newInstance(false)
            OnboardingThirdScreen.THIRD_VARIANT_C -> OnboardingThirdVariantCFragment()
        }

        requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame_fragment_layout, fragment)
            commit()
        }
    }

    /**
     * Listeners are attached only when the links are shown. Hiding the group leaves any earlier
     * listeners in place.
     */
    protected fun initTermItems(needShow: Boolean) = with(binding) {
        urlGroup.isVisible = needShow

        if (needShow) {
            termsOfUseTextView.setOnClickListener {
                showUrlInfo(getString(R.string.subscription_terms_of_use_link))
            }

            privacyPolicyTextView.setOnClickListener {
                showUrlInfo(getString(R.string.subscription_privacy_policy_link))
            }
        }
    }

    /**
     * Each third-screen variant has its own guideline dimen resource, and both switcher sides
     * share one.
     */
    protected fun setupBottomGuideline(thirdScreen: OnboardingThirdScreen) {
        when (thirdScreen) {
            OnboardingThirdScreen.THIRD_DEFAULT ->
                setupBottomGuidelineValue(R.dimen.onboarding_bottom_guideline)
            OnboardingThirdScreen.THIRD_SWITCHER_LEFT,
            OnboardingThirdScreen.THIRD_SWITCHER_RIGHT ->
                setupBottomGuidelineValue(R.dimen.onboarding_switcher_bottom_guideline)
            OnboardingThirdScreen.THIRD_VARIANT_C ->
                setupBottomGuidelineValue(R.dimen.onboarding_3_variant_c_bottom_guideline)
        }
    }

    /**
     * Example: a start page on the first launch sends subscription/first_time/step1. A later page
     * sends step2 plus the Adjust second-screen event.
     */
    protected fun sendCommonMetrics(isStartFragment: Boolean) {
        val value = if (isStartFragment) "step1" else "step2"

        if (isFirstTimeAppStart) {
            sendEvent(
                "subscription",
                "first_time",
                value
            )
        } else {
            sendEvent(
                "subscription",
                "next_time",
                value
            )
        }

        if (!isStartFragment) {
            sendAdjustEvent(AppAdjustEvent.ONBOARDING_SHOW_SECOND_SCREEN)
        }
    }

    /**
     * Reads the resource as a raw float with TypedValue.float, so it must be declared as a float
     * item and not as a dp dimension. The value is used as a percent of the parent.
     */
    private fun setupBottomGuidelineValue(value: Int) {
        val guidelineValue = TypedValue()
        resources.getValue(value, guidelineValue, true)
        binding.guidelineButtonBottom.setGuidelinePercent(guidelineValue.float)
    }
}
