/*
 * Provides a shared launch helper plus the non-subscriber case. Purchases are cleared before each
 * test, the splash is built, and the main looper is pumped until the splash starts another
 * activity, whose intent is returned for checking. Subclasses choose the purchase state inside the
 * test before calling launch.
 */
package skin.editor.minecraft.common.coordinator

import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import skin.editor.minecraft.common.coordinator.onboarding.view.OnboardingActivity
import skin.editor.minecraft.common.coordinator.splash.SplashActivity
import skin.editor.minecraft.server.LocalServerTest

/**
 * The start path: SplashActivity -> AppCoordinator.initApp -> onboarding for a non-subscriber. The billing
 * client and the coordinator are process singletons, so the subscriber case runs in its own class (JVM).
 */
abstract class LaunchFlowBase : LocalServerTest() {

    @Before
    fun unpaid() = BillingClient.setTestPurchases()

    /**
     * Polls up to 200 times, idling the looper with 50 ms real sleeps in between. Once an activity
     * has started, it waits up to 100 more rounds for the splash to finish, asserts that it did,
     * and returns the started intent. If nothing starts, it fails with an error.
     */
    protected fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let {
                repeat(100) { if (!splash.get().isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
                assertEquals(true, splash.get().isFinishing)
                return it
            }
            Thread.sleep(50)
        }
        error("the splash opened nothing")
    }
}

class LaunchFlowTest : LaunchFlowBase() {

    @Test
    fun nonSubscriberGetsOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, launch().component!!.className)
    }
}
