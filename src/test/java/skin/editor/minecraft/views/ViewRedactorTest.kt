/*
 * Robolectric tests of ViewRedactor's touch editing, judged by pixels of changedSkinBitmap and by
 * the unsaved flag. setUp loads a blue 64x64 skin with one transparent head overlay pixel, shows
 * the front side with a 1 px red tool in full mode, and lays the view out at 340x340. tap sends a
 * down and up pair straight to onTouchEvent. setUp picks no tool, so each test picks one first.
 * The tests then check which of overlay and base takes a stroke, what the eraser restores, saving
 * and resetSkin, and a 2x2 brush that spans two parts.
 */
package skin.editor.minecraft.views

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import skin.editor.minecraft.enums.TypeMode
import skin.editor.minecraft.enums.TypePart
import skin.editor.minecraft.enums.TypeSide
import skin.editor.minecraft.enums.TypeSize
import skin.editor.minecraft.enums.TypeTool
import skin.editor.minecraft.interfaces.IOnStepMade

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewRedactorTest {

    /** Last (redoAvailable, undoAvailable) pair reported by the view. */
    private var steps: Pair<Boolean, Boolean>? = null
    private lateinit var view: ViewRedactor

    @Before
    fun setUp() {
        val skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        skin.eraseColor(Color.BLUE)
        // Left transparent so that erasing it must give transparent back, not the blue used
        // everywhere else.
        skin.setPixel(40, 8, Color.TRANSPARENT) // head overlay, front, top left pixel

        view = ViewRedactor(RuntimeEnvironment.getApplication(), null)
        view.setBaseSkin(skin)
        view.setViewType(TypeSide.FRONT)
        view.addListener(IOnStepMade { redo, undo -> steps = redo to undo })
        view.setToolSize(TypeSize.PX1)
        view.setToolMode(TypeMode.FULL)
        view.setActiveColor(Color.RED)
        layOut()
    }

    /** 34 rows on 340 px: one skin pixel is 10 px; the head front starts 4 cells left of the
     * middle and one row down, so its top left pixel spans x 130..140, y 10..20. */
    private fun layOut() {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(340, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(340, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 340, 340)
    }

    /**
     * Down and up share one time and spot, which makes a zero-length tap with no move; each event
     * goes back to the pool after onTouchEvent.
     */
    private fun tap(x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.onTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun visibleOverlayTakesTheStrokeAndEraserClearsIt() {
        view.setTool(TypeTool.BRUSH)
        // (135,15) is the centre of the head front's top left cell: column (135-130)/10 = 0, row
        // (15-10)/10 = 0.
        tap(135f, 15f)
        // The overlay lies above the head, so it is painted and the head stays as it was
        assertEquals(Color.RED, view.changedSkinBitmap.getPixel(40, 8))
        assertEquals(Color.BLUE, view.changedSkinBitmap.getPixel(8, 8))

        view.setTool(TypeTool.ERASER)
        tap(135f, 15f)
        assertEquals(Color.TRANSPARENT, view.changedSkinBitmap.getPixel(40, 8))

        // A base pixel is erased back to its loaded colour
        view.visibilityParts = TypePart.values().associateWith { !it.name.endsWith("_OVERLAY") }
        view.setTool(TypeTool.BRUSH)
        tap(135f, 15f)
        view.setTool(TypeTool.ERASER)
        tap(135f, 15f)
        assertEquals(Color.BLUE, view.changedSkinBitmap.getPixel(8, 8))
    }

    @Test
    fun resetDropsEditsAndSavingClearsTheUnsavedFlag() {
        view.setTool(TypeTool.BRUSH)
        tap(135f, 15f)
        // Saving clears the flag that the tap set.
        view.handleChangesSaved()
        assertFalse(view.hasUnsavedChanges())

        val reset = view.resetSkin()
        // Transparent again: the reset dropped the red stroke even though it had been saved.
        assertEquals(Color.TRANSPARENT, reset.getPixel(40, 8))
        // The side shown takes the new parts: painting after the reset reaches the skin
        layOut()
        tap(135f, 15f)
        assertEquals(Color.RED, view.changedSkinBitmap.getPixel(40, 8))
    }

    @Test
    fun bigBrushPaintsTheTopmostVisiblePartUnderEachCorner() {
        // The head overlay is shown, the body overlay is not; the 2x2 brush spans the head's last
        // row (y 80..90) and the body's first (y 90..100)
        view.visibilityParts = TypePart.values().associateWith { it != TypePart.BODY_OVERLAY }
        view.setTool(TypeTool.BRUSH)
        view.setToolSize(TypeSize.PX4)
        // y 85 is row (85-10)/10 = 7, the head's last row, which is skin y 8+7 = 15; the brush's
        // second row, y 90..100, is the body's row 0, which is skin y 20.
        tap(135f, 85f)
        assertEquals(Color.RED, view.changedSkinBitmap.getPixel(40, 15))
        // The head base stays blue under its visible overlay, while the hidden body overlay lets
        // (20,20) on the body base take the red.
        assertEquals(Color.BLUE, view.changedSkinBitmap.getPixel(8, 15))
        assertEquals(Color.RED, view.changedSkinBitmap.getPixel(20, 20))
    }
}
