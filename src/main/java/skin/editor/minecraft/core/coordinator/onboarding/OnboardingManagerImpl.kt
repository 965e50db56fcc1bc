/*
 * Runs an onboarding sequence of screens. initOnboarding builds an ordered screen list from
 * configured ids, showOnboarding makes the current screen the start of the nav graph, and
 * navigateToNextScreen moves forward one screen at a time. The screen list, the current index and
 * the debug flag are shared by these methods, so initOnboarding must run before the others;
 * otherwise every screen lookup is null and onboarding closes. Outside debug mode the index is
 * saved to preferences, back navigation is refused and metrics are sent. Running out of screens
 * emits on closeOnboardingFlow and drops the list.
 */
package skin.editor.minecraft.core.coordinator.onboarding

import android.content.Context
import android.content.Intent

import androidx.annotation.AnimRes
import androidx.core.content.ContextCompat
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.navOptions

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.coordinator.CoordinatorPreferenceManager
import skin.editor.minecraft.core.coordinator.activity.BaseOnboardingActivity
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigOnboardingOfflineFlowModel
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreen
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenId
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.extensions.safeNavigate
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import skin.editor.minecraft.core.metrics.sendEvent

internal class OnboardingManagerImpl(
    private val context: Context,
    private val coordinatorPreferenceManager: CoordinatorPreferenceManager,
    private val adjustEventRepository: AdjustHelper.EventRepository?,
    private val appsFlyerEventRepository: AppsFlyerEventRepository?
) : OnboardingManager {

    /**
     * Lazy, so the animation manager is created only when an animation or init call first needs
     * it.
     */
    private val onboardingAnimManager by lazy { OnboardingAnimManager(context) }

    private var onboardingScreens: List<OnboardingScreen>? = null
    private var isDebugModeOn = false
    /**
     * Index into onboardingScreens. It only moves forward, by one per navigation, except for debug
     * back steps. clear does not reset it.
     */
    private var currentScreenPositionIndex = 0
    /**
     * Stays true until initOnboarding reads the app open count.
     */
    private var isFirstAppStart = true
    private var fragmentsEnterAnim = R.anim.slide_in_right
    private var fragmentsExitAnim = R.anim.slide_out_left
    private var fragmentsPopEnterAnim = R.anim.slide_out_right
    private var fragmentsPopExitAnim = R.anim.slide_in_left

    /**
     * With no replay, tryEmit succeeds through the one-slot buffer while a collector exists. An
     * emission made with no collector at that moment is dropped.
     */
    private val _closeOnboardingFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )

    override fun initOnboarding(
        onboardingOfflineFlowModel: AppLaunchFlowConfigOnboardingOfflineFlowModel,
        existingOnboardingOfflineFlowScreenIds: List<OnboardingScreenId>,
        isDebugModeOn: Boolean,
        @AnimRes fragmentsEnterAnim: Int,
        @AnimRes fragmentsExitAnim: Int,
        @AnimRes fragmentsPopEnterAnim: Int,
        @AnimRes fragmentsPopExitAnim: Int
    ): Boolean {
        // In debug mode every known id is used in its given order. Otherwise the config order
        // decides, and each config id is matched to the first known id with the same screenId. An
        // unmatched config id makes first throw NoSuchElementException, and a repeated config id
        // repeats the screen.
        val onboardingOfflineFlowScreenIds = when (isDebugModeOn) {
            true -> existingOnboardingOfflineFlowScreenIds
            false -> onboardingOfflineFlowModel.screenIds.map { id ->
                existingOnboardingOfflineFlowScreenIds.first { it.screenId == id }
            }
        }
        // For example, a config with no screenIds leads here. Onboarding closes and the caller
        // gets false.
        if (onboardingOfflineFlowScreenIds.isEmpty()) {
            closeOnboarding()
            return false
        }
        onboardingAnimManager.initialize(onboardingOfflineFlowScreenIds)
        onboardingScreens = onboardingOfflineFlowScreenIds.prepareScreens()
        this.isDebugModeOn = isDebugModeOn

        // -1 keeps the default animation
        if (fragmentsEnterAnim != -1) this.fragmentsEnterAnim = fragmentsEnterAnim
        if (fragmentsExitAnim != -1) this.fragmentsExitAnim = fragmentsExitAnim
        if (fragmentsPopEnterAnim != -1) this.fragmentsPopEnterAnim = fragmentsPopEnterAnim
        if (fragmentsPopExitAnim != -1) this.fragmentsPopExitAnim = fragmentsPopExitAnim

        // An open count of 0 or 1 counts as the first start. A count of 2 gives "next_time" in
        // metricsPlacement.
        isFirstAppStart = (coordinatorPreferenceManager.getAppOpenCount() <= 1)
        return true
    }

    override fun showOnboarding(
        navController: NavController,
        onbNavGraph: NavGraph,
        isFirstStart: Boolean
    ) {
        // In debug mode a fresh start resets to 0, and any other start keeps the in-memory index.
        // Otherwise the index resumes from the position saved by navigateToNextDestination.
        currentScreenPositionIndex = when {
            isDebugModeOn -> if (isFirstStart) 0 else currentScreenPositionIndex
            else -> getPreferenceScreenPosition()
        }
        prepareRootNavController(navController, onbNavGraph)
    }

    override fun clear() {
        onboardingScreens = null
        onboardingAnimManager.clear()
    }

    override fun startOnboardingActivity(
        context: Context,
        onbActivityClass: Class<out BaseOnboardingActivity>
    ) {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context.
        val onboardingIntent = Intent(context, onbActivityClass).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        ContextCompat.startActivity(context, onboardingIntent, null)
    }

    /**
     * Read-only view, so callers can collect but cannot emit.
     */
    override val closeOnboardingFlow: SharedFlow<Unit> get() {
        return _closeOnboardingFlow.asSharedFlow()
    }

    override fun bindAnimPlayer(playerView: PlayerView?) {
        // Does nothing when no screens are loaded or the index is past the list.
        getScreen(ScreenPosition.CURRENT)?.screenId?.let { screenId ->
            onboardingAnimManager.bindAnimPlayer(screenId, playerView)
        }
    }

    override fun playAnim() {
        getScreen(ScreenPosition.CURRENT)?.screenId?.let { screenId ->
            onboardingAnimManager.playAnim(screenId)
        }
    }

    override fun pauseAnim() {
        onboardingAnimManager.pauseAnim()
    }

    override fun removeAnimPlayer(playerView: PlayerView?) {
        onboardingAnimManager.removeAnimPlayer(playerView)
    }

    /**
     * On the last screen (the paywall) NEXT is out of range, so this closes onboarding instead of
     * navigating.
     */
    override fun navigateToNextScreen(navController: NavController) {
        val screen = getScreen(ScreenPosition.NEXT) ?: run {
            closeOnboarding()
            return
        }
        navigateToNextDestination(navController, screen)
    }

    override fun navigateUp(navController: NavController): Boolean {
        // Back steps are allowed only in debug mode and only above the first screen. The index is
        // decremented so that it keeps matching the screen that navigateUp reveals.
        if (!isDebugModeOn) return false

        if (currentScreenPositionIndex <= 0) return false

        currentScreenPositionIndex--

        navController.navigateUp()

        return true
    }

    private fun prepareRootNavController(navController: NavController, mainNavGraph: NavGraph) {
        val screen = getScreen(ScreenPosition.CURRENT) ?: run {
            closeOnboarding()
            return
        }

        // Making the current screen the start destination means a resumed session opens directly
        // on the saved screen, with that screen's args as the start args.
        mainNavGraph.setStartDestination(screen.destination)
        navController.setGraph(mainNavGraph, screen.args)
    }

    private fun getScreen(screenPosition: ScreenPosition): OnboardingScreen? {
        val screens = onboardingScreens
        if (screens.isNullOrEmpty()) return null
        val positionOffset = when (screenPosition) {
            ScreenPosition.PREVIOUS -> -1
            ScreenPosition.CURRENT -> 0
            ScreenPosition.NEXT -> 1
        }
        // getOrNull turns out-of-range positions into null. For example, with 4 screens at index
        // 3, NEXT asks for 4 and gets null.
        return screens.getOrNull(currentScreenPositionIndex + positionOffset)
    }

    private fun navigateToNextDestination(
        navController: NavController,
        screen: OnboardingScreen
    ): Boolean {
        navController.safeNavigate(
            resId = screen.destination,
            args = screen.args,
            navOptions = navOptions {
                // Outside debug mode, every destination above the graph root is popped, so back
                // cannot return to earlier screens. In debug mode the stack is kept for
                // navigateUp.
                if (!isDebugModeOn) {
                    popUpTo(navController.graph.id) { inclusive = false }
                    launchSingleTop = true
                }
                anim {
                    enter = fragmentsEnterAnim
                    exit = fragmentsExitAnim
                    popEnter = fragmentsPopEnterAnim
                    popExit = fragmentsPopExitAnim
                }
            }
        )
        // The index advances after the navigate call. It is saved only outside debug mode, so a
        // relaunch resumes on the new screen.
        val nextScreenPositionIndex = ++currentScreenPositionIndex
        if (!isDebugModeOn) {
            putPreferenceScreenPosition(nextScreenPositionIndex)
        }
        return true
    }

    private fun closeOnboarding() {
        // Emits before clear, so collectors are notified first. Afterwards the list is gone and
        // every getScreen call returns null.
        _closeOnboardingFlow.tryEmit(Unit)
        clear()
    }

    private enum class ScreenPosition {
        PREVIOUS, CURRENT, NEXT
    }

    private fun getPreferenceScreenPosition() =
        coordinatorPreferenceManager.getOnboardingCurrentScreenListPosition()

    private fun putPreferenceScreenPosition(position: Int) {
        coordinatorPreferenceManager.updateOnboardingCurrentScreenListPosition(position)
    }

    /**
     * Converts ids to screens. Each screen gets its index + 1 as its step number, and start and
     * social-proof screens share the paywall's bottomGuidelineStartScreen.
     */
    private fun List<OnboardingScreenId>.prepareScreens(): List<OnboardingScreen> {
        val onboardingScreenRes = map { screenId -> screenId.screenRes }
        val paywallScreenRes = onboardingScreenRes.lastOrNull()
        // Also throws when the list is empty, because lastOrNull gives null. initOnboarding checks
        // for an empty list before calling this.
        check(paywallScreenRes is OnboardingScreenRes.PaywallBase) {
            "The last screen should be a paywall."
        }
        val bottomGuidelineStartScreen = paywallScreenRes.bottomGuidelineStartScreen

        return onboardingScreenRes.mapIndexed { index, onboardingScreenRes ->
            when (onboardingScreenRes) {
                is OnboardingScreenRes.StartBase -> {
                    onboardingScreenRes.getOnboardingScreen(
                        this[index],
                        bottomGuidelineStartScreen,
                        index == 0 && paywallScreenRes !is OnboardingScreenRes.PaywallLegacy,
                        index + 1
                    )
                }
                is OnboardingScreenRes.SocialProofV1 -> {
                    onboardingScreenRes.getOnboardingScreen(
                        this[index],
                        bottomGuidelineStartScreen,
                        index + 1
                    )
                }
                is OnboardingScreenRes.PaywallBase ->
                    onboardingScreenRes.getOnboardingScreen(screenId = this[index])
                else -> error("Unknown onboarding screen res: $onboardingScreenRes")
            }
        }
    }

    override val metricsPlacement: String get() {
        return if (isFirstAppStart) "first_time" else "next_time"
    }

    override fun sendCommonMetrics(value: String) {
        // Metrics are suppressed in debug mode. The same rule holds for every send method below.
        if (isDebugModeOn) return
        sendEvent("subscription", metricsPlacement, value, true)
    }

    override fun sendCommonMetrics(key: String, value: String) {
        if (isDebugModeOn) return
        sendEvent("subscription", metricsPlacement, key, value, true)
    }

    override fun sendSecondScreenShowedEvents(step: Int) {
        if (isDebugModeOn) return
        // Fires only for step 2. Each analytics repository is optional and is skipped when null.
        if (step != 2) return
        adjustEventRepository?.let { repository ->
            AdjustHelper.sendEvent(repository.onboardingSecondScreenShown)
        }
        appsFlyerEventRepository?.let { repository ->
            repository.sendEvent(AppsFlyerEventRepository.Event.ONBOARDING_SECOND_SCREEN_SHOWN)
        }
    }

    override fun sendPaywallScreenShowedEvents() {
        // Sends the paywall-shown event to whichever repositories are present.
        if (isDebugModeOn) return
        adjustEventRepository?.let { repository ->
            AdjustHelper.sendEvent(repository.onboardingPaywallShown)
        }
        appsFlyerEventRepository?.let { repository ->
            repository.sendEvent(AppsFlyerEventRepository.Event.ONBOARDING_PAYWALL_SHOWN)
        }
    }

    override fun sendPaywallScreenSubButtonClickedEvents() {
        // Sends the subscribe-button click to whichever repositories are present.
        if (isDebugModeOn) return
        adjustEventRepository?.let { repository ->
            AdjustHelper.sendEvent(repository.onboardingPaywallSubButtonClicked)
        }
        appsFlyerEventRepository?.let { repository ->
            repository.sendEvent(AppsFlyerEventRepository.Event.ONBOARDING_PAYWALL_SUB_BUTTON_CLICKED)
        }
    }

}
