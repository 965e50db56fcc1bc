/*
 * Runs the skin editor inside ActivityMain under Robolectric with native graphics and checks what
 * its buttons do to the edited bitmap. openEditor loads a fixed test skin, tap turns editor cells
 * into screen touches, and changed compares two bitmaps pixel by pixel. Most tests therefore copy
 * changedSkinBitmap, act, and compare. Saving and exporting go through passLimitAndName, and the
 * test store's purchases are reset after every test.
 */
package skin.editor.minecraft.fragments

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.databases.DatabaseHelper
import skin.editor.minecraft.enums.EnumFragment
import skin.editor.minecraft.enums.TypePart
import skin.editor.minecraft.enums.TypeSide
import skin.editor.minecraft.enums.sharedpreferences.EnumBoolean
import skin.editor.minecraft.enums.sharedpreferences.EnumInteger
import skin.editor.minecraft.gl.MainSurfaceView
import skin.editor.minecraft.server.LocalServerTest
import skin.editor.minecraft.utils.NewApiService
import skin.editor.minecraft.utils.SharedUtils
import skin.editor.minecraft.views.ViewRedactor

/** The editor through ActivityMain: tools, sides, save, export and the locked filling tool. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FragmentRedactorTest : LocalServerTest() {

    /**
     * Set by openEditor; every helper that reads views needs it to have run first.
     */
    private lateinit var activity: ActivityMain

    @Before
    fun setGlEs2() {
        val app = RuntimeEnvironment.getApplication()
        // GL ES 2.0 is reported before each test builds ActivityMain.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    /**
     * Clears the owned purchase that the subscriber test sets, so it cannot carry into later
     * tests.
     */
    @After
    fun forgetPurchases() = BillingClient.setTestPurchases()

    /** Blue skin with a green body front; the overlay layer is blue as well. */
    private fun skin() = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.BLUE)
        // x 20..27, y 20..31 is the 8×12 body front; the pipette test taps it for green.
        for (x in 20 until 28) for (y in 20 until 32) setPixel(x, y, Color.GREEN)
    }

    /**
     * Each pass runs the main looper and then sleeps 50 ms, 30 passes in all, so work posted from
     * other threads reaches the UI.
     */
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.frame_fragment_layout)!!
    /**
     * Looks inside the current fragment's view and fails if the id is absent.
     */
    private fun <T : View> view(id: Int): T = current().requireView().findViewById<T>(id)!!
    private fun click(id: Int) = view<View>(id).performClick().also { settle() }
    private val paint get() = view<ViewRedactor>(R.id.image_paint_view)

    /** Opens the editor the way the other screens do: a bundle with the skin, then the switch. */
    private fun openEditor(overlayVisible: Boolean = false) {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityMain::class.java)
            .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 2, hasRateUsClicked = true))
        activity = Robolectric.buildActivity(ActivityMain::class.java, intent).setup().get()
        settle()
        // The editor takes the skin from the bundle set before the switch; wasSavedToDb is true
        // for this skin.
        activity.setFragmentBundle(Bundle().apply { putParcelable("image", skin()); putBoolean("wasSavedToDb", true) })
        activity.switchFragment(EnumFragment.REDACTOR_FRAGMENT)
        settle()
        assertTrue(current() is FragmentRedactor)
        // The editor opens with the overlay shown; this click hides it so strokes land on the base
        // layer.
        if (!overlayVisible) click(R.id.btn_choose_overlay)
    }

    /** Taps the cell [col] cells right of the view's middle on [row]: the head front's top left is (-4, 1). */
    private fun tap(col: Int, row: Int) {
        // The view is 34 cells tall, so a cell is height / 34, and columns count from the
        // horizontal middle.
        val cell = paint.height / 34f
        val x = paint.width / 2f + (col + 0.5f) * cell
        // Both coordinates aim at the cell's centre. For example, tap(-4, 1) hits x = width/2 −
        // 3.5 cells and y = 1.5 cells, the head front's top-left texture pixel (8, 8) when facing
        // front.
        val y = (row + 0.5f) * cell
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a single tap; each event is recycled
        // after dispatch.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x, y, 0).also { paint.dispatchTouchEvent(it) }.recycle()
        }
        settle()
    }

    /** Pixels that differ between two skins, as x to y. */
    private fun changed(before: Bitmap, after: Bitmap) =
        (0 until 64).flatMap { x -> (0 until 64).map { y -> x to y } }.filter { (x, y) -> before.getPixel(x, y) != after.getPixel(x, y) }

    /**
     * rect is read as x, y, width, height, with exclusive end bounds.
     */
    private fun inRect(rect: IntArray, p: Pair<Int, Int>) =
        p.first in rect[0] until rect[0] + rect[2] && p.second in rect[1] until rect[1] + rect[3]

    /** The name dialog behind the content-limited one: the rewarded ad reports no ad, which unlocks for the session. */
    private fun passLimitAndName(actionId: Int, name: String) {
        // The action first shows the content-limited dialog, and button_ads passes it.
        activity.findViewById<View>(actionId).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_ads).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        // Confirming an empty name must not close the dialog.
        assertTrue("an empty name keeps the dialog open", dialog.isShowing)
        dialog.findViewById<EditText>(R.id.edit_text).setText(name)
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        settle()
        // A valid name closes the dialog, and the action runs.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun brushPaintsTheOverlayThenTheBaseAndUndoRedoFollowTheButtons() {
        openEditor(overlayVisible = true)
        click(R.id.btn_brush)
        tap(-4, 1)
        // The visible overlay lies over the head and takes the stroke
        assertEquals(Color.BLACK, paint.changedSkinBitmap.getPixel(40, 8))
        assertEquals(Color.BLUE, paint.changedSkinBitmap.getPixel(8, 8))
        assertTrue(view<View>(R.id.btn_undo).isEnabled)
        assertFalse(view<View>(R.id.btn_redo).isEnabled)

        // Undo restores blue and enables redo; redo paints black again.
        click(R.id.btn_undo)
        assertEquals(Color.BLUE, paint.changedSkinBitmap.getPixel(40, 8))
        assertTrue(view<View>(R.id.btn_redo).isEnabled)
        click(R.id.btn_redo)
        assertEquals(Color.BLACK, paint.changedSkinBitmap.getPixel(40, 8))

        // Hiding the overlay sends the same tap to the base head.
        click(R.id.btn_choose_overlay)
        tap(-4, 1)
        assertEquals(Color.BLACK, paint.changedSkinBitmap.getPixel(8, 8))
    }

    @Test
    fun fillRecoloursOneFaceSide() {
        // Marks filling as bought so the tool is not locked.
        SharedUtils.set(EnumBoolean.IS_FILLING_BOUGHT, true)
        openEditor()
        val before = paint.changedSkinBitmap.copy(Bitmap.Config.ARGB_8888, false)
        click(R.id.btn_filling)
        // (-2, 3) hits texture (10, 10), inside the head front.
        tap(-2, 3)

        // Every pixel of the head's front face and nothing else, in the brush colour
        val face = changed(before, paint.changedSkinBitmap)
        // Exactly the 8×8 head front changes: x and y 8..15, 64 pixels, all black, while
        // neighbouring faces keep their blue.
        assertEquals((8 until 16).flatMap { x -> (8 until 16).map { y -> x to y } }.toSet(), face.toSet())
        assertTrue(face.all { (x, y) -> paint.changedSkinBitmap.getPixel(x, y) == Color.BLACK })
    }

    @Test
    fun pipettePicksTheColourAndTheBrushPaintsWithIt() {
        openEditor()
        click(R.id.btn_pipette)
        tap(-4, 9) // body front, green
        // A pipette pick switches the tool back to the brush.
        assertTrue(view<RadioButton>(R.id.btn_brush).isChecked)
        tap(-4, 1)
        // The brush now uses the picked green.
        assertEquals(Color.GREEN, paint.changedSkinBitmap.getPixel(8, 8))
    }

    @Test
    fun fastRotateAndTheSideDialogTurnModelAndEditor() {
        openEditor()
        click(R.id.btn_brush)
        val surface = view<MainSurfaceView>(R.id.surface)

        // Fast rotate turns the model to its right side, and the editor's grid follows.
        click(R.id.btn_fast_rotate_right)
        assertEquals(TypeSide.RIGHT, surface.viewType)
        var before = paint.changedSkinBitmap.copy(Bitmap.Config.ARGB_8888, false)
        tap(-4, 1)
        // The same screen cell now changes one pixel, which lies in the head's right-side texture
        // rectangle.
        assertTrue(inRect(TypePart.HEAD.getTextureCoordinates(TypeSide.RIGHT), changed(before, paint.changedSkinBitmap).single()))

        click(R.id.btn_rotate_model)
        // The side dialog's back image turns both the model and the editor to the back side.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.img_back).performClick()
        settle()
        assertEquals(TypeSide.BACK, surface.viewType)
        before = paint.changedSkinBitmap.copy(Bitmap.Config.ARGB_8888, false)
        tap(-4, 1)
        assertTrue(inRect(TypePart.HEAD.getTextureCoordinates(TypeSide.BACK), changed(before, paint.changedSkinBitmap).single()))

        click(R.id.btn_view_mode)
        // View mode hides the 3D surface.
        assertEquals(View.GONE, surface.visibility)
    }

    @Test
    fun savedSkinIsWrittenStoredAndOpensAgain() {
        openEditor()
        click(R.id.btn_brush)
        tap(-4, 1)
        // Saving writes the skin and a preview under filesDir/SkinEditor and records the preview
        // path, without its .png ending, in the database.
        passLimitAndName(R.id.save_layout, "mine")

        val dir = File(activity.filesDir, "SkinEditor")
        assertTrue(File(dir, "mine.png").isFile)
        assertTrue(File(dir, "mine_preview.png").isFile)
        assertEquals(File(dir, "mine_preview").absolutePath, DatabaseHelper.savedSkinsDao().getSavedSkinByNameModel("mine").imagePath)
        // A finished save clears the unsaved-changes flag.
        assertFalse(paint.hasUnsavedChanges())

        activity.switchFragment(EnumFragment.SAVED_SKINS_FRAGMENT)
        settle()
        (current() as FragmentSavedSkins).onEditMenuItemClick(0)
        settle()
        assertTrue(current() is FragmentRedactor)
        assertEquals(Color.BLACK, paint.changedSkinBitmap.getPixel(8, 8))
    }

    @Test
    fun exportHandsTheGameAPackWithManifestSkinsAndPng() {
        val game = ComponentName("game.example", "game.example.Import")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registers an app that handles ACTION_VIEW for octet-stream, so the export intent has a
        // receiver.
        pm.addActivityIfNotPresent(game)
        pm.addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("application/octet-stream")
        })
        openEditor()
        click(R.id.btn_brush)
        tap(-4, 1)
        passLimitAndName(R.id.export_layout, "pack")

        val started = shadowOf(activity).nextStartedActivity
        // The game gets a FileProvider URI for the pack in cacheDir, with read permission granted.
        assertEquals("content://skin.editor.minecraft.fileprovider/cache/pack.mcpack", started.data.toString())
        assertTrue(started.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The game reads the pack through that URI after this returns, so it is still there
        ZipFile(File(activity.cacheDir, "pack.mcpack")).use { zip ->
            assertEquals(listOf("manifest.json", "skins.json", "pack.png"), zip.entries().toList().map { it.name })
            // skins.json points its texture at pack.png, and manifest.json carries the chosen
            // name.
            assertTrue(zip.getInputStream(zip.getEntry("skins.json")).reader().readText().contains("\"texture\":\"pack.png\""))
            assertTrue(zip.getInputStream(zip.getEntry("manifest.json")).reader().readText().contains("\"name\":\"pack\""))
            val png = android.graphics.BitmapFactory.decodeStream(zip.getInputStream(zip.getEntry("pack.png")))
            // The stroke at (8, 8) is in the packed texture.
            assertEquals(Color.BLACK, png.getPixel(8, 8))
        }
        // A copy of the pack is also kept with the saved skins.
        assertTrue(File(activity.filesDir, "SkinEditor/pack.mcpack").isFile)
    }

    @Test
    fun lockedFillingStaysLockedWithoutAReward() {
        // The start loads the app config (rewarded ads on); ActivityMain alone does not
        runBlocking { NewApiService.prepareConfig() }
        // With rewarded ads on, the lock dialog below is expected to show button_ads.
        assertTrue(NewApiService.appConfig!!.rewardedAdsEnabled())
        openEditor()
        val before = paint.changedSkinBitmap.copy(Bitmap.Config.ARGB_8888, false)

        click(R.id.btn_filling)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.button_ads))
        // Pressing the ad button yields no reward here, so filling stays locked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_ads).performClick()
        settle()
        tap(-2, 3)

        // The tool is not selected, the purchase flag stays false, and the tap changed no pixel.
        assertFalse(view<RadioButton>(R.id.btn_filling).isChecked)
        assertFalse(SharedUtils.get(EnumBoolean.IS_FILLING_BOUGHT))
        assertTrue(changed(before, paint.changedSkinBitmap).isEmpty())
    }

    @Test
    fun subscriberUnlocksTheLockedBackgroundAndSeesIt() {
        val app = RuntimeEnvironment.getApplication()
        // An owned, acknowledged week purchase makes the activity report a subscription.
        BillingClient.setTestPurchases(
            owned = listOf(Purchase(app.packageName, listOf(BillingAvailableProductImpl.WEEK_WITH_TRIAL.productId), "token-1", isAcknowledged = true))
        )
        openEditor()
        assertTrue(activity.isSubscribed)

        click(R.id.bg_left) // from the first background to the last, locked one
        // Left from the first background wraps around to the last, whose title is bg_6_title.
        assertEquals(app.getString(R.string.bg_6_title), view<TextView>(R.id.title_bg).text.toString())
        // Index 5 is stored as the current background, so the subscription let the locked one be
        // chosen.
        assertEquals(5, SharedUtils.get(EnumInteger.CURRRENT_BACKGROUND))
    }
}
