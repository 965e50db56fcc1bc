/*
 * Opens ActivityMain on top of LocalServerTest and presses each menu button in turn. Each press
 * checks the screen that appears and that back returns to FragmentMenu. The premium button comes
 * last, since it starts SubscriptionActivity instead of swapping a fragment.
 */
package skin.editor.minecraft.fragments

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.app.main.presentation.skinscatalog.view.SkinsCatalogFragment
import skin.editor.minecraft.common.subscription.presentation.SubscriptionActivity
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.server.LocalServerTest

/** The main menu: every button opens its screen, and back returns to the menu. */
class FragmentMenuTest : LocalServerTest() {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric installs no provider of the manifest; the system would install Picasso's (catalog images).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        // GL ES 2.0 is reported before any activity starts.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    @Test
    fun everyButtonOpensItsScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityMain::class.java)
            .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 2, hasRateUsClicked = true))
        val activity = Robolectric.buildActivity(ActivityMain::class.java, intent).setup().get()
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.frame_fragment_layout)!!
        // Runs the main looper 30 times with 50 ms pauses, giving background work about 1.5 s to
        // post its results.
        fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // Each click starts and ends on the menu, so the calls below can come in any order.
        fun click(id: Int): Any {
            shadowOf(Looper.getMainLooper()).idle()
            current().requireView().findViewById<android.view.View>(id).performClick()
            settle()
            val screen = current().javaClass
            // Back must pop the opened screen; the assertion below fails if the menu is not
            // restored.
            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(FragmentMenu::class.java, current().javaClass)
            return screen
        }

        assertEquals(FragmentMenu::class.java, current().javaClass)
        assertEquals(FragmentRedactor::class.java, click(R.id.btn_create_skin))
        assertEquals(FragmentRedactor::class.java, click(R.id.btn_steve_skin))
        assertEquals(FragmentSavedSkins::class.java, click(R.id.btn_my_skins))
        assertEquals(FragmentTemplates::class.java, click(R.id.btn_templates_skin))
        assertEquals(SkinsCatalogFragment::class.java, click(R.id.btn_catalog_of_skins))

        current().requireView().findViewById<android.view.View>(R.id.btn_premium).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent's component, not a fragment, shows that the premium screen opened.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
