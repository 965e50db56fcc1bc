/*
 * Configures the app's launch coordinator. It supplies the onboarding screen list and activity,
 * reads ad unit keys from string resources, and decides how the main activity is started. On
 * construction it copies values from the older preference store into the coordinator's
 * preferences, and it rebuilds a launch-flow config from the stored onboarding group and three
 * screen ids. handleLaunchIntent saves the splash intent and startMainActivity reads it later, so
 * that call must come first for the deep link action, data and push flag to be forwarded.
 */
package skin.editor.minecraft.common.coordinator

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.core.content.ContextCompat

import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.app.main.presentation.core.preference.PreferenceManager
import skin.editor.minecraft.common.coordinator.onboarding.res.AppOnboardingScreenLists
import skin.editor.minecraft.common.coordinator.onboarding.res.parseOnboardingScreenIds
import skin.editor.minecraft.common.coordinator.onboarding.view.OnboardingActivity
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.activity.BaseSplashActivity
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigApi
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigGroupModel
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigModel
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigOnboardingModel
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigOnboardingOfflineFlowModel
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigSplashModel
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenLists
import skin.editor.minecraft.core.crosspromo.CrossPromoManager
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import skin.editor.minecraft.core.subscription.SubscriptionManager
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean
import skin.editor.minecraft.utils.NewApiService
import skin.editor.minecraft.utils.SharedUtils

class AppCoordinatorImpl(
    application: Application,
    subscriptionManager: SubscriptionManager,
    adsManager: AdsManager,
    crossPromoManager: CrossPromoManager?,
    appLaunchFlowConfigApi: AppLaunchFlowConfigApi?,
    adjustEventRepository: AdjustHelper.EventRepository?,
    appsFlyerEventRepository: AppsFlyerEventRepository?,
    private val oldPreferenceManager: PreferenceManager
) : AppCoordinator(
    application = application,
    subscriptionManager = subscriptionManager,
    adsManager = adsManager,
    crossPromoManager = crossPromoManager,
    appLaunchFlowConfigApi = appLaunchFlowConfigApi,
    adjustEventRepository = adjustEventRepository,
    appsFlyerEventRepository = appsFlyerEventRepository
) {

    /**
     * Runs the migration as soon as the coordinator is built; oldPreferenceManager is a
     * primary-constructor property, so it is already assigned when this block reads it.
     */
    init {
        handleCoordinatorPreferenceManagerMigration()
    }

    override var canTurnOnDebugMode: Boolean = false
        private set

    override val onboardingOfflineFlowScreenLists: OnboardingScreenLists get() = AppOnboardingScreenLists

    override val onboardingActivityClass: Class<out OnboardingActivity> get() {
        return OnboardingActivity::class.java
    }

    /**
     * The ad SDK and app-open keys are read from string resources on each access rather than
     * cached.
     */
    override val adsSdkKey: String
        get() = context.getString(R.string.iron_source_sdk_key)
    override val appOpenAdsKey: String
        get() = context.getString(R.string.admob_app_open_ads_unit_id)
    override val interstitialAdsKey: String
        get() = ""
    override val rewardedAdsKey: String
        get() = ""
    override val bannerAdsKey: String
        get() = ""

    override val interstitialAdsFirstShowDelayMillis: Long = 0L
    override val interstitialAdsDelayBetweenShowingMillis: Long = 0L

    override val appVersion: String
        get() = "1.7.1"

    override fun handleLaunchIntent(splashActivity: BaseSplashActivity): Boolean {
        // Keeps the splash intent for startMainActivity to forward; the method returns false in
        // every case.
        startAppIntent = splashActivity.intent
        return false
    }

    override fun startMainActivity() {
        val intent = Intent(context, ActivityMain::class.java)
        // When a launch intent was saved, its action and data are copied so the main activity
        // receives the same deep link. The push extra is added only when it is true, since a
        // missing extra already reads as false.
        startAppIntent?.also {
            intent.action = it.action
            intent.data = it.data
            if (it.getBooleanExtra("startIntentWithPush", false)) {
                intent.putExtra("startIntentWithPush", true)
            }
        }
        // Starting an activity from a context that is not an Activity, such as the Application,
        // requires a new task, so this flag keeps the start from failing.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Passes the base coordinator's mainActivityExtras under a fixed key.
        intent.putExtra("BASE_ACTIVITY_EXTRAS_KEY", mainActivityExtras)
        ContextCompat.startActivity(
            context,
            intent,
            null
        )
    }

    override suspend fun continueInitChain() {
        NewApiService.prepareConfig()
    }

    //region Migration
    override fun handleSideInitAppFailureState(activity: Activity) {
    }

    /**
     * Each old value falls back to -1 when it is absent. The screen position is shifted down by
     * one: a stored 3 becomes 2, and a missing value (-1) becomes -2.
     */
    override fun handleCoordinatorPreferenceManagerMigration() {
        setCoordinatorPreferenceManagerInitialValues(
            openAppCount = oldPreferenceManager.getInt("OPEN_APP_COUNT", -1),
            appFirstStartTime = oldPreferenceManager.getLong("APPLICATION_START_TIME", -1L),
            rateUsClicked = SharedUtils.get(EnumBoolean.RATE_US_CLICKED),
            appLaunchFlowConfig = getAppLaunchFlowConfigFromOldPreferences(),
            appLaunchFlowConfigDownloadTime = oldPreferenceManager.getLong("ONBOARDING_CONFIG_DOWNLOAD_TIME", -1L),
            onboardingCurrentScreenPosition = oldPreferenceManager.getInt("ONBOARDING_CURRENT_SCREEN", -1) - 1
        )
    }

    /**
     * Returns null when no ONBOARDING_GROUP was stored. Otherwise the group name "undefined" is
     * treated as empty, which gives groupId -1, and any other name gives -2. The splash is fixed
     * on for 4000 ms, and the three stored screen ids, each defaulting to empty, become the
     * offline flow.
     */
    private fun getAppLaunchFlowConfigFromOldPreferences(): AppLaunchFlowConfigModel? {
        oldPreferenceManager.getString("ONBOARDING_GROUP", null)
            ?.let { if (it == "undefined") "" else it }
            ?.let { onboardingFlowCode ->
                val firstScreenId = oldPreferenceManager.getString("ONBOARDING_FIRST_SCREEN", "")?:""
                val secondScreenId = oldPreferenceManager.getString("ONBOARDING_SECOND_SCREEN", "")?:""
                val thirdScreenId = oldPreferenceManager.getString("ONBOARDING_THIRD_SCREEN", "")?:""
                // This return exits the whole function from inside let, so the null at the end is
                // reached only when the group key is absent.
                return AppLaunchFlowConfigModel(
                    version = "",
                    debugMode = false,
                    group = AppLaunchFlowConfigGroupModel(
                        groupId = if (onboardingFlowCode.isEmpty()) {
                            -1
                        } else {
                            -2
                        },
                        groupName = onboardingFlowCode,
                        splash = AppLaunchFlowConfigSplashModel(
                            isSplashOn = true,
                            durationMillis = 4000L
                        ),
                        onboarding = AppLaunchFlowConfigOnboardingModel(
                            offlineFlow = AppLaunchFlowConfigOnboardingOfflineFlowModel(
                                screenIds = parseOnboardingScreenIds(
                                    listOf(firstScreenId, secondScreenId, thirdScreenId)
                                )
                            )
                        )
                    )
                )
            }
        return null
    }
    //endregion
}
