/*
 * Gives onboarding screens a shared base in which each subclass supplies a coordinator, a content
 * layout and screen args. When the args carry a theme, inflation and drawable lookup both go
 * through a themed context wrapper. On view creation the base applies system-bar bottom padding,
 * then calls initView, setOnClickListeners and, only on a fresh start, sendImpressionMetrics, and
 * finally registers back handling. Navigation and all metric helpers are routed through the
 * coordinator's onboarding manager.
 */
package skin.editor.minecraft.core.coordinator.onboarding.presentation.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.extensions.finish
import skin.editor.minecraft.core.presentation.fragment.BaseFragmentArgs

abstract class BaseOnboardingFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {
    protected abstract val appCoordinator: AppCoordinator

    protected abstract val contentLayout: ViewGroup

    @Suppress("PropertyName")
    protected abstract val args: Args

    /**
     * The onboarding manager gets the first chance to step back through the nav graph, and the
     * host is finished only when navigateUp returns false.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            if (appCoordinator.onboardingManager.navigateUp(findNavController())) return

            finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is null for an unthemed screen, so the fallback below keeps the original inflater
        // and only themed screens inflate through the cloned one.
        val layoutInflater = args.screen.theme?.let {
            inflater.cloneInContext(ContextThemeWrapper(context, it))
        }

        return super.onCreateView(layoutInflater ?: inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnApplyWindowInsetsListener()
        initView()
        setOnClickListeners()
        // A null bundle means a first creation rather than a restore, so impressions are not sent
        // again when the fragment is recreated.
        if (savedInstanceState == null) sendImpressionMetrics()
        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed and added again on the next onViewCreated.
        addOnBackPressedCallback()
    }

    protected open fun setOnApplyWindowInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Top and side padding are set to zero, and returning CONSUMED keeps these insets from
            // reaching child views.
            v.setPadding(0, 0, 0, inset.bottom)

            WindowInsetsCompat.CONSUMED
        }
    }

    protected abstract fun initView()

    protected abstract fun setOnClickListeners()

    protected abstract fun sendImpressionMetrics()

    fun navigateToNextScreen() {
        appCoordinator.onboardingManager.navigateToNextScreen(findNavController())
    }

    /**
     * value is a resource ID that is read as a float, so a resource of 0.85 places the guideline
     * at 85% of the parent.
     */
    protected fun setupBottomGuidelineValue(guideline: Guideline, value: Int) {
        val typedValue = TypedValue()
        resources.getValue(value, typedValue, true)
        guideline.setGuidelinePercent(typedValue.float)
    }

    private fun addOnBackPressedCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    /**
     * The screen theme is tried first, and the fragment's own context is used when there is no
     * theme or the themed lookup returns null.
     */
    protected fun getDrawable(@DrawableRes res: Int): Drawable? {
        return args.screen.theme?.let { ContextThemeWrapper(context, it).getDrawable(res) }
            ?: ContextCompat.getDrawable(requireContext(), res)
    }

    protected fun View.setBackgroundDrawable(@DrawableRes res: Int) {
        background = getDrawable(res)
    }

    protected fun sendCommonMetrics(value: String) {
        appCoordinator.onboardingManager.sendCommonMetrics(value)
    }

    protected fun sendCommonMetrics(
        key: String,
        value: String
    ) {
        appCoordinator.onboardingManager.sendCommonMetrics(key, value)
    }

    protected fun sendAdjustSecondScreenShowed(step: Int) {
        appCoordinator.onboardingManager.sendSecondScreenShowedEvents(step)
    }

    protected fun sendAdjustPaywallScreenShowed() {
        appCoordinator.onboardingManager.sendPaywallScreenShowedEvents()
    }

    protected fun sendAdjustPaywallScreenSubButtonClicked() {
        appCoordinator.onboardingManager.sendPaywallScreenSubButtonClickedEvents()
    }

    interface Args : BaseFragmentArgs {
        val screen: OnboardingScreenRes
    }
}
