/*
 * Checks how validateToModel turns a raw launch-flow response into a model. The group, config and
 * screenIds builders make responses that are valid by default, and each test overrides one field.
 * validate() then runs the conversion with fixed id lists and a fixed default splash. Missing
 * required values surface as NullPointerException and bad screen orders as
 * IllegalArgumentException. Splash values outside the range are replaced rather than rejected.
 */
package skin.editor.minecraft.core.coordinator.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class AppLaunchFlowConfigValidationUtilsTest {

    /**
     * Ids of screens allowed anywhere except the last position; this list and paywallIds share no
     * id.
     */
    private val commonIds = listOf(1, 2, 4, 5)
    /**
     * Ids of paywall screens: a flow must end with one of these and hold none earlier.
     */
    private val paywallIds = listOf(3, 6)
    /**
     * Splash used when a group's splash is missing; its 4000 ms is also the duration the
     * out-of-range assertions expect.
     */
    private val defaultSplash = AppLaunchFlowConfigSplashModel(isSplashOn = true, durationMillis = 4000L)

    /**
     * The default group passes validation: flow 1, 4, 3 uses known common ids and ends with
     * paywall 3, and 2.5 s lies inside the splash range.
     */
    private fun group(
        id: Int? = 7,
        name: String? = "b",
        splash: AppLaunchFlowSplashItem? = AppLaunchFlowSplashItem(isOn = false, duration = 2.5),
        onboarding: AppLaunchFlowOnboardingItem? =
            AppLaunchFlowOnboardingItem(AppLaunchFlowOnboardingOnlineFlowItem(listOf(1, 4, 3))),
    ) = AppLaunchFlowConfigGroupItem(id, name, splash, onboarding)

    private fun config(
        version: String? = "1.0",
        debugMode: Boolean? = true,
        groups: List<AppLaunchFlowConfigGroupItem>? = listOf(group()),
    ) = AppLaunchFlowConfigResponse(version, debugMode, groups)

    /**
     * Defaults to a release build, so a debugMode of true in the response is not enough to turn
     * debug mode on.
     */
    private fun AppLaunchFlowConfigResponse.validate(isDebugBuild: Boolean = false) =
        validateToModel(isDebugBuild, defaultSplash, commonIds, paywallIds)

    private fun screenIds(vararg ids: Int) =
        AppLaunchFlowOnboardingItem(AppLaunchFlowOnboardingOnlineFlowItem(ids.toList()))

    @Test
    fun validConfigBecomesModel() {
        val model = config().validate()

        assertEquals("1.0", model.version)
        // The config asks for debug mode, but only a debug build may turn it on.
        assertFalse(model.debugMode)
        val group = model.groups.single()
        assertEquals(7, group.groupId)
        assertEquals("b", group.groupName)
        // Seconds become milliseconds: 2.5 × 1000 = 2500, and isOn false is kept.
        assertEquals(AppLaunchFlowConfigSplashModel(isSplashOn = false, durationMillis = 2500L), group.splash)
        // The online flow's ids come out unchanged and in the same order as the offline flow.
        assertEquals(listOf(1, 4, 3), group.onboarding.offlineFlow.screenIds)
    }

    @Test
    fun missingFieldsRejectTheConfig() {
        // Each response lacks one required value. An empty screen list counts as missing too and
        // throws the same exception as a null one.
        listOf(
            config(version = null),
            config(groups = null),
            config(groups = listOf(group(id = null))),
            config(groups = listOf(group(name = null))),
            config(groups = listOf(group(onboarding = null))),
            config(groups = listOf(group(onboarding = AppLaunchFlowOnboardingItem(null)))),
            config(groups = listOf(group(onboarding = screenIds()))),
            // One bad group rejects the whole config.
            config(groups = listOf(group(), group(id = 8, name = null))),
        ).forEach { response ->
            assertThrows(NullPointerException::class.java) { response.validate() }
        }
    }

    @Test
    fun screenIdsMustBeKnownAndEndWithPaywall() {
        // Every id must be in commonIds or paywallIds, the last must be a paywall, and no paywall
        // may come before it; 3, 1, 6 fails on the leading 3.
        listOf(
            screenIds(1, 99, 3),   // unknown common id
            screenIds(1, 4, 99),   // unknown paywall id
            screenIds(1, 4),       // last id is not a paywall
            screenIds(3, 1, 6),    // a paywall before the last position
        ).forEach { onboarding ->
            assertThrows(IllegalArgumentException::class.java) {
                config(groups = listOf(group(onboarding = onboarding))).validate()
            }
        }
        // A flow of only a paywall is valid.
        assertEquals(listOf(6), config(groups = listOf(group(onboarding = screenIds(6)))).validate()
            .groups.single().onboarding.offlineFlow.screenIds)
    }

    @Test
    fun splashOutOfRangeOrMissingFallsBackToDefault() {
        // Builds a one-group config with the given splash and returns the validated group's
        // splash.
        fun splashOf(splash: AppLaunchFlowSplashItem?) =
            config(groups = listOf(group(splash = splash))).validate().groups.single().splash

        // 0..15 s are kept, in milliseconds.
        assertEquals(15000L, splashOf(AppLaunchFlowSplashItem(isOn = true, duration = 15.0)).durationMillis)
        // Both ends of 0..15 s are inclusive: 15.0 gives 15000 and 0.0 gives 0.
        assertEquals(0L, splashOf(AppLaunchFlowSplashItem(isOn = true, duration = 0.0)).durationMillis)
        // Out of range: the default duration; isOn is still taken from the config.
        assertEquals(
            AppLaunchFlowConfigSplashModel(isSplashOn = false, durationMillis = 4000L),
            splashOf(AppLaunchFlowSplashItem(isOn = false, duration = 15.5)),
        )
        // Negative durations are out of range too and take the 4000 ms default. Further down, a
        // null default model with a null isOn still yields splash on with 4000 ms, and the 99.0 is
        // ignored.
        assertEquals(4000L, splashOf(AppLaunchFlowSplashItem(isOn = true, duration = -1.0)).durationMillis)
        // No splash item at all: the default model.
        assertEquals(defaultSplash, splashOf(null))
        // No default model either: splash on for 4000 ms.
        assertEquals(
            AppLaunchFlowConfigSplashModel(isSplashOn = true, durationMillis = 4000L),
            config(groups = listOf(group(splash = AppLaunchFlowSplashItem(null, 99.0))))
                .validateToModel(false, null, commonIds, paywallIds).groups.single().splash,
        )
    }

    @Test
    fun debugModeNeedsADebugBuild() {
        // Debug mode needs both the debug build and the response flag, with a null flag read as
        // false. True with true gives true; null with a debug build gives false.
        assertEquals(true, config(debugMode = true).validate(isDebugBuild = true).debugMode)
        assertEquals(false, config(debugMode = null).validate(isDebugBuild = true).debugMode)
    }
}
