/*
 * Checks how the launch-flow config manager chooses between a downloaded config, a stored one and
 * the defaults. Each test resets the CoordinatorPreferenceManager singleton and may seed it.
 * resolve then collects the whole flow from getAppLaunchFlowConfig with a FakeApi and returns the
 * final Initialized model, after checking that Pending came first. FakeApi counts its calls so a
 * test can show the api was not asked. The preferences are read back to see what was stored and
 * whether a download time was recorded.
 */
package skin.editor.minecraft.core.coordinator.config

import android.app.Application
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import skin.editor.minecraft.core.coordinator.CoordinatorPreferenceManager

/**
 * A plain Application is used instead of the app's own application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLaunchFlowConfigManagerTest {

    /**
     * These defaults are passed to every resolve call and are what a fallback model must match.
     */
    private val defaultSplash = AppLaunchFlowConfigSplashModel(isSplashOn = true, durationMillis = 4000L)
    private val defaultIds = listOf(1, 2, 3)

    private lateinit var preferences: CoordinatorPreferenceManager

    /** Answers with the given config, or throws what it is given; counts the calls. */
    private class FakeApi(private val answer: () -> AppLaunchFlowConfigResponse) : AppLaunchFlowConfigApi {
        var calls = 0
        override suspend fun getConfig(): AppLaunchFlowConfigResponse {
            calls++
            return answer()
        }
    }

    /**
     * Builds a one-group response with version 2. The duration is in seconds, so 2.0 becomes 2000
     * ms in the model, as the first test checks.
     */
    private fun response(groupId: Int, duration: Double, vararg ids: Int) = AppLaunchFlowConfigResponse(
        version = "2", debugMode = false,
        groups = listOf(
            AppLaunchFlowConfigGroupItem(
                groupId, "g$groupId", AppLaunchFlowSplashItem(true, duration),
                AppLaunchFlowOnboardingItem(AppLaunchFlowOnboardingOnlineFlowItem(ids.toList())),
            ),
        ),
    )

    /**
     * A stored model with version 1, a 1000 ms splash and screens [2, 6], so it can be told apart
     * from any download.
     */
    private fun stored(groupId: Int) = AppLaunchFlowConfigModel(
        version = "1", debugMode = false,
        group = AppLaunchFlowConfigGroupModel(
            groupId, "g$groupId", AppLaunchFlowConfigSplashModel(true, 1000L),
            AppLaunchFlowConfigOnboardingModel(AppLaunchFlowConfigOnboardingOfflineFlowModel(listOf(2, 6))),
        ),
    )

    /**
     * Passes debug off, the defaults and the id lists [1, 2, 4] and [3, 6]. As the cases below
     * show, [1, 4, 3] is accepted, [1, 4] is rejected because its last id 4 is not in [3, 6], and
     * [1, 99, 3] is rejected on 99.
     */
    private fun FakeApi.resolve(): AppLaunchFlowConfigModel = runBlocking {
        val states = AppLaunchFlowConfigManager(preferences, this@resolve)
            .getAppLaunchFlowConfig(false, defaultSplash, defaultIds, listOf(1, 2, 4), listOf(3, 6))
            .toList()
        // Pending must come first and the last state must be Initialized; the cast fails
        // otherwise.
        assertEquals(AppLaunchFlowConfigState.Pending, states.first())
        (states.last() as AppLaunchFlowConfigState.Initialized).model
    }

    @Before
    fun setUp() {
        // The manager is a process singleton that keeps its first context: start each test fresh.
        CoordinatorPreferenceManager::class.java.getDeclaredField("instance")
            .apply { isAccessible = true }.set(null, null)
        // A new instance is then created against the application.
        preferences = CoordinatorPreferenceManager.getInstance(RuntimeEnvironment.getApplication())
    }

    @Test
    fun freshInstallDownloadsAndStoresTheConfig() {
        // Group 5 with splash 2.0 and screens [1, 4, 3] passes validation, so it is returned and
        // also written to the preferences.
        val model = FakeApi { response(5, 2.0, 1, 4, 3) }.resolve()

        assertEquals(5, model.group.groupId)
        assertEquals(2000L, model.group.splash.durationMillis)
        assertEquals(listOf(1, 4, 3), model.group.onboarding.offlineFlow.screenIds)
        assertEquals(model, preferences.getAppLaunchFlowConfig())
    }

    @Test
    fun invalidOrFailedDownloadFallsBackToDefaults() {
        // Three failing sources: two invalid flows and a thrown IOException.
        listOf(
            FakeApi { response(5, 2.0, 1, 4) },            // last id is not a paywall
            FakeApi { response(5, 2.0, 1, 99, 3) },        // unknown screen id
            FakeApi { throw java.io.IOException("offline") },
        ).forEach { api ->
            setUp()
            // The setUp call just before resets the singleton for each case, so every api meets a
            // fresh install.
            val model = api.resolve()

            // Group id -1 marks the default config built from the splash and ids that were passed
            // in.
            assertEquals(-1, model.group.groupId)
            assertEquals(defaultSplash, model.group.splash)
            assertEquals(defaultIds, model.group.onboarding.offlineFlow.screenIds)
            // Nothing counts as downloaded, so the next launch tries again.
            assertEquals(0L, preferences.getLastAppLaunchFlowConfigDownloadTime())
        }
    }

    @Test
    fun storedConfigIsReusedWithinItsPeriod() {
        // Storing both the config and the current download time puts the config within its reuse
        // period.
        preferences.updateAppLaunchFlowConfig(stored(5))
        preferences.updateAppLaunchFlowConfigDownloadTime()
        val api = FakeApi { response(5, 3.0, 1, 3) }

        assertEquals(stored(5), api.resolve())
        // Zero calls shows the api was not asked while the stored config was fresh.
        assertEquals(0, api.calls)
    }

    @Test
    fun storedConfigIsRefreshedAfterItsPeriodOrKeptOnFailure() {
        // A download time seven hours back puts the stored config past its reuse period, so the
        // manager asks the api again.
        preferences.setInitialValues(
            openAppCount = null, appFirstStartTime = null, rateUsClicked = null,
            appLaunchFlowConfig = stored(5),
            appLaunchFlowConfigDownloadTime = System.currentTimeMillis() - 7 * 60 * 60 * 1000L,
            onboardingCurrentScreenPosition = null,
        )

        // A failed refresh keeps the stored config.
        assertEquals(stored(5), FakeApi { throw java.io.IOException("offline") }.resolve())

        // A successful one keeps the group and takes the downloaded splash and screens.
        val model = FakeApi { response(5, 3.0, 1, 3) }.resolve()
        // The stored group name and version 1 stay, while splash 3.0 becomes 3000 ms and the
        // screens become [1, 3].
        assertEquals("g5", model.group.groupName)
        assertEquals("1", model.version)
        assertEquals(3000L, model.group.splash.durationMillis)
        assertEquals(listOf(1, 3), model.group.onboarding.offlineFlow.screenIds)
    }

    @Test
    fun storedDefaultConfigIsNeverRefreshed() {
        // This failed first resolve stores the -1 default.
        FakeApi { throw java.io.IOException("offline") }.resolve()
        val api = FakeApi { response(5, 2.0, 1, 3) }

        // A stored default is kept even when a valid download is available, and the api gets no
        // call.
        assertEquals(-1, api.resolve().group.groupId)
        assertEquals(0, api.calls)
    }
}
