/*
 * Drives the catalog screens inside a real ActivityMain, served by a LocalServer over
 * src/test/resources/server that ServerUrl reaches through the skin.editor.server property. Every
 * check polls: shows, waitUntil and dialogButton alternate an idle of the main looper with 50 ms
 * sleeps, so work outside the looper gets wall time. openCatalog builds a new ActivityMain and
 * stores it in controller, which current, view and back always read. tearDown stops the server,
 * clears the property and turns the rewarded-video switch off, so tests do not leak state into
 * each other.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.view

import android.app.ActivityManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.ironsource.mediationsdk.IronSource
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import skin.editor.minecraft.MainApplication
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.common.subscription.presentation.SubscriptionActivity
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.fragments.FragmentRedactor
import skin.editor.minecraft.server.LocalServer

/** The skins catalog from the main menu, with the catalog and skin images from the local server. */
@RunWith(RobolectricTestRunner::class)
class SkinsCatalogFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Null until serve runs; replaced when a test serves again.
     */
    private var server: LocalServer? = null
    /**
     * Set by every openCatalog, so after a reopen all lookups go to the newest activity.
     */
    private lateinit var controller: ActivityController<ActivityMain>

    @Before
    fun setUp() {
        // Served before any activity is built, so the app's first request already sees the
        // property.
        serve(0)
        // Robolectric installs no provider of the manifest; the system would install Picasso's.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("skin.editor.server")
        IronSource.setTestRewardedVideo(false)
    }

    @Test
    fun catalogShowsGroupsAndSkinsWithoutWhatTheCodeHides() {
        openCatalog()
        shows(listOf("Animals", "Games"), ::groups)
        openGroup("Animals")
        shows(listOf("Red Fox", "Blue Whale", "Gold Lion"), ::skins)
        back()
        shows(listOf("Animals", "Games"), ::groups)
    }

    @Test
    fun searchFindsSkinsByTitleEverywhereAndWithinAGroup() {
        openCatalog()
        // Upper-case FOX finds "Red Fox" and "Fox Knight", so the search ignores case and spans
        // all groups. Inside Games only "Fox Knight" matches.
        search("FOX")
        shows(listOf("Red Fox", "Fox Knight"), ::skins)
        back()
        shows(listOf("Animals", "Games"), ::groups)
        openGroup("Games")
        search("fox")
        shows(listOf("Fox Knight"), ::skins)
        back()
        // Back clears the search in the group and restores its full list.
        shows(listOf("Green Creeper", "Fox Knight"), ::skins)
    }

    @Test
    fun failedLoadShowsTheErrorDialogAndRetryLoads() {
        // The server stops, and a port is reserved and closed again, so nothing answers there and
        // the first load fails.
        server!!.stop()
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("skin.editor.server", "http://127.0.0.1:$port")
        openCatalog(waitForGroups = false)
        dialogButton(R.id.confirm_button)
        // The error dialog's confirm button is up, and the group list is still empty.
        assertEquals(emptyList<String>(), groups())

        // Serving again on that same port lets the retry from the dialog reach a live server at
        // the address the app already uses.
        serve(port)
        dialogButton(R.id.confirm_button).performClick()
        shows(listOf("Animals", "Games"), ::groups)
    }

    @Test
    fun skinUnlockedByVideoStaysUnlockedAfterRestart() {
        openCatalog()
        openGroup("Animals")
        openSkin("Blue Whale")
        // Blue Whale starts behind a video.
        assertEquals(app.getString(R.string.skins_catalog_button_video), actionText())

        // This test starts at the main screen, so it starts the ads as the splash's coordinator does.
        runBlocking {
            (app as MainApplication).adsManager.initialize(controller.get(), "sdk", "open", "inter", "rewarded", "banner", 0L, 0L)
        }
        // The video switch is on only around the click; tearDown turns it off even if an assertion
        // fails first.
        IronSource.setTestRewardedVideo(true)
        view(R.id.action_button_layout).performClick()
        dialogButton(R.id.button_ads).performClick()
        waitUntil("the unlock") { actionText() == app.getString(R.string.skins_catalog_button_download) }
        IronSource.setTestRewardedVideo(false)
        // The saved unlock is the id list string [102] in the default preferences file, the
        // package name plus _preferences.
        waitUntil("the saved unlock") {
            app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).getString("UNLOCK_SKIN_IDS", "") == "[102]"
        }

        // The activity is destroyed and a new one built, so the unlock must show on a fresh
        // screen.
        controller.pause().stop().destroy()
        openCatalog()
        openGroup("Animals")
        openSkin("Blue Whale")
        assertEquals(app.getString(R.string.skins_catalog_button_download), actionText())
    }

    @Test
    fun downloadWritesTheSkinToMediaStore() {
        openCatalog()
        openGroup("Animals")
        openSkin("Red Fox")
        assertEquals(app.getString(R.string.skins_catalog_button_download), actionText())

        view(R.id.action_button_layout).performClick()
        // The row is matched by display name prefix and IS_PENDING 0, so a row still being written
        // is not taken.
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        var id = -1L
        waitUntil("the published MediaStore row") {
            app.contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID), "${MediaStore.Images.Media.DISPLAY_NAME} LIKE ? AND ${MediaStore.MediaColumns.IS_PENDING} = 0", arrayOf("Red Fox%"), null)!!
                .use { if (it.moveToFirst()) id = it.getLong(0) }
            id != -1L
        }
        // The content URI is built from the row's _ID, and the stored image must decode as a 64 x
        // 64 bitmap.
        val png = app.contentResolver.openInputStream(ContentUris.withAppendedId(images, id))!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(64, png.width)
        assertEquals(64, png.height)
    }

    @Test
    fun freeSkinIsSharedExplainedAndOpenedInTheEditor() {
        openCatalog()
        openGroup("Animals")
        openSkin("Red Fox")
        val main = shadowOf(controller.get())

        controller.get().findViewById<View>(R.id.share_layout).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can read it
        // after the wait.
        waitUntil("the share") { main.peekNextStartedActivity()?.action == Intent.ACTION_SEND }
        val shared = main.nextStartedActivity.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared stream uses the app's FileProvider authority and has a copy in the private
        // cacheImageDir folder, named after the skin title.
        assertEquals("${app.packageName}.fileprovider", shared.authority)
        assertEquals(true, File(app.getDir("cacheImageDir", Context.MODE_PRIVATE), "Red Fox.png").isFile)

        view(R.id.hint_button_layout).performClick()
        assertEquals(true, view(R.id.tutorial_layout).isShown)
        // Back closes the tutorial overlay first and leaves the detail fragment in place.
        back()
        assertEquals(false, view(R.id.tutorial_layout).isShown)
        assertEquals(SkinsCatalogDetailFragment::class.java, current().javaClass)

        view(R.id.edit_button_layout).performClick()
        idle()
        // The edit button swaps the frame's fragment to FragmentRedactor.
        assertEquals(FragmentRedactor::class.java, current().javaClass)
    }

    @Test
    fun premiumSkinOpensThePaywallForANonSubscriber() {
        openCatalog()
        openGroup("Animals")
        openSkin("Gold Lion")
        assertEquals(app.getString(R.string.skins_catalog_button_premium), actionText())

        view(R.id.action_button_layout).performClick()
        idle()
        // The next activity started from ActivityMain must be SubscriptionActivity.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    private fun serve(port: Int) {
        // Each call makes a new LocalServer over the same folder and points skin.editor.server at
        // its address.
        server = LocalServer(File("src/test/resources/server"), port)
        System.setProperty("skin.editor.server", server!!.address())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 300 rounds of idle, check and a 50 ms sleep, about 15 seconds of wall time; the check
     * runs right after each idle.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        repeat(300) {
            idle()
            if (check()) return
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Like waitUntil with 100 rounds, but it ends in assertEquals, so a mismatch reports both
     * lists.
     */
    private fun shows(expected: List<String>, actual: () -> List<String>) {
        repeat(100) {
            idle()
            if (actual() == expected) return
            Thread.sleep(50)
        }
        assertEquals(expected, actual())
    }

    private fun dialogButton(id: Int): View {
        // Only a showing latest dialog counts, so an earlier closed dialog with the same button id
        // is not returned.
        waitUntil("a dialog with its button") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) != null }
        return ShadowDialog.getLatestDialog().findViewById(id)
    }

    /**
     * The fragment in frame_fragment_layout; !! fails the test if the frame is empty.
     */
    private fun current() = controller.get().supportFragmentManager.findFragmentById(R.id.frame_fragment_layout)!!

    private fun view(id: Int): View = current().requireView().findViewById(id)

    private fun openCatalog(waitForGroups: Boolean = true) {
        val intent = Intent(app, ActivityMain::class.java)
            .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 2, hasRateUsClicked = true))
        controller = Robolectric.buildActivity(ActivityMain::class.java, intent).setup()
        idle()
        view(R.id.btn_catalog_of_skins).performClick()
        idle()
        // The catalog button must swap the frame to SkinsCatalogFragment within one idle.
        assertEquals(SkinsCatalogFragment::class.java, current().javaClass)
        if (waitForGroups) waitUntil("the groups") { groups().isNotEmpty() }
    }

    private fun items(listId: Int): List<View> {
        val list = view(listId) as RecyclerView
        // Only laid-out children of a shown list are read, so items off screen are not listed and
        // a hidden list reads as empty.
        return if (list.isShown) (0 until list.childCount).map { list.getChildAt(it) } else emptyList()
    }

    private fun groups() = items(R.id.skins_group_recycler_view).map { it.findViewById<TextView>(R.id.group_title_text_view).text.toString() }

    private fun skins() = items(R.id.skins_preview_recycler_view).map { it.findViewById<TextView>(R.id.skin_title_text_view).text.toString() }

    private fun openGroup(title: String) {
        // first throws NoSuchElementException when no shown item has the title.
        items(R.id.skins_group_recycler_view).first { it.findViewById<TextView>(R.id.group_title_text_view).text == title }
            .performClick()
        waitUntil("the group $title") { skins().isNotEmpty() }
    }

    private fun openSkin(title: String) {
        items(R.id.skins_preview_recycler_view).first { it.findViewById<TextView>(R.id.skin_title_text_view).text == title }
            .performClick()
        // Done once the detail fragment is current and its action button has text.
        waitUntil("the skin $title") { current() is SkinsCatalogDetailFragment && actionText().isNotEmpty() }
    }

    private fun actionText() = view(R.id.action_button_text).let { (it as TextView).text.toString() }

    private fun search(query: String) {
        (view(R.id.search_view) as SearchView).apply {
            // The view is expanded and its text field focused before setQuery, and submit true
            // sends the query as if typed.
            isIconified = false
            findViewById<View>(androidx.appcompat.R.id.search_src_text).requestFocus()
            setQuery(query, true)
        }
        idle()
    }

    private fun back() {
        // Goes through the activity, so the back handlers registered with it run, including
        // fragment ones.
        controller.get().onBackPressed()
        idle()
    }
}
