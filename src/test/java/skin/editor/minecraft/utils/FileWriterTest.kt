/*
 * Robolectric test of FileWriterKt.writeSkinBitmap. It writes a 64x64 skin under the name "alex"
 * with both flags true, then checks three results: alex.mcpack exists as a file in
 * filesDir/SkinEditor, no activity was started, and the latest toast shows the
 * d_save_or_export_skin_minecraft_not_found_toast string.
 */
package skin.editor.minecraft.utils

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import skin.editor.minecraft.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileWriterTest {

    /**
     * Read anew on each use, because Robolectric makes a fresh application for each test.
     */
    private val context: Application get() = RuntimeEnvironment.getApplication()
    private val skinDir: File get() = File(context.filesDir, "SkinEditor")

    /**
     * Red with one blue pixel at (8,8), so the image is not one flat colour.
     */
    private fun skin() = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.RED)
        setPixel(8, 8, Color.BLUE)
    }

    @Test
    fun exportWithoutTheGameSavesThePackAndTellsTheUser() {
        FileWriterKt.writeSkinBitmap(context, skin(), "alex", true, true)

        assertTrue(File(skinDir, "alex.mcpack").isFile)
        assertNull(shadowOf(context).nextStartedActivity)
        assertEquals(
            context.getString(R.string.d_save_or_export_skin_minecraft_not_found_toast),
            ShadowToast.getTextOfLatestToast()
        )
    }
}
