package skin.editor.minecraft.common.coordinator

import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import skin.editor.minecraft.common.coordinator.onboarding.view.OnboardingActivity
import skin.editor.minecraft.common.coordinator.splash.SplashActivity
import skin.editor.minecraft.server.LocalServer
import java.io.File

/**
 * The start path: SplashActivity -> AppCoordinator.initApp -> onboarding for a non-subscriber. The billing
 * client and the coordinator are process singletons, so the subscriber case runs in its own class (JVM).
 */
@RunWith(RobolectricTestRunner::class)
abstract class LaunchFlowBase {

    @Before
    fun unpaid() = BillingClient.setTestPurchases()

    companion object {
        private lateinit var server: LocalServer

        /** Before Robolectric builds the application, whose coordinator builds the server clients. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer(File("src/test/resources/server"))
            System.setProperty("skin.editor.server", server.address())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("skin.editor.server")
        }
    }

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
