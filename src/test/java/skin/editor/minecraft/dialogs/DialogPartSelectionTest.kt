/*
 * Opens DialogPartSelection with every part visible, clicks part buttons, confirms, and checks the
 * map it hands back. Hiding a part hides its overlay, and showing the part again restores the
 * overlay only when overlayVisible is true.
 */
package skin.editor.minecraft.dialogs

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import skin.editor.minecraft.R
import skin.editor.minecraft.enums.TypePart

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogPartSelectionTest {

    private fun select(overlayVisible: Boolean, vararg clicks: Int): Map<TypePart, Boolean>? {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // The dialog inflates AppCompat views, which need the app theme on the activity.
        activity.setTheme(R.style.Theme_App)
        var accepted: Map<TypePart, Boolean>? = null
        DialogPartSelection(activity, TypePart.values().associateWith { true }.toMutableMap(), overlayVisible) {
            accepted = it
        }.show()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Each id is clicked in order; clicking one twice hides the part and then shows it again.
        clicks.forEach { dialog.findViewById<View>(it)!!.performClick() }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Stays null if the positive button never reached the callback.
        return accepted
    }

    @Test
    fun hidingAPartHidesItsOverlayAndShowingItAgainFollowsTheOverlayFlag() {
        val hidden = select(true, R.id.head)!!
        assertEquals(false, hidden[TypePart.HEAD])
        assertEquals(false, hidden[TypePart.HEAD_OVERLAY])
        // Overlays of parts that were not clicked keep their starting value.
        assertEquals(true, hidden[TypePart.BODY_OVERLAY])

        assertEquals(true, select(true, R.id.leg_left, R.id.leg_left)!![TypePart.LEG_LEFT_OVERLAY])
        assertEquals(false, select(false, R.id.leg_left, R.id.leg_left)!![TypePart.LEG_LEFT_OVERLAY])
    }
}
