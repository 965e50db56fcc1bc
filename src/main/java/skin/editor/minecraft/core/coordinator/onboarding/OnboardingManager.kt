/*
 * Declares the contract for running onboarding: setting it up from an offline flow config,
 * launching it through an activity or a navigation graph, moving between screens, controlling the
 * animation player and sending metrics. closeOnboardingFlow is a SharedFlow that collectors
 * observe for the signal to close the flow. The animation methods take no screen id, unlike those
 * of OnboardingAnimManager, so tracking the current screen is left to the implementation.
 */
package skin.editor.minecraft.core.coordinator.onboarding

import android.content.Context
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import kotlinx.coroutines.flow.SharedFlow
import skin.editor.minecraft.core.coordinator.activity.BaseOnboardingActivity
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigOnboardingOfflineFlowModel
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenId

interface OnboardingManager {
    val closeOnboardingFlow: SharedFlow<Unit>
    val metricsPlacement: String

    /**
     * Returns a Boolean; the four fragment animation arguments default to -1 when the caller
     * passes none.
     */
    fun initOnboarding(
        onboardingOfflineFlowModel: AppLaunchFlowConfigOnboardingOfflineFlowModel,
        existingOnboardingOfflineFlowScreenIds: List<OnboardingScreenId>,
        isDebugModeOn: Boolean,
        fragmentsEnterAnim: Int = -1,
        fragmentsExitAnim: Int = -1,
        fragmentsPopEnterAnim: Int = -1,
        fragmentsPopExitAnim: Int = -1,
    ): Boolean

    fun startOnboardingActivity(context: Context, onbActivityClass: Class<out BaseOnboardingActivity>)
    fun showOnboarding(navController: NavController, onbNavGraph: NavGraph, isFirstStart: Boolean)
    fun navigateToNextScreen(navController: NavController)
    /**
     * Returns a Boolean, like NavController.navigateUp, which the caller can act on.
     */
    fun navigateUp(navController: NavController): Boolean
    fun bindAnimPlayer(playerView: PlayerView?)
    fun removeAnimPlayer(playerView: PlayerView?)
    fun playAnim()
    fun pauseAnim()
    fun sendCommonMetrics(key: String, value: String)
    fun sendCommonMetrics(value: String)
    fun sendPaywallScreenShowedEvents()
    fun sendPaywallScreenSubButtonClickedEvents()
    fun sendSecondScreenShowedEvents(step: Int)
    fun clear()
}
