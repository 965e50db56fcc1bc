package skin.editor.minecraft.utils

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.content.FileProvider
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

    private val context: Application get() = RuntimeEnvironment.getApplication()
    private val skinDir: File get() = File(context.filesDir, "SkinEditor")

    @Before
    fun forgetRootsOfEarlierTests() {
        // FileProvider caches the folders of the first test's app, which each test has anew
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun skin() = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.RED)
        setPixel(8, 8, Color.BLUE)
    }

    @Test
    fun exportBuildsMcpackWithManifestSkinsAndPngAndHandsItToTheGame() {
        val game = ComponentName("game.example", "game.example.Import")
        shadowOf(context.packageManager).addActivityIfNotPresent(game)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            game, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("application/octet-stream")
            }
        )

        val path = FileWriterKt.writeSkinBitmap(context, skin(), "steve", true, true)

        assertEquals(File(skinDir, "steve").absolutePath, path)
        ZipFile(File(skinDir, "steve.mcpack")).use { zip ->
            assertEquals(listOf("manifest.json", "skins.json", "steve.png"), zip.entries().toList().map { it.name })
            val skins = zip.getInputStream(zip.getEntry("skins.json")).reader().readText()
            assertTrue(skins.contains("\"texture\":\"steve.png\""))
            val manifest = zip.getInputStream(zip.getEntry("manifest.json")).reader().readText()
            assertTrue(manifest.contains("\"name\":\"steve\""))
            val png = BitmapFactory.decodeStream(zip.getInputStream(zip.getEntry("steve.png")))
            assertEquals(64, png.width)
            assertEquals(Color.BLUE, png.getPixel(8, 8))
        }
        // The PNG is kept beside the pack; the temporary pack files are gone from the cache
        assertTrue(File(skinDir, "steve.png").isFile)
        assertFalse(File(context.cacheDir, "manifest.json").exists())

        val started = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("content://skin.editor.minecraft.fileprovider/cache/steve.mcpack", started.data.toString())
        assertTrue(started.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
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

    @Test
    fun previewIsSavedAsPngOnlyAndPathHasNoExtension() {
        val path = FileWriterKt.writeSkinBitmap(context, skin(), "alex_preview", false, false)

        assertEquals(File(skinDir, "alex_preview").absolutePath, path)
        assertEquals(Color.BLUE, File("$path.png").inputStream().use { BitmapFactory.decodeStream(it) }.getPixel(8, 8))
        assertFalse(File(skinDir, "alex_preview.mcpack").exists())
    }
}
