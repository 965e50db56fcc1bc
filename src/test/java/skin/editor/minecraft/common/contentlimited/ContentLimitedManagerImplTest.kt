/*
 * Drives the unlock dialog three times on one live main screen and records what the listener and
 * the subscribe callback report. setUp configures the activity manager before ActivityMain is
 * built. The ads manager is then initialized and the looper is run until ads can show. Each tap
 * opens the dialog, checks the cached yearly price, clicks one button and waits for the dialog to
 * close. All taps share one results list, so each assertion checks the whole history, and the
 * IronSource rewarded-video switch is global and is turned off again in tearDown.
 */
package skin.editor.minecraft.common.contentlimited

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ironsource.mediationsdk.IronSource
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.common.subscription.presentation.SubscriptionActivity
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.core.subscription.presentation.BaseSubscriptionActivity
import skin.editor.minecraft.enums.BoughtItems
import skin.editor.minecraft.fragments.FragmentMenu
import skin.editor.minecraft.interfaces.IItemBought
import skin.editor.minecraft.server.LocalServerTest

/**
 * The content-limited dialog as the editor opens it (UtilsDialog.showUnlockWithVideoDialog): watch an ad
 * (no ad available: unlock for the session; a rewarded video the test allows: bought), or premium (the paywall).
 */
class ContentLimitedManagerImplTest : LocalServerTest() {

    @Before
    fun setUp() {
        // Sets reqGlEsVersion on the shadow activity manager's device configuration before
        // ActivityMain is built in the test.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    @After
    fun tearDown() {
        // The rewarded-video switch is process-wide, so resetting it keeps a later test from
        // starting with rewarded videos allowed.
        IronSource.setTestRewardedVideo(false)
    }

    /**
     * Advances the main looper in 50 ms steps, up to 60 times (3 s of looper time), and returns
     * early once done reports true. The default never reports true, so a bare settle() always runs
     * all 60 steps. The short real sleep lets background threads progress between steps.
     */
    private fun settle(done: () -> Boolean = { false }) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun watchAdsUnlocksForTheSessionOrRewards_premiumOpensThePaywall() {
        // setup() takes the activity through create, start and resume, so the menu fragment in
        // frame_fragment_layout can be looked up right after.
        val main = Robolectric.buildActivity(
            ActivityMain::class.java,
            Intent(RuntimeEnvironment.getApplication(), ActivityMain::class.java)
                .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 2, hasRateUsClicked = true))
        ).setup().get()
        val menu = main.supportFragmentManager.findFragmentById(R.id.frame_fragment_layout) as FragmentMenu
        // The coordinator's part at start: the ads SDK is initialized; ads are on for a non-subscriber.
        runBlocking { menu._adsManager.initialize(main, "key", "key", "key", "key", "key", 0, 0) }
        // canShowAnyAds may not be true at once, so the looper runs until it is or the 60 steps
        // run out; nothing is asserted here.
        settle { menu._adsManager.canShowAnyAds }

        // Every callback appends to this one list, so the later assertions compare the whole
        // sequence across taps.
        val results = mutableListOf<String>()
        val listener = object : IItemBought {
            override fun onItemBought(boughtId: Int, price: Int, colorToSet: Int, itemType: BoughtItems) {
                results += "bought $itemType"
            }

            override fun onItemUnlockForSession(price: Int, itemType: BoughtItems) {
                results += "session $itemType"
            }
        }
        // Opens a fresh dialog on each call, with price 10 and item type BACKGROUND. The third
        // lambda appends subscribed, and the final size check shows it never fires.
        fun tap(button: Int) {
            menu.utilsDialog.showUnlockWithVideoDialog(
                main, main.supportFragmentManager, { results += "subscribed" }, 10, listener, 0, 0, BoughtItems.BACKGROUND
            )
            settle()
            // getLatestDialog returns the most recently shown dialog, which after settling is the
            // one this call just opened.
            val dialog = ShadowDialog.getLatestDialog()
            // The year price the main screen cached from the product details.
            assertEquals(true, dialog.findViewById<TextView>(R.id.yearly_price_text_view).text.contains("$29.99"))
            dialog.findViewById<View>(button).performClick()
            settle()
            // Every button must dismiss the dialog, whatever outcome it reports.
            assertEquals(false, dialog.isShowing)
        }

        // With no rewarded video available, the ads button reports an unlock for the session
        // rather than a purchase.
        tap(R.id.button_ads)
        assertEquals(listOf("session BACKGROUND"), results)

        // Allowing a rewarded video switches the same button to the bought path, so the second
        // entry is bought BACKGROUND.
        IronSource.setTestRewardedVideo(true)
        tap(R.id.button_ads)
        assertEquals(listOf("session BACKGROUND", "bought BACKGROUND"), results)

        // Clears earlier starts so that nextStartedActivity below is the one the premium button
        // launched.
        shadowOf(main).clearNextStartedActivities()
        tap(R.id.button_premium)
        val paywall = shadowOf(main).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, paywall.component!!.className)
        // The paywall's extras must carry window_content_limited as the metric placement.
        assertEquals(
            "window_content_limited",
            paywall.getParcelableExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseSubscriptionActivity.Extras::class.java)!!.metricPlacementValue
        )
        // Still two entries: premium only opens the paywall, so neither the listener nor the
        // subscribe callback has fired.
        assertEquals(2, results.size)
    }
}
