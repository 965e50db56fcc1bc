/*
 * Supplies the launch-flow config as a Flow: a version, a debug flag and one experiment group with
 * splash and onboarding settings. The flow emits Pending, then Initialized with the chosen config,
 * and then saves that config through CoordinatorPreferenceManager. The stored config is reused
 * unless nothing is stored, or unless its groupId is not -1 and six hours have passed since the
 * last successful download. In those cases downloadConfig fetches, validates and merges the remote
 * config on the IO dispatcher. Any failure falls back to the stored config, or to a default built
 * from caller-supplied values.
 */
package skin.editor.minecraft.core.coordinator.config

import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import skin.editor.minecraft.core.coordinator.CoordinatorPreferenceManager
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.core.utils.isAtLeastSdk21
import timber.log.Timber

class AppLaunchFlowConfigManager(
    private val coordinatorPreferenceManager: CoordinatorPreferenceManager,
    private val appLaunchFlowConfigApi: AppLaunchFlowConfigApi?
) {
    /**
     * Returns a cold flow, so each collection rereads preferences and may download again. When
     * isAtLeastSdk21() returns false, the flow emits a single null and nothing else.
     */
    fun getAppLaunchFlowConfig(
        canTurnOnDebugMode: Boolean,
        defaultSplashModel: AppLaunchFlowConfigSplashModel,
        defaultOnboardingOfflineFlowScreenIds: List<Int>,
        existingOnboardingOfflineFlowCommonScreenIds: List<Int>,
        existingOnboardingOfflineFlowPaywallScreenIds: List<Int>,
    ): Flow<AppLaunchFlowConfigState?> = if (isAtLeastSdk21()) {
        flow {
            // Pending is emitted before the preference read and any network wait, so a collector
            // sees it first.
            emit(AppLaunchFlowConfigState.Pending)
            val appLaunchFlowConfigPreference =
                coordinatorPreferenceManager.getAppLaunchFlowConfig()
            val appLaunchFlowConfig =
                if (appLaunchFlowConfigPreference != null) {
                    // A stored config with groupId -1, the id getDefaultConfig uses, is returned
                    // as is without any download attempt. Other stored configs are refreshed only
                    // when needToDownloadConfig allows it.
                    if (
                        (appLaunchFlowConfigPreference.group.groupId != -1) &&
                        needToDownloadConfig()
                    ) {
                        downloadConfig(
                            configFromPreference = appLaunchFlowConfigPreference,
                            canTurnOnDebugMode = canTurnOnDebugMode,
                            defaultSplashModel = defaultSplashModel,
                            defaultOnboardingOfflineFlowScreenIds = defaultOnboardingOfflineFlowScreenIds,
                            existingOnboardingOfflineFlowCommonScreenIds = existingOnboardingOfflineFlowCommonScreenIds,
                            existingOnboardingOfflineFlowPaywallScreenIds = existingOnboardingOfflineFlowPaywallScreenIds
                        )
                    } else {
                        appLaunchFlowConfigPreference
                    }
                } else {
                    // With nothing stored, a download is always attempted, whatever the last
                    // download time.
                    downloadConfig(
                        configFromPreference = null,
                        canTurnOnDebugMode = canTurnOnDebugMode,
                        defaultSplashModel = defaultSplashModel,
                        defaultOnboardingOfflineFlowScreenIds = defaultOnboardingOfflineFlowScreenIds,
                        existingOnboardingOfflineFlowCommonScreenIds = existingOnboardingOfflineFlowCommonScreenIds,
                        existingOnboardingOfflineFlowPaywallScreenIds = existingOnboardingOfflineFlowPaywallScreenIds
                    )
                }
            emit(AppLaunchFlowConfigState.Initialized(appLaunchFlowConfig))
            // The save runs only after the Initialized emission returns, so it happens only if the
            // collector keeps collecting past that value. A later collection reads this saved
            // config back.
            coordinatorPreferenceManager.updateAppLaunchFlowConfig(appLaunchFlowConfig)
        }
    } else {
        flowOf(null)
    }

    /**
     * On success, returns the merged config. On any Exception, including validation failures, it
     * returns configFromPreference, or the default config when that is null. A null
     * appLaunchFlowConfigApi throws at the !! and takes the same fallback path.
     */
    private suspend fun downloadConfig(
        configFromPreference: AppLaunchFlowConfigModel?,
        canTurnOnDebugMode: Boolean,
        defaultSplashModel: AppLaunchFlowConfigSplashModel,
        defaultOnboardingOfflineFlowScreenIds: List<Int>,
        existingOnboardingOfflineFlowCommonScreenIds: List<Int>,
        existingOnboardingOfflineFlowPaywallScreenIds: List<Int>,
    ): AppLaunchFlowConfigModel = withContext(Dispatchers.IO) {
        // Timing starts before the request, so the loading metric also covers validation and
        // saving the download time.
        val startTimeMillis = System.currentTimeMillis()
        try {
            val configDownloaded = appLaunchFlowConfigApi!!.getConfig()
            val configParsed = configDownloaded.validateToModel(
                existingOnboardingOfflineFlowCommonScreenIds = existingOnboardingOfflineFlowCommonScreenIds,
                existingOnboardingOfflineFlowPaywallScreenIds = existingOnboardingOfflineFlowPaywallScreenIds,
                isDebugBuild = canTurnOnDebugMode,
                defaultSplashModel = defaultSplashModel
            )
            // The download time is recorded only after validateToModel succeeds, so a failed
            // request or an invalid config leaves the last download time unchanged.
            coordinatorPreferenceManager.updateAppLaunchFlowConfigDownloadTime()
            sendOnboardingLoadingMetric(startTimeMillis)
            Timber.tag("AppCoordinatorLogTag").d(
                "AppLaunchFlowConfigManager.downloadConfig(): success: $configParsed"
            )
            handleDownloadedConfig(
                configFromPreference = configFromPreference,
                downloadedConfig = configParsed
            )
        } catch (e: Exception) {
            Timber.tag("AppCoordinatorLogTag").d(
                "AppLaunchFlowConfigManager.downloadConfig(): failure: ${e.message}"
            )
            configFromPreference ?: getDefaultConfig(
                defaultSplashModel = defaultSplashModel,
                defaultOnboardingOfflineFlowScreenIds = defaultOnboardingOfflineFlowScreenIds
            )
        }
    }

    /**
     * Merges the validated download with the stored config. Every branch with a stored config
     * keeps its version and debugMode. Only a first-time user takes the downloaded version and
     * debugMode.
     */
    private fun handleDownloadedConfig(
        configFromPreference: AppLaunchFlowConfigModel?,
        downloadedConfig: AppLaunchFlowConfigDownloadedModel,
    ): AppLaunchFlowConfigModel =
        if (configFromPreference == null) {
            // For a first-time user, a random group is assigned and reported through
            // sendAbTestMetrics. random() throws on an empty groups list, and downloadConfig
            // catches this and falls back to the default config.
            AppLaunchFlowConfigModel(
                version = downloadedConfig.version,
                debugMode = downloadedConfig.debugMode,
                group = downloadedConfig.groups.random()
            ).also(::sendAbTestMetrics)
        } else if (
            configFromPreference.group.groupId in downloadedConfig.groups.map { it.groupId }
        ) {
            // If the stored group is still offered, the assignment is kept and splash and
            // onboarding are refreshed from the downloaded group with the same id. If ids repeat,
            // first takes the earliest match.
            val groupDownloaded =
                downloadedConfig.groups.first { it.groupId == configFromPreference.group.groupId }
            configFromPreference.copy(
                group = configFromPreference.group.copy(
                    splash = groupDownloaded.splash,
                    onboarding = groupDownloaded.onboarding
                )
            )
        } else if (
            (configFromPreference.group.groupId == -2) &&
            (configFromPreference.group.groupName in downloadedConfig.groups.map { it.groupName })
        ) {
            // A stored group with id -2 is matched by groupName instead, and it takes the
            // downloaded groupId, so later merges match it by id.
            val groupDownloaded =
                downloadedConfig.groups.first { it.groupName == configFromPreference.group.groupName }
            configFromPreference.copy(
                group = configFromPreference.group.copy(
                    groupId = groupDownloaded.groupId,
                    splash = groupDownloaded.splash,
                    onboarding = groupDownloaded.onboarding
                )
            )
        } else {
            // If the stored group is neither offered by id nor matched by name, the stored config
            // is kept unchanged.
            configFromPreference
        }

    private fun getDefaultConfig(
        defaultSplashModel: AppLaunchFlowConfigSplashModel,
        defaultOnboardingOfflineFlowScreenIds: List<Int>,
    ): AppLaunchFlowConfigModel {
        // The default is used only when downloading fails with nothing stored. Its groupId -1
        // stops getAppLaunchFlowConfig from downloading again while it stays stored.
        return AppLaunchFlowConfigModel(
            version = "",
            debugMode = false,
            group = AppLaunchFlowConfigGroupModel(
                groupId = -1,
                groupName = "",
                splash = defaultSplashModel,
                onboarding = AppLaunchFlowConfigOnboardingModel(
                    offlineFlow = AppLaunchFlowConfigOnboardingOfflineFlowModel(
                        screenIds = defaultOnboardingOfflineFlowScreenIds
                    )
                )
            )
        )
    }

    private fun needToDownloadConfig(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val lastAppLaunchFlowConfigDownloadTime =
            coordinatorPreferenceManager.getLastAppLaunchFlowConfigDownloadTime()

        // A stored time of 0 forces a download; otherwise the threshold is 21,600,000 ms, which is
        // six hours. Example: a last download at 1,000,000 with now at 21,000,000 gives
        // 20,000,000, under the threshold, so no download happens.
        return (lastAppLaunchFlowConfigDownloadTime == 0L) ||
            ((currentTimeMillis - lastAppLaunchFlowConfigDownloadTime) >= (6 * 60 * 60 * 1000))
    }

    private fun sendAbTestMetrics(config: AppLaunchFlowConfigModel) {
        // Each assignment sends four test_ab events, all keyed by config version and group name:
        // the group id, whether splash is on, the splash duration and the offline screen order.
        sendAbTestMetric(config.version, config.group.groupName, config.group.groupId.toString())
        sendAbTestMetric(
            config.version,
            config.group.groupName,
            "splashIsOn",
            config.group.splash.isSplashOn.toString()
        )
        // Integer division truncates to whole seconds, so 2,500 ms is reported as 2.
        sendAbTestMetric(
            config.version,
            config.group.groupName,
            "splashDuration",
            (config.group.splash.durationMillis / 1000).toString()
        )
        sendAbTestMetric(
            config.version,
            config.group.groupName,
            "onboarding_offline_flow",
            buildString {
                // Joins the ids with commas and no trailing comma, so [3, 1, 4] gives 3,1,4.
                config.group.onboarding.offlineFlow.screenIds.forEachIndexed { index, screenId ->
                    append(screenId)
                    if (index != (config.group.onboarding.offlineFlow.screenIds.size - 1)) {
                        append(",")
                    }
                }
            }
        )
    }

    /**
     * This three-part variant passes the group name as nextKey. The four-part overload below uses
     * secondKey and thirdKey instead.
     */
    private fun sendAbTestMetric(
        versionValue: String,
        groupNameValue: String,
        metricValue: String,
    ) {
        sendEvent(
            name = "test_ab",
            key = versionValue,
            nextKey = "group_$groupNameValue",
            value = metricValue
        )
    }

    private fun sendAbTestMetric(
        versionValue: String,
        groupNameValue: String,
        additionalMetricKey: String,
        metricValue: String,
    ) {
        sendEvent(
            name = "test_ab",
            key = versionValue,
            secondKey = "group_$groupNameValue",
            thirdKey = additionalMetricKey,
            value = metricValue
        )
    }

    /**
     * Reports the elapsed time since startTimeMillis in whole seconds, rounded: 1,499 ms gives 1
     * and 1,500 ms gives 2. The event is tagged next_time when getAppOpenCount() exceeds 1, and
     * first_time otherwise.
     */
    private fun sendOnboardingLoadingMetric(startTimeMillis: Long) {
        val endTimeMillis = System.currentTimeMillis()

        sendEvent(
            name = "loading_intervals",
            key = "app_config",
            nextKey = if (coordinatorPreferenceManager.getAppOpenCount() > 1) {
                "next_time"
            } else {
                "first_time"
            },
            value = ((endTimeMillis - startTimeMillis) / 1000f).roundToInt().toString(),
            true
        )
    }
}
