/*
 * Drives the app's launch from the splash screen to either onboarding or the main screen, and
 * records launch metrics along the way. initApp starts parallel initialization coroutines, then
 * combines purchase state, launch-flow config and side-init state until one branch picks a
 * destination, closes the splash and ends its own collector. An app state flow, updated by
 * activity lifecycle callbacks registered at construction, decides whether a later splash launch
 * repeats the full chain or jumps straight back to onboarding or main. Subclasses supply ad keys,
 * onboarding screens, activity classes and launch hooks, and may extend side initialization, which
 * must end by setting sideInitAppStateFlow to Success or Failure.
 */
package skin.editor.minecraft.core.coordinator

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.update
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.core.coordinator.activity.BaseOnboardingActivity
import skin.editor.minecraft.core.coordinator.activity.BaseSplashActivity
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigApi
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigManager
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigModel
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigSplashModel
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigState
import skin.editor.minecraft.core.coordinator.onboarding.OnboardingManager
import skin.editor.minecraft.core.coordinator.onboarding.OnboardingManagerImpl
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenLists
import skin.editor.minecraft.core.crosspromo.CrossPromoManager
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.core.subscription.ActivePurchasesState
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.core.utils.fetchAppMetricaDeviceId

/**
 * Holds the application rather than a screen, so it outlives every activity; activities are only
 * passed into calls and captured by the coroutines those calls start.
 */
