/*
 * Runs the template browsing and random-skin flows of ActivityMain against a LocalServer that
 * serves files from src/test/resources/server. Before each test, startServer installs the server
 * address, Picasso's content provider and the GL configuration; start then builds the activity and
 * idles. Lists and names load off the main thread, so waitFor alternates between advancing the
 * looper clock and sleeping in real time until a condition holds. row, click and text all go
 * through current(), so they follow whichever fragment is on screen as the tests move from
 * categories to skins, the preview and the editor. The tests also cover coin locks, random draws
 * and an unreachable server.
 */
package skin.editor.minecraft.fragments

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.squareup.picasso.PicassoProvider
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.databases.DatabaseHelper
import skin.editor.minecraft.databases.tables.SkinCategoryLock
import skin.editor.minecraft.enums.EnumFragment
import skin.editor.minecraft.server.LocalServer
import java.io.File
import java.net.ServerSocket
import java.time.Duration

/** Templates from the local server (src/test/resources/server/app, skinapp): categories, skins, preview, editor; random skin. */
@RunWith(RobolectricTestRunner::class)
class FragmentTemplatesTest {

    private lateinit var server: LocalServer
    private lateinit var activity: ActivityMain

    @Before
    fun startServer() {
        server = LocalServer(File("src/test/resources/server"))
        System.setProperty("skin.editor.server", server.address())
        // Robolectric creates no content providers by itself. This creates PicassoProvider and
        // calls its onCreate, so Picasso has a context when fragments load images.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("skin.editor.server")
    }

    private fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityMain::class.java)
            .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 2, hasRateUsClicked = true))
        // setup takes the activity through create, start and resume; the idle then runs anything
        // it posted.
        activity = Robolectric.buildActivity(ActivityMain::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.frame_fragment_layout)!!

    private fun waitFor(what: String, done: () -> Boolean) {
        // Up to 200 rounds of a 50 ms clock advance plus a 50 ms real sleep, about 10 s. The
        // condition is checked after each idle, and the failure message names what was awaited.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun click(id: Int) {
        current().requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list's row at [position] once its adapter is set. */
    private fun row(position: Int): View {
        // list_data is the id used by the categories, detail and preview-list fragments alike, so
        // the helper works on whichever fragment is current.
        val list = current().requireView().findViewById<RecyclerView>(R.id.list_data)
        waitFor("list of ${current().javaClass.simpleName}") { list.adapter != null }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(id: Int) = current().requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun categoryThenSkinThenDownloadOpensTheEditor() {
        start()
        click(R.id.btn_templates_skin)
        // "Removed" points at a JSON the server does not have: URLChecker drops it
        assertEquals(2, current().requireView().findViewById<RecyclerView>(R.id.list_data).also { row(0) }.adapter!!.itemCount)
        assertEquals("Free skins", row(0).findViewById<TextView>(R.id.title).text.toString())

        // Tapping the "Free skins" category opens FragmentSkinDetail with that category's skins.
        row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FragmentSkinDetail::class.java, current().javaClass)
        assertEquals("Green", row(1).findViewById<TextView>(R.id.title).text.toString())
        assertEquals(3, current().requireView().findViewById<RecyclerView>(R.id.list_data).adapter!!.itemCount)

        // Row 0 of the detail list is "Red"; tapping it opens the preview, whose name arrives
        // asynchronously.
        row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FragmentSkinPreview::class.java, current().javaClass)
        waitFor("skin name") { text(R.id.txt_skin_name) == "Red" }
        // INVISIBLE rather than GONE keeps the lock's space in the layout; for this free skin it
        // is not shown.
        assertEquals(View.INVISIBLE, current().requireView().findViewById<View>(R.id.btn_lock).visibility)

        click(R.id.btn_download)
        // The skin is fetched before the editor opens, hence the wait; the editor receives the
        // file name red.png, not the display name.
        waitFor("editor") { current() is FragmentRedactor }
        assertEquals("red.png", current().requireArguments().getString("imageName"))
    }

    @Test
    fun aSkinThatCostsCoinsStaysLockedWithoutCoins() {
        start()
        // The bundle has to be stored before switchFragment, because the preview fragment reads
        // the id, name and json URL from it when it starts.
        activity.setFragmentBundle(Bundle().apply {
            putInt("id", 2)
            putString("name", "Free skins")
            putString("json", server.address() + "/app/skins/free.json")
        })
        activity.switchFragment(EnumFragment.SKIN_PREVIEW_FRAGMENT)
        waitFor("skin name") { text(R.id.txt_skin_name) == "Gold" }
        assertEquals(View.VISIBLE, current().requireView().findViewById<View>(R.id.btn_lock).visibility)
        // in_open_for is formatted with the price as text, "30" for Gold.
        assertEquals(activity.getString(R.string.in_open_for, "30"), text(R.id.txt_open_coin))

        click(R.id.btn_download)
        // Without coins, download shows a dialog instead of fetching, and the screen stays on the
        // preview.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(activity.getString(R.string.dm_not_enough_coins), message)
        assertEquals(FragmentSkinPreview::class.java, current().javaClass)
    }

    @Test
    fun randomSkinComesOnlyFromFreeOrUnlockedCategories() {
        start()
        // "Coin skins" (id 2) was bought with coins; "Locked skins" (id 3) was not
        DatabaseHelper.skinCategoryLockDao().add(SkinCategoryLock(2))
        // Captured before the click, since afterwards current() is the editor.
        val menu = current()
        click(R.id.btn_random_skin)
        waitFor("editor") { current() is FragmentRedactor }

        @Suppress("UNCHECKED_CAST")
        val drawnFrom = (FragmentMenu::class.java.getDeclaredField("skinUrlsList").apply { isAccessible = true }
            .get(menu) as List<String>).map { it.substringAfterLast('/') }.toSet()
        assertEquals(setOf("red.png", "green.png", "gold.png", "blue.png", "purple.png"), drawnFrom)
        // The skin the editor opened must be one of the drawn names.
        assertTrue(current().requireArguments().getString("imageName") in drawnFrom)
    }

    @Test
    fun unreachableServerShowsTheCodesMessage() {
        // A server that never answers: the user leaves before the list loads, then it goes away
        val silent = ServerSocket(0)
        System.setProperty("skin.editor.server", "http://127.0.0.1:${silent.localPort}")
        start()
        click(R.id.btn_templates_skin)
        assertEquals(FragmentTemplates::class.java, current().javaClass)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the socket makes the pending request fail while the menu is on screen. The 20
        // rounds of idle and 50 ms sleep, about 1 s, let that failure reach the main thread, which
        // must not pull the user back.
        silent.close()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(FragmentMenu::class.java, current().javaClass)

        // Now nothing listens on that port
        click(R.id.btn_templates_skin)
        // Now the connection is refused at once. The app shows not_search_items as a toast and
        // stays on FragmentTemplates.
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.not_search_items) }
        assertEquals(FragmentTemplates::class.java, current().javaClass)
    }
}
