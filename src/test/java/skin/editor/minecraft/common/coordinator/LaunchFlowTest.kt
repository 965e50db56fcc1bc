package skin.editor.minecraft.common.coordinator

import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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

    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = LocalServer(File("src/test/resources/server"))
        System.setProperty("skin.editor.server", server.address())
        BillingClient.setTestPurchases()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("skin.editor.server")
    }

    protected fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let {
                shadowOf(Looper.getMainLooper()).idle()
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