@Suppress("PropertyName")
@SuppressLint("StaticFieldLeak")
abstract class AppCoordinator(
    protected val application: Application,
    internal val subscriptionManager: SubscriptionManager,
    internal val adsManager: AdsManager,
    private val crossPromoManager: CrossPromoManager?,
    private val appLaunchFlowConfigApi: AppLaunchFlowConfigApi?,
    private val adjustEventRepository: AdjustHelper.EventRepository?,
    private val appsFlyerEventRepository: AppsFlyerEventRepository?,
) {

    /**
     * Passed to the launch-flow config manager when the splash chain requests config; the
     * resulting model's debugMode then goes to onboarding setup.
     */
    protected abstract val canTurnOnDebugMode: Boolean

    /**
     * Supplies the default, common, paywall and existing offline onboarding screen lists; the
     * first three are reduced to screen ids for the config request, and the last goes to
     * onboarding setup as is.
     */
    protected abstract val onboardingOfflineFlowScreenLists: OnboardingScreenLists

    /**
     * Both interstitial timings are forwarded unchanged to the ads manager's initialize call.
     */
    protected abstract val interstitialAdsFirstShowDelayMillis: Long

    protected abstract val interstitialAdsDelayBetweenShowingMillis: Long

    /**
     * This key and the four ad unit keys below are only forwarded to the ads manager's initialize
     * call.
     */
    protected abstract val adsSdkKey: String

    protected abstract val appOpenAdsKey: String

    protected abstract val interstitialAdsKey: String

    protected abstract val rewardedAdsKey: String

    protected abstract val bannerAdsKey: String

    /**
     * Sent with the cross-promo preload request together with package name, locale and device id.
     */
    protected abstract val appVersion: String

    /**
     * Class launched through onboardingManager when the onboarding branch is chosen.
     */
    protected abstract val onboardingActivityClass: Class<out BaseOnboardingActivity>

    protected abstract fun handleCoordinatorPreferenceManagerMigration()

    /**
     * Called from initAppMainState each time the coordinator routes to the main screen, including
     * repeat launches in App state.
     */
    protected abstract fun startMainActivity()

    /**
     * Returning true makes initApp close the splash at once and skip state routing, initialization
     * and start metrics.
     */
    protected abstract fun handleLaunchIntent(splashActivity: BaseSplashActivity): Boolean

    /**
     * Called by the splash collector each time the combined flows report Failure; the close
     * listener is not invoked there and nothing is emitted, so the collector keeps running and
     * reacts to later changes.
     */
    protected abstract fun handleSideInitAppFailureState(activity: Activity)

    /**
     * Application context, so the managers created from it do not hold on to a screen.
     */
    protected val context: Context
        get() = application.applicationContext

    /**
     * Created on first use; initSelf already reaches it during construction through firstAppStart.
     */
    private val preferenceManager by lazy {
        CoordinatorPreferenceManager.getInstance(context)
    }

    private val appLaunchFlowConfigManager by lazy {
        AppLaunchFlowConfigManager(
            coordinatorPreferenceManager = preferenceManager,
            appLaunchFlowConfigApi = appLaunchFlowConfigApi,
        )
    }

    /**
     * Created on first use; its closeOnboardingFlow is what collectOnboardingCloseFlow watches to
     * move on to the main screen.
     */
    val onboardingManager: OnboardingManager by lazy {
        OnboardingManagerImpl(
            context = context,
            coordinatorPreferenceManager = preferenceManager,
            adjustEventRepository = adjustEventRepository,
            appsFlyerEventRepository = appsFlyerEventRepository,
        )
    }

    /**
     * A SupervisorJob parent means one failing child coroutine does not cancel its siblings or the
     * scope.
     */
    private val coordinatorJob = SupervisorJob()

    /**
     * Defaults to IO; the init chain and collectors switch to Default or Main explicitly where
     * they need to.
     */
    protected val coordinatorScope = CoroutineScope(Dispatchers.IO + coordinatorJob)

    /**
     * Starts at Splash; lifecycle callbacks in initSelf move it between Splash, Onboarding, App
     * and Finished, and initApp reads it to choose full init or direct routing.
     */
    private val appState = MutableStateFlow<AppState>(AppState.Splash)

    /**
     * Starts Pending; the splash collector waits through Pending and Process and acts only on
     * Success or Failure.
     */
    protected val sideInitAppStateFlow = MutableStateFlow<SideInitAppState>(SideInitAppState.Pending)

    /**
     * No replay or buffer is configured, so an emit with no current subscriber is dropped rather
     * than kept for later collectors.
     */
    private val _closeOnboardingFlow = MutableSharedFlow<Unit>()

    val closeOnboardingFlow: SharedFlow<Unit> = _closeOnboardingFlow.asSharedFlow()

    /**
     * Holds the single live collector of onboardingManager.closeOnboardingFlow, replaced or
     * cancelled by the two methods below.
     */
    private var closeOnboardingJob: Job? = null

    /**
     * Guards sendBillingLoadingMetric so the billing timing is sent once per splash chain; the
     * splash collector resets it to false when it finishes.
     */
    internal val isBillingLoadingMetricSent = AtomicBoolean(false)

    /**
     * Built anew on each read from current preferences, so the values reflect the moment it is
     * read.
     */
    protected val mainActivityExtras: BaseMainActivity.Extras
        get() = BaseMainActivity.Extras(
            appOpenCount = appOpenCount,
            hasRateUsClicked = preferenceManager.hasRateUsClicked(),
        )

    protected var startAppIntent: Intent? = null

    /**
     * True until the open count is first incremented by sendStartAppMetrics;
     * initSubscriptionManager reads it during construction to decide whether to sync.
     */
    val firstAppStart: Boolean
        get() = preferenceManager.getAppOpenCount() < 1

    val appOpenCount: Int
        get() = preferenceManager.getAppOpenCount()

    /**
     * Finished or Splash state runs the full chain; Onboarding or App state skips initialization
     * and routes directly. The listener is invoked once a destination has been started.
     */
    fun initApp(splashActivity: BaseSplashActivity, onCloseSplashActivityListener: () -> Unit) {
        if (handleLaunchIntent(splashActivity = splashActivity)) {
            onCloseSplashActivityListener()
            return
        }

        when (appState.value) {
            AppState.Finished,
            AppState.Splash,
            -> {
                // The cast smart-casts splashActivity so the calls below can take it as an
                // Activity.
                splashActivity as Activity

                startInitChain(activity = splashActivity)

                // Shared start point for the billing metric and the splash delay, so both measure
                // from here.
                val startTimeMillis = System.currentTimeMillis()

                // Re-evaluates on every emission of any of the three flows; a branch emits Unit
                // only once it has routed, and the collector below then ends this coroutine.
                coordinatorScope.launch(Dispatchers.Default) {
                    combineTransform(
                        subscriptionManager.activePurchaseState,
                        appLaunchFlowConfigManager.getAppLaunchFlowConfig(
                            canTurnOnDebugMode = canTurnOnDebugMode,
                            defaultSplashModel = AppLaunchFlowConfigSplashModel(true, 4000L),
                            defaultOnboardingOfflineFlowScreenIds = onboardingOfflineFlowScreenLists.defaultOnboardingOfflineFlowScreenIds.map { it.screenId },
                            existingOnboardingOfflineFlowCommonScreenIds = onboardingOfflineFlowScreenLists.existingOnboardingOfflineFlowCommonScreenIds.map { it.screenId },
                            existingOnboardingOfflineFlowPaywallScreenIds = onboardingOfflineFlowScreenLists.existingOnboardingOfflineFlowPaywallScreenIds.map { it.screenId },
                        ),
                        sideInitAppStateFlow,
                    ) { activePurchaseState, defaultAppLaunchFlowConfigState, sideInitAppState ->
                        when (activePurchaseState) {
                            // Nothing happens until billing reports; config and side init may
                            // finish earlier but are ignored until then.
                            ActivePurchasesState.Pending -> Unit

                            is ActivePurchasesState.Initialized -> {
                                // Sent on the first Initialized evaluation only; later
                                // re-evaluations return early on the flag.
                                sendBillingLoadingMetric(startTimeMillis = startTimeMillis)

                                when (activePurchaseState.hasActivePurchases) {
                                    // Users with an active purchase skip onboarding and the
                                    // configured splash delay.
                                    true -> when (sideInitAppState) {
                                        SideInitAppState.Pending,
                                        SideInitAppState.Process,
                                        -> Unit

                                        SideInitAppState.Success -> {
                                            initAppMainState()
                                            onCloseSplashActivityListener()
                                            // Without an Initialized config nothing is emitted, so
                                            // the collector keeps running and the next emission of
                                            // any of the three flows re-runs this branch.
                                            if (defaultAppLaunchFlowConfigState is AppLaunchFlowConfigState.Initialized) {
                                                emit(value = Unit)
                                            }
                                        }

                                        SideInitAppState.Failure -> handleSideInitAppFailureState(
                                            activity = splashActivity,
                                        )
                                    }

                                    // Without active purchases the config decides: Pending waits,
                                    // Initialized may offer onboarding, and null falls back to
                                    // fixed timing.
                                    false -> when (defaultAppLaunchFlowConfigState) {
                                        AppLaunchFlowConfigState.Pending -> Unit

                                        is AppLaunchFlowConfigState.Initialized -> when (sideInitAppState) {
                                            SideInitAppState.Pending,
                                            SideInitAppState.Process,
                                            -> Unit

                                            SideInitAppState.Success -> {
                                                // Onboarding setup runs on the main thread; its
                                                // result says whether the configured offline flow
                                                // can be shown.
                                                val canShowOnboarding = withContext(Dispatchers.Main) {
                                                    onboardingManager.initOnboarding(
                                                        onboardingOfflineFlowModel = defaultAppLaunchFlowConfigState.model.group.onboarding.offlineFlow,
                                                        existingOnboardingOfflineFlowScreenIds = onboardingOfflineFlowScreenLists.existingOnboardingOfflineFlowScreenIds,
                                                        isDebugModeOn = defaultAppLaunchFlowConfigState.model.debugMode,
                                                    )
                                                }

                                                // Waits only the rest of the configured splash
                                                // duration; e.g. 4000 ms configured and 1500 ms
                                                // elapsed waits 2500 ms, while 5000 ms elapsed gives
                                                // -1000, which delay treats as no wait.
                                                delay(
                                                    timeMillis = defaultAppLaunchFlowConfigState.model.group.splash.durationMillis - (System.currentTimeMillis() - startTimeMillis),
                                                )

                                                // Onboarding needs both a usable flow and
                                                // checkNeedToShowOnboarding; otherwise the main
                                                // screen opens.
                                                when (canShowOnboarding && checkNeedToShowOnboarding()) {
                                                    true -> initAppOnboardingState()

                                                    false -> initAppMainState()
                                                }
                                                onCloseSplashActivityListener()

                                                // Ends the collector, so this branch routes at most
                                                // once.
                                                emit(value = Unit)
                                            }

                                            SideInitAppState.Failure -> handleSideInitAppFailureState(
                                                activity = splashActivity,
                                            )
                                        }

                                        null -> when (sideInitAppState) {
                                            SideInitAppState.Pending,
                                            SideInitAppState.Process,
                                            -> Unit

                                            SideInitAppState.Success -> {
                                                // With no config the splash waits a fixed 4000 ms
                                                // counted from here, not from startTimeMillis, and
                                                // onboarding is never offered.
                                                delay(timeMillis = 4000L)
                                                initAppMainState()
                                                onCloseSplashActivityListener()
                                                emit(value = Unit)
                                            }

                                            SideInitAppState.Failure -> handleSideInitAppFailureState(
                                                activity = splashActivity,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }.collect {
                        // Resets the once-only guard so the next full splash chain can send its
                        // own billing metric.
                        isBillingLoadingMetricSent.set(false)

                        // Cancels the coroutine launched above, which stops combineTransform and
                        // its upstream collection after the first routing.
                        cancel()
                    }
                }

                // Launched separately, so the open-count increment runs alongside the collector
                // rather than after it.
                sendStartAppMetrics(activity = splashActivity)
            }

            // A splash created while onboarding is current reopens onboarding without
            // reinitializing or waiting.
            AppState.Onboarding -> {
                initAppOnboardingState()
                onCloseSplashActivityListener()
            }

            AppState.App -> {
                initAppMainState()
                onCloseSplashActivityListener()
            }
        }
    }

    /**
     * Starts four independent coroutines with no ordering between them; initApp waits on none of
     * them except through sideInitAppStateFlow.
     */
    private fun startInitChain(activity: Activity) {
        coordinatorScope.launch {
            initializeSideAppState(activity = activity)
        }

        coordinatorScope.launch(Dispatchers.Default) {
            // Ads initialization runs on Default, and its completion plays no part in the splash
            // decision.
            initializeAdsManager(activity = activity)
        }

        coordinatorScope.launch {
            preloadCrossPromo()
        }

        coordinatorScope.launch {
            continueInitChain()
        }
    }

    /**
     * Starts collecting the close flow before launching the activity, so a close from onboarding
     * routes to main.
     */
    internal fun initAppOnboardingState() {
        collectOnboardingCloseFlow()
        onboardingManager.startOnboardingActivity(
            context = context,
            onbActivityClass = onboardingActivityClass,
        )
    }

    /**
     * The session start time is updated only when the app is not already on the main screen, so
     * rerouting from App state keeps the current session.
     */
    internal fun initAppMainState() {
        startMainActivity()
        emitCloseOnboarding()
        if (appState.value != AppState.App) {
            preferenceManager.updateCurrentSessionStartTime()
        }
    }

    /**
     * The close event is emitted before the onboarding manager is cleared, and the clear is
     * switched to the main thread.
     */
    private fun emitCloseOnboarding() {
        coordinatorScope.launch(Dispatchers.Default) {
            _closeOnboardingFlow.emit(value = Unit)
            withContext(Dispatchers.Main) {
                onboardingManager.clear()
            }
        }
    }

    /**
     * Initialize all side components asynchronously.
     *
     * The method must do the following:
     *  - Result in initing by setting [sideInitAppStateFlow] to [SideInitAppState.Success] when all required components has initialized.
     *  - Push [sideInitAppStateFlow] to [SideInitAppState.Failure] when some of required components has failed.
     *
     * The method must ignore in-app components.
     *
     * Override to provide more components, which should be initialized.
     */
    protected open suspend fun initializeSideAppState(activity: Activity) {
        // With this default, side init succeeds at once and the splash waits only on billing and
        // config.
        sideInitAppStateFlow.update {
            SideInitAppState.Success
        }
    }

    /**
     * Hook run in parallel with side init, ads and cross-promo; the default does nothing.
     */
    protected open suspend fun continueInitChain() = Unit

    /**
     * Forwards each argument, nulls included, to the preference manager unchanged.
     */
    protected fun setCoordinatorPreferenceManagerInitialValues(
        openAppCount: Int? = null,
        appFirstStartTime: Long? = null,
        rateUsClicked: Boolean? = null,
        appLaunchFlowConfig: AppLaunchFlowConfigModel? = null,
        appLaunchFlowConfigDownloadTime: Long? = null,
        onboardingCurrentScreenPosition: Int? = null,
    ) {
        preferenceManager.setInitialValues(
            openAppCount = openAppCount,
            appFirstStartTime = appFirstStartTime,
            rateUsClicked = rateUsClicked,
            appLaunchFlowConfig = appLaunchFlowConfig,
            appLaunchFlowConfigDownloadTime = appLaunchFlowConfigDownloadTime,
            onboardingCurrentScreenPosition = onboardingCurrentScreenPosition,
        )
    }

    /**
     * Called once from initSelf during construction; subscription init runs in a coroutine while
     * the purchase collector starts right away.
     */
    private fun initSubscriptionManager() {
        coordinatorScope.launch {
            subscriptionManager.init(needSync = firstAppStart)
        }

        collectActivePurchaseStatusChangedFlow()
    }

    private fun collectActivePurchaseStatusChangedFlow() {
        coordinatorScope.launch(Dispatchers.Default) {
            subscriptionManager.activePurchaseState.collect { activePurchaseState ->
                when (activePurchaseState) {
                    ActivePurchasesState.Pending -> Unit

                    is ActivePurchasesState.Initialized -> {
                        // The ads flag is written on the main thread and is false while any
                        // purchase is active; each Initialized emission reapplies it.
                        coordinatorScope.launch(Dispatchers.Main) {
                            adsManager.canShowAnyAds = !activePurchaseState.hasActivePurchases
                        }
                    }
                }
            }
        }
    }

    private fun collectOnboardingCloseFlow() {
        // Each call replaces the stored job and cancels the previous one; onboarding activity
        // creation and initAppOnboardingState both call this, so only one collector stays active.
        cancelCollectOnboardingCloseFlow()
        closeOnboardingJob = coordinatorScope.launch(Dispatchers.Default) {
            onboardingManager.closeOnboardingFlow.collect {
                initAppMainState()
            }
        }
    }

    private fun cancelCollectOnboardingCloseFlow() {
        closeOnboardingJob?.cancel()
        closeOnboardingJob = null
    }

    /**
     * True when rate-us was clicked or the open count is not a multiple of 3; e.g. counts 1, 2 and
     * 4 give true, while 0, 3 and 6 give false unless rate-us was clicked.
     */
    internal fun checkNeedToShowOnboarding(): Boolean {
        return when {
            preferenceManager.hasRateUsClicked() -> true

            preferenceManager.getAppOpenCount() % 3 != 0 -> true

            else -> false
        }
    }

    private suspend fun initializeAdsManager(activity: Activity) {
        adsManager.initialize(
            activity = activity,
            sdkKey = adsSdkKey,
            appOpenAdsKey = appOpenAdsKey,
            interstitialAdsKey = interstitialAdsKey,
            rewardedAdsKey = rewardedAdsKey,
            bannerAdsKey = bannerAdsKey,
            interstitialAdsFirstShowDelayMillis = interstitialAdsFirstShowDelayMillis,
            interstitialAdsDelayBetweenShowingMillis = interstitialAdsDelayBetweenShowingMillis,
        )
    }

    private suspend fun preloadCrossPromo() {
        // Without a cross-promo manager nothing is preloaded.
        crossPromoManager ?: return
        crossPromoManager.preloadCrossPromo(
            packageName = context.packageName,
            locale = Locale.getDefault().toString(),
            appMetricaDeviceId = context.fetchAppMetricaDeviceId(),
            appVersion = appVersion,
        )
    }

    /**
     * Runs off the main thread and handles count, first-start time and theme in that order within
     * one coroutine.
     */
    private fun sendStartAppMetrics(activity: Activity) {
        coordinatorScope.launch(Dispatchers.Default) {
            setOpenAppCount()
            setOpenAppTime()
            sendThemeMetrics(activity = activity)
        }
    }

    /**
     * Null repositories or null events skip their tracker; the count itself is always incremented.
     */
    private fun setOpenAppCount() {
        preferenceManager.increaseAppOpenCount()
        adjustEventRepository?.appOpened?.let { event ->
            AdjustHelper.sendEvent(event)
        }
        appsFlyerEventRepository?.sendEvent(event = AppsFlyerEventRepository.Event.APP_OPENED)
    }

    private fun setOpenAppTime() {
        val time = System.currentTimeMillis()
        // The span is measured against the stored first start time, read after
        // initAppFirstStartTime runs.
        preferenceManager.initAppFirstStartTime()
        val openAppSpan = time - preferenceManager.getAppFirstStartTime()
        // Ranges overlap at 24, 48 and 72, and when takes the first match, so exactly 24 hours
        // lands in 0..24 and sends nothing, 48 lands in 24..48, and only values above 96 reach
        // else.
        when (openAppSpan.convertToHours()) {
            in 0..24L -> {
            }

            in 24..48L -> {
                sendEvent("tracking.rr1")
                adjustEventRepository?.appOpenedBetween24and48Hours?.let { event ->
                    AdjustHelper.sendEvent(event)
                }
                appsFlyerEventRepository?.sendEvent(
                    event = AppsFlyerEventRepository.Event.APP_OPENED_BETWEEN_24_48_HOURS,
                )
            }

            in 48..72L -> {
                sendEvent("tracking.rr2")
                adjustEventRepository?.appOpenedBetween48and72Hours?.let { event ->
                    AdjustHelper.sendEvent(event)
                }
                appsFlyerEventRepository?.sendEvent(
                    event = AppsFlyerEventRepository.Event.APP_OPENED_BETWEEN_48_72_HOURS,
                )
            }

            in 72..96L -> {
                sendEvent("tracking.rr3")
                adjustEventRepository?.appOpenedBetween72and96Hours?.let { event ->
                    AdjustHelper.sendEvent(event)
                }
                appsFlyerEventRepository?.sendEvent(
                    event = AppsFlyerEventRepository.Event.APP_OPENED_BETWEEN_72_96_HOURS,
                )
            }

            else -> {
                sendEvent("tracking.rr4")
                adjustEventRepository?.appOpenedAfter96Hours?.let { event ->
                    AdjustHelper.sendEvent(event)
                }
                appsFlyerEventRepository?.sendEvent(
                    event = AppsFlyerEventRepository.Event.APP_OPENED_AFTER_96_HOURS,
                )
            }
        }
    }

    private fun sendThemeMetrics(activity: Activity) {
        // Only the night bits of uiMode are compared, so any value other than explicit night sends
        // the light events.
        if (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            sendEvent("theme_dark")
            adjustEventRepository?.darkThemeUsed?.let { event ->
                AdjustHelper.sendEvent(event)
            }
            appsFlyerEventRepository?.sendEvent(event = AppsFlyerEventRepository.Event.DARK_THEME_USED)
        } else {
            sendEvent("theme_light")
            adjustEventRepository?.lightThemeUsed?.let { event ->
                AdjustHelper.sendEvent(event)
            }
            appsFlyerEventRepository?.sendEvent(event = AppsFlyerEventRepository.Event.LIGHT_THEME_USED)
        }
    }

    internal fun sendBillingLoadingMetric(startTimeMillis: Long) {
        // getAndSet checks and marks in one atomic step, so concurrent re-evaluations send at most
        // one event.
        if (isBillingLoadingMetricSent.getAndSet(true)) return

        val timeNowMillis = System.currentTimeMillis()
        // Open counts of 0 or 1 are labelled first_time, and elapsed time is sent in rounded whole
        // seconds, e.g. 2600 ms becomes 3 and 2400 ms becomes 2.
        sendEvent(
            "loading_intervals", "billing",
            when {
                appOpenCount <= 1 -> "first_time"
                else -> "next_time"
            },
            ((timeNowMillis - startTimeMillis) / 1000f).roundToInt().toString(),
            true,
        )
    }

    /**
     * Overrides must call super so the state still becomes Finished; destruction of the main
     * activity routes here.
     */
    @CallSuper
    protected open fun updateAppStateAsFinished() {
        appState.update {
            AppState.Finished
        }
    }

    /**
     * The callbacks object is not stored, so it stays registered for the process; together with
     * updateAppStateAsFinished these are the only writers of appState.
     */
    private fun initSelf() {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            // A new splash keeps Splash, Onboarding and App as they are so initApp reroutes
            // directly, and turns Finished back into Splash for a full chain; onboarding and main
            // creation set their own states.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                when (activity) {
                    is BaseSplashActivity -> appState.update {
                        when (it) {
                            AppState.Splash,
                            AppState.Onboarding,
                            AppState.App,
                            -> it

                            AppState.Finished -> AppState.Splash
                        }
                    }

                    is BaseOnboardingActivity -> {
                        collectOnboardingCloseFlow()

                        appState.update { AppState.Onboarding }
                    }

                    is BaseMainActivity -> appState.update { AppState.App }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                when (activity) {
                    is BaseOnboardingActivity -> {
                        // Stops routing onboarding closes once the screen is gone; only an
                        // Onboarding state becomes Finished, and other states are kept.
                        cancelCollectOnboardingCloseFlow()

                        appState.update {
                            when (it) {
                                AppState.Splash,
                                AppState.App,
                                -> it

                                AppState.Onboarding -> AppState.Finished

                                AppState.Finished -> AppState.Finished
                            }
                        }
                    }

                    is BaseMainActivity -> updateAppStateAsFinished()
                }
            }

            override fun onActivityStarted(activity: Activity) = Unit

            override fun onActivityResumed(activity: Activity) = Unit

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
        // Each time the process returns to the foreground, purchase state is refreshed, which
        // re-drives the ads flag through the purchase collector.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)

                    coordinatorScope.launch {
                        subscriptionManager.updateActivePurchaseState()
                    }
                }
            },
        )

        // Starts subscription init and the purchase collector during construction.
        initSubscriptionManager()
    }

    /**
     * Milliseconds to whole hours by integer division; e.g. 90,000,000 ms becomes 25,000 and then
     * 25 hours, and 47.9 hours counts as 47.
     */
    private fun Long.convertToHours(): Long {
        return this / 3600 / 1_000
    }

    /**
     * Placed after all property initializers so they exist when initSelf runs; it still runs
     * before subclass properties are set, so initSelf must not read abstract members.
     */
    init {
        initSelf()
    }
}
