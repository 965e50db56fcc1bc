/*
 * Drives the saved-skins screen of ActivityMain under Robolectric, with a LocalServer over
 * src/test/resources/server installed as the skin.editor.server property before each test and
 * removed after it. The test builds the activity, writes two skins with previews and database
 * rows, then opens the list. The helpers wait for the RecyclerView's adapter, scroll a position
 * into view before reading its holder, and pick popup-menu items by title. After each step they
 * idle the main looper so fragment transactions and dialogs settle. The menu actions run in a
 * fixed order (View, Share, Edit, Delete), returning to the list between them, because every
 * helper reads whichever fragment is on screen.
 */
package skin.editor.minecraft.fragments

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.databases.DatabaseHelper
import skin.editor.minecraft.databases.tables.SavedSkins
import skin.editor.minecraft.enums.EnumFragment
import skin.editor.minecraft.server.LocalServer
import skin.editor.minecraft.utils.FileWriterKt
import java.io.File
import java.time.Duration
import java.util.Date

/** My skins: the list (with its cross-promo slot), view, share, edit opens the editor, delete removes the row. */
@RunWith(RobolectricTestRunner::class)
class FragmentSavedSkinsTest {

    private lateinit var server: LocalServer
    /**
     * Set only inside the test, and the helpers read it, so none of them may run before
     * buildActivity.
     */
    private lateinit var activity: ActivityMain

    @Before
    fun startServer() {
        server = LocalServer(File("src/test/resources/server"))
        // Set before any activity is built, so the app's network code sees the local address.
        // Cleared in stopServer so it does not carry over into later tests in the same JVM.
        System.setProperty("skin.editor.server", server.address())
        val app = RuntimeEnvironment.getApplication()
        // Gives the shadowed ActivityManager a device configuration with reqGlEsVersion set, which
        // getDeviceConfigurationInfo returns to any code that checks it.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("skin.editor.server")
    }

    /**
     * The fragment currently in frame_fragment_layout; the !! fails the test if the container is
     * empty.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.frame_fragment_layout)!!

    private fun list(): RecyclerView {
        val list = current().requireView().findViewById<RecyclerView>(R.id.saved_skins_recycler_view)
        // Polls up to 100 times, each advancing the looper clock 50 ms and sleeping 50 ms of real
        // time, so roughly 5 s pass before the AssertionError. The real sleep gives work running
        // off the main thread time to post its result.
        repeat(100) {
            if (list.adapter != null) return list
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("the saved skins list got no adapter")
    }

    private fun row(position: Int): View {
        // RecyclerView only holds view holders for rows it has laid out, so it scrolls and idles
        // first. The !! throws if the row is still unbound.
        list().scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun name(position: Int) = row(position).findViewById<TextView>(R.id.skin_name_text).text.toString()

    /** Opens the row's popup menu and picks the item titled [title]. */
    private fun menu(position: Int, title: String) {
        row(position).findViewById<View>(R.id.popup_menu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup menu shows as a popup window whose content is a ListView of MenuItem. first
        // picks the lowest index whose title matches and throws NoSuchElementException when none
        // does.
        val items = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val index = (0 until items.adapter.count).first { (items.adapter.getItem(it) as MenuItem).title == title }
        // A null view and id 0 are enough for performItemClick to invoke the list's item-click
        // listener for that index.
        items.performItemClick(null, index, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listEditAndDelete() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityMain::class.java)
            .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 2, hasRateUsClicked = true))
        // setup takes the activity through create, start and resume with these extras under
        // BASE_ACTIVITY_EXTRAS_KEY.
        activity = Robolectric.buildActivity(ActivityMain::class.java, intent).setup().get()
        // Two skins saved the way the editor saves them: the skin, its preview, a row naming the preview
        for (skinName in listOf("first", "second")) {
            val skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            FileWriterKt.writeSkinBitmap(activity, skin, skinName, false, false)
            // writeSkinBitmap's return value is what the row stores as its preview, so the row
            // points at the file just written.
            val preview = FileWriterKt.writeSkinBitmap(activity, skin, skinName + "_preview", false, false)
            DatabaseHelper.savedSkinsDao().add(SavedSkins(Date(), skinName, preview))
        }

        activity.findViewById<View>(R.id.btn_my_skins).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Two skins and, every third row, the cross-promo slot (hidden: no promo offer)
        assertEquals(3, list().adapter!!.itemCount)
        // Rows appear in the order the skins were added.
        assertEquals(listOf("first", "second"), listOf(name(0), name(1)))
        assertEquals(View.GONE, row(2).findViewById<View>(R.id.native_outer_view).visibility)

        menu(0, "View")
        // View replaces the list with FragmentView. The back press and idle restore the list
        // before the next menu call, which reads current().
        assertEquals(FragmentView::class.java, current().javaClass)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        // Share sends the preview and the skin itself
        menu(0, "Share")
        // nextStartedActivity removes the recorded intent from the shadow's queue as it returns
        // it.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val streams = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf("first_preview.png", "first.png"), streams.map { it.lastPathSegment })
        // Each stream's path begins with /files/ followed by a path under filesDir; for example
        // /files/first.png resolves to filesDir/first.png, which must exist.
        streams.forEach { assertTrue(File(activity.filesDir, it.path!!.removePrefix("/files/")).isFile) }

        menu(1, "Edit")
        assertEquals(FragmentRedactor::class.java, current().javaClass)
        // Row 1 is "second", and its name reaches the editor as the imageName argument.
        assertEquals("second", current().requireArguments().getString("imageName"))

        // Edit left the editor on screen, so the list is switched back in before Delete.
        activity.switchFragment(EnumFragment.SAVED_SKINS_FRAGMENT)
        shadowOf(Looper.getMainLooper()).idle()
        menu(0, "Delete")
        // The row is removed only after the dialog's confirm_button is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The count drops from 3 to 1, and the remaining row is the second skin.
        assertEquals(1, list().adapter!!.itemCount)
        assertEquals("second", name(0))
        // The row is also removed from the database, not only from the adapter.
        assertNull(DatabaseHelper.savedSkinsDao().getSavedSkinByNameModel("first"))
    }
}
