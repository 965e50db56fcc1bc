/*
 * Two test classes share ActivityMainOfflineBase. Its @Before sets the GL ES level and calls
 * BillingClient.setTestPurchases() with no arguments. network flips the shadow
 * ConnectivityManager's active network, broadcasts CONNECTIVITY_ACTION and returns only dialogs
 * shown after that broadcast. The non-subscriber test builds ActivityMain directly. The subscriber
 * test follows the splash to the ActivityMain intent it starts.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import skin.editor.minecraft.R
import skin.editor.minecraft.common.coordinator.splash.SplashActivity
import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.server.LocalServerTest

/**
 * Going offline on the main screen blocks a non-subscriber with a dialog, never a subscriber. The billing
 * client and the subscription state are process singletons, so the subscriber case runs in its own class (JVM).
 */
abstract class ActivityMainOfflineBase : LocalServerTest() {

    /**
     * A getter, so every access reads the application of the running test.
     */
    protected val app get() = RuntimeEnvironment.getApplication()

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun glEs2() {
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // Runs before every test, so each one starts from the argument-less purchases; the
        // subscriber test sets its own afterwards.
        BillingClient.setTestPurchases()
    }

    /** Sets the network and sends the connectivity broadcast; returns the dialogs it shows. */
    protected fun network(connected: Boolean): List<Dialog> {
        // Connected means a Wi-Fi NetworkInfo in state CONNECTED. Offline means no active network
        // at all, which Context.hasInternetConnection reads as false.
        val info = if (connected) ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        ) else null
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
        // The count taken before the broadcast lets drop keep only new dialogs. Dialogs already
        // closed still count, so showing state is asserted separately.
        val before = ShadowDialog.getShownDialogs().size
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Runs the receiver and any work it posts on the main looper before the dialogs are read.
        idle()
        return ShadowDialog.getShownDialogs().drop(before)
    }
}

class ActivityMainOfflineTest : ActivityMainOfflineBase() {

    @Test
    fun offlineDialogForANonSubscriber() {
        val intent = Intent(app, ActivityMain::class.java)
            .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 1, hasRateUsClicked = true))
        Robolectric.buildActivity(ActivityMain::class.java, intent).setup()
        idle()
        // single fails if the offline change shows no dialog or more than one.
        val dialog = network(connected = false).single()
        assertEquals("No internet connection", dialog.findViewById<TextView>(R.id.title_text_view).text.toString())
        // A second offline change replaces the dialog; back online, none stays open.
        val second = network(connected = false).single()
        network(connected = true)
        assertFalse(dialog.isShowing || second.isShowing)
    }
}

class ActivityMainOfflineSubscriberTest : ActivityMainOfflineBase() {

    @Test
    fun noOfflineDialogForASubscriber() {
        // A purchase set on the billing stand-in; the splash then opens the main screen.
        BillingClient.setTestPurchases(
            owned = listOf(Purchase(app.packageName, listOf(BillingAvailableProductImpl.WEEK_WITH_TRIAL.productId), "token-1", isAcknowledged = true))
        )
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var main: Intent? = null
        // Up to 200 rounds of idle plus a 50 ms sleep, about ten seconds of wall time. Once the
        // intent is caught the loop stops sleeping but still idles out its rounds.
        repeat(200) {
            idle()
            // Only a start of ActivityMain is kept; any other started intent is consumed and
            // dropped by takeIf.
            main = main ?: shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ActivityMain::class.java.name }
            if (main == null) Thread.sleep(50)
        }
        // main!! throws if the splash never started ActivityMain. The caught intent keeps whatever
        // extras the splash set.
        val subscriber = Robolectric.buildActivity(ActivityMain::class.java, main!!).setup().get()
        idle()
        assertTrue(subscriber.isSubscribed)
        // An empty list means the offline broadcast showed no new dialog at all.
        assertEquals(emptyList<Dialog>(), network(connected = false))
    }
}
