/*
 * Opens ActivityMain again and again in one test with a chosen appOpenCount and rate flag in
 * BaseMainActivity.Extras, and reads which single dialog each open shows. Clicks inside one dialog
 * can change what later opens show, so the assertions in dialogChainPicksByOpenCount depend on
 * their order. The second test checks the mods install button before and after the companion
 * package appears in the shadow package manager.
 */
package skin.editor.minecraft.activities

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import skin.editor.minecraft.R
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.server.LocalServerTest

/** The main screen's dialog chain by open count, and the mods companion detection. */
class ActivityMainTest : LocalServerTest() {

    /**
     * Sets the GL ES level, builds a fresh ActivityMain through setup and idles the main looper.
     * Dialogs posted while starting are therefore shown before the activity is returned.
     */
    private fun open(count: Int, rated: Boolean = false): ActivityMain {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val intent = Intent(app, ActivityMain::class.java)
            .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = count, hasRateUsClicked = rated))
        return Robolectric.buildActivity(ActivityMain::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The one dialog the chain shows on this open: "rate-us", else its description text; "none" if none. */
    private fun dialogOn(count: Int, rated: Boolean = false): String {
        val before = ShadowDialog.getShownDialogs().size
        open(count, rated)
        val shown = ShadowDialog.getShownDialogs().drop(before)
        // One open may show one chain dialog or none; more fails the test.
        assertTrue("more than one dialog: $shown", shown.size <= 1)
        val dialog = shown.firstOrNull() ?: return "none"
        assertTrue(dialog.isShowing)
        // The rate-us layout is recognized by its rate button; any other dialog is identified by
        // its description text.
        return if (dialog.findViewById<View>(R.id.rate_button) != null) "rate-us"
        else dialog.findViewById<TextView>(R.id.desc_text_view).text.toString()
    }

    @Test
    fun dialogChainPicksByOpenCount() {
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        // Open 1 shows nothing; the cross-promo list is then preloaded from the local server, as the coordinator does.
        val first = open(1)
        // Still null here because no dialog has been shown in this test yet.
        assertEquals(null, ShadowDialog.getLatestDialog())
        // runBlocking makes the preload finish before the next open; _crossPromoManager!! fails
        // the test if the activity has none.
        runBlocking { first._crossPromoManager!!.preloadCrossPromo(app.packageName, "en_US", null, "1.0") }

        // Counts as asserted below: 3 and 6 give rate-us, 2 and 5 the mods prompt, 4 the community
        // prompt. 6 with the rate flag set gives none, and so does 7 after the confirm click.
        assertEquals("rate-us", dialogOn(3))
        // Its rate button starts the review request and closes the dialog.
        val rateUs = ShadowDialog.getLatestDialog()
        rateUs.findViewById<View>(R.id.rate_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(rateUs.isShowing)
        // With rated false in the extras this open still shows rate-us; the next line shows the
        // flag alone turns it off.
        assertEquals("rate-us", dialogOn(6))
        assertEquals("none", dialogOn(6, rated = true))
        assertEquals("Try our mods app", dialogOn(2))
        assertEquals("Try our mods app", dialogOn(5))
        assertEquals("Join us on Discord", dialogOn(4))
        // Discord's confirm button marks it clicked: open 7 then shows nothing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("none", dialogOn(7))
    }

    @Test
    fun modsCompanionHidesTheInstallButton() {
        val app = RuntimeEnvironment.getApplication()
        // Open 1 with the rate flag set, so no chain dialog covers the main layout.
        val missing = open(1, rated = true)
        val install = missing.findViewById<View>(R.id.button_install_mods)
        assertEquals(View.VISIBLE, install.visibility)
        install.performClick()
        // Without the companion the button starts a store intent, recorded on this activity's
        // shadow.
        assertEquals("market://details?id=minecrafts.skins.mods", shadowOf(missing).nextStartedActivity.dataString)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = app.getString(R.string.package_name_mods) })
        // Only a fresh open after the install is checked.
        val installed = open(1, rated = true)
        assertEquals(View.GONE, installed.findViewById<View>(R.id.button_install_mods).visibility)
        // The more_apps view is hidden together with the install button.
        assertEquals(View.GONE, installed.findViewById<View>(R.id.more_apps).visibility)
    }
}
