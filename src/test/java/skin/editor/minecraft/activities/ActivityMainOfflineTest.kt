package skin.editor.minecraft.activities

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import skin.editor.minecraft.R
import skin.editor.minecraft.common.coordinator.splash.SplashActivity
import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.server.LocalServer
import java.io.File

/** Going offline on the main screen blocks a non-subscriber with a dialog, never a subscriber. */
@RunWith(RobolectricTestRunner::class)
class ActivityMainOfflineTest {

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer(File("src/test/resources/server"))
            System.setProperty("skin.editor.server", server.address())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("skin.editor.server")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Sets the network and sends the connectivity broadcast; returns the dialog it shows, if any. */
    private fun network(connected: Boolean): Dialog? {
        val info = if (connected) ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        ) else null
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
        val before = ShadowDialog.getShownDialogs().size
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        return ShadowDialog.getShownDialogs().drop(before).singleOrNull()
    }

    @Test
    fun offlineDialogForANonSubscriberOnly() {
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })

        // A non-subscriber (the billing stand-in holds no purchase).
        BillingClient.setTestPurchases()
        val intent = Intent(app, ActivityMain::class.java)
            .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 1, hasRateUsClicked = true))
        Robolectric.buildActivity(ActivityMain::class.java, intent).setup()
        idle()
        val dialog = network(connected = false)!!
        assertEquals("No internet connection", dialog.findViewById<TextView>(R.id.title_text_view).text.toString())
        network(connected = true)
        assertFalse(dialog.isShowing)

        // A subscriber (a purchase set on the billing stand-in), launched through the splash.
        BillingClient.setTestPurchases(
            owned = listOf(Purchase(app.packageName, listOf(BillingAvailableProductImpl.WEEK_WITH_TRIAL.productId), "token-1", isAcknowledged = true))
        )
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var main: Intent? = null
        repeat(200) {
            idle()
            main = main ?: shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ActivityMain::class.java.name }
            if (main == null) Thread.sleep(50)
        }
        Robolectric.buildActivity(ActivityMain::class.java, main!!).setup()
        idle()
        assertNull(network(connected = false))
    }
}
