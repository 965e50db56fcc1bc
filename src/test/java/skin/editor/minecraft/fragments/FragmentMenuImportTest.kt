/*
 * Drives the main menu's import and choose-skin buttons in a full ActivityMain. openDialog presses
 * a button and lets the dialog show, the dialog is answered through ShadowDialog, and pick feeds a
 * file URI back as the picker's result. The fragment in frame_fragment_layout then shows whether
 * the editor opened, and ShadowToast shows any refusal.
 */
package skin.editor.minecraft.fragments

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import java.io.File

/** Import: from the gallery a 64x64 image opens the editor, any other size only shows the code's toast; Steve opens it at once; choose-skin refuses a file that is no image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FragmentMenuImportTest {

    /** Opens the main menu and presses [button]. */
    private fun openDialog(button: Int): ActivityMain {
        val app = RuntimeEnvironment.getApplication()
        // Reports GL ES 2.0 through the shadow ActivityManager before the activity is built, so
        // anything that reads that value during setup sees it.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // The launch extras ActivityMain reads under this key, passed the same way as in the other
        // menu tests.
        val intent = Intent(app, ActivityMain::class.java)
            .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 2, hasRateUsClicked = true))
        val activity = Robolectric.buildActivity(ActivityMain::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Answers the picker that [activity] started with [file]. */
    private fun pick(activity: ActivityMain, file: File): ActivityMain {
        // Throws NullPointerException unless the activity has started something for result since
        // the last call.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Answers that request with RESULT_OK and the file's URI, as a picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun importImage(size: Int): ActivityMain {
        val app = RuntimeEnvironment.getApplication()
        val activity = openDialog(R.id.btn_import_skin)
        // Confirming without changing the choice takes the picker path; the Steve test selects the
        // other radio button first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val file = File(app.cacheDir, "skin.png")
        // A blank square PNG of the given size, so only its dimensions vary between calls.
        file.outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return pick(activity, file)
    }

    /**
     * Fails if no fragment is in the frame.
     */
    private fun ActivityMain.current() = supportFragmentManager.findFragmentById(R.id.frame_fragment_layout)!!

    @Test
    fun onlyA64x64ImageOpensTheEditor() {
        // A 32x32 image is refused: the menu stays, and the toast shows t_cant_upload_image.
        val rejected = importImage(32)
        assertEquals(FragmentMenu::class.java, rejected.current().javaClass)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.t_cant_upload_image), ShadowToast.getTextOfLatestToast())

        assertEquals(FragmentRedactor::class.java, importImage(64).current().javaClass)
    }

    @Test
    fun theSteveChoiceOpensTheEditorWithoutThePicker() {
        val activity = openDialog(R.id.btn_import_skin)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.steve_skin_radio_button).performClick()
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started-for-result intent until none is left and checks that none asked for
        // content.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_GET_CONTENT })
        assertEquals(FragmentRedactor::class.java, activity.current().javaClass)
    }

    @Test
    fun chooseSkinRefusesAFileThatIsNoImage() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openDialog(R.id.btn_choose_skin)
        // The choose-skin dialog is an AlertDialog, and button1 is its positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A plain text file is refused with the same toast as the wrong-size image, and the menu
        // stays.
        pick(activity, File(app.cacheDir, "notes.txt").apply { writeText("no image") })
        assertEquals(FragmentMenu::class.java, activity.current().javaClass)
        assertEquals(app.getString(R.string.t_cant_upload_image), ShadowToast.getTextOfLatestToast())
    }
}
