/*
 * Provides the shared base for the third onboarding page variants. Back closes the activity, and
 * navigateToNextScreen ends onboarding by asking ActivityMain to show the menu fragment. The
 * metric helpers tag each event as first_time or next_time, depending on whether the app has been
 * opened at most once.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.view

import android.view.View
import javax.inject.Inject
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceManager
import skin.editor.minecraft.enums.EnumFragment
import skin.editor.minecraft.fragments.FragmentBase
import skin.editor.minecraft.utils.sendEvent

abstract class OnboardingThirdBaseFragment : FragmentBase() {

    @Inject lateinit var preferenceManager: PreferenceManager

    /**
     * Evaluated once per instance. OPEN_APP_COUNT values of 0 or 1 count as the first launch.
     */
    private val isFirstTimeAppStart by lazy {
        preferenceManager.getInt("OPEN_APP_COUNT", 0) <= 1
    }

    override fun onBackPressed(): Boolean {
        mMainActivity.finish()

        return true
    }

    override fun initView() {
    }

    override fun onClick(view: View) {
    }

    /**
     * The host activity must be ActivityMain, otherwise the cast throws ClassCastException.
     */
    protected fun navigateToNextScreen() {
        (requireActivity() as ActivityMain).switchFragment(EnumFragment.MENU_FRAGMENT)
    }

    protected fun sendCommonMetrics(value: String) {
        if (isFirstTimeAppStart) {
            sendEvent(
                name = "subscription",
                key = "first_time",
                value = value
            )
        } else {
            sendEvent(
                name = "subscription",
                key = "next_time",
                value = value
            )
        }
    }

    /**
     * Same as the single-value overload, but adds key as nextKey between the launch label and the
     * value.
     */
    protected fun sendCommonMetrics(key: String, value: String) {
        if (isFirstTimeAppStart) {
            sendEvent(
                name = "subscription",
                key = "first_time",
                nextKey = key,
                value = value
            )
        } else {
            sendEvent(
                name = "subscription",
                key = "next_time",
                nextKey = key,
                value = value
            )
        }
    }

    /**
     * Sends two events for one confirmation. The first goes under "subscription" with "confirmed",
     * and the second goes under "tracking.confirmed" with trial placed before the launch label.
     */
    protected fun sendSubscriptionMetrics(trial: String, subPeriod: String) {
        if (isFirstTimeAppStart) {
            sendEvent(
                "subscription",
                "first_time",
                "confirmed",
                trial,
                subPeriod
            )

            sendEvent(
                "tracking.confirmed",
                trial,
                "first_time",
                subPeriod
            )
        } else {
            sendEvent(
                "subscription",
                "next_time",
                "confirmed",
                trial,
                subPeriod
            )

            sendEvent(
                "tracking.confirmed",
                trial,
                "next_time",
                subPeriod
            )
        }
    }
}
