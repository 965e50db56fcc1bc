/*
 * Opens the paywall from a live main screen's premium button and follows one purchase attempt
 * without a purchase set and one with it. The intent ActivityMain started is used to build
 * SubscriptionActivity, prices are read from the three subscription rows, and the weekly buy
 * button is clicked twice. After each click the ads manager, subscription manager, main activity
 * and menu are all checked. A purchase must flip all of them: ads off, subscribed on, premium
 * button gone, and nothing left to validate.
 */
package skin.editor.minecraft.common.subscription.presentation

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import skin.editor.minecraft.fragments.FragmentMenu
import skin.editor.minecraft.server.LocalServerTest

/** The paywall opened from the menu's premium button: prices, a cancelled purchase, a purchase the test sets. */
class SubscriptionActivityTest : LocalServerTest() {

    @Before
    fun setUp() {
        // Purchases are cleared first so the test starts unpaid, with ads allowed.
        BillingClient.setTestPurchases()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    /** Runs the main looper (and its delays) until [done] holds or about 5 s of looper time passed. */
    private fun settle(done: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun pricesShown_cancelledPurchaseStaysOpenAndUnpaid_purchaseSetByTheTestMakesPremiumAndCloses() {
        val main = Robolectric.buildActivity(
            ActivityMain::class.java,
            Intent(RuntimeEnvironment.getApplication(), ActivityMain::class.java)
                .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 2, hasRateUsClicked = true))
        ).setup().get()
        val menu = main.supportFragmentManager.findFragmentById(R.id.frame_fragment_layout) as FragmentMenu
        val ads = menu._adsManager
        // canShowAnyAds may not be true at once, so the looper runs until it is, and then it is
        // asserted.
        settle { ads.canShowAnyAds }
        assertEquals(true, ads.canShowAnyAds)

        // Cleared so that nextStartedActivity is the paywall intent from this click.
        shadowOf(main).clearNextStartedActivities()
        menu.requireView().findViewById<View>(R.id.btn_premium).performClick()
        // Robolectric records started activities without launching them, so the paywall is built
        // from the recorded intent to keep its extras.
        val paywall = Robolectric.buildActivity(SubscriptionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun item(id: Int) = paywall.findViewById<View>(id)
        // Each subscription row has its own price_text_view, so the lookup goes through the row
        // first.
        fun price(id: Int) = item(id).findViewById<TextView>(R.id.price_text_view).text.toString()
        // Prices fill in after the product details load; the test waits for the weekly price and
        // then checks all three.
        settle { price(R.id.sub_weekly_layout).contains("$1.99") }
        assertEquals(true, price(R.id.sub_weekly_layout).contains("$1.99"))
        assertEquals(true, price(R.id.sub_monthly_layout).contains("$5.99"))
        assertEquals(true, price(R.id.sub_yearly_layout).contains("$29.99"))

        // No purchase set: the billing flow is cancelled, the paywall stays, the user stays unpaid.
        item(R.id.sub_weekly_layout).findViewById<View>(R.id.buy_button).performClick()
        // Settling with no condition runs the full loop, so a late result would still show up in
        // the checks below.
        settle()
        assertEquals(false, paywall.isFinishing)
        assertEquals(false, menu.subscriptionManager.hasActivePurchases())
        assertEquals(true, ads.canShowAnyAds)
        assertEquals(false, main.isSubscribed)
        assertEquals(View.VISIBLE, menu.requireView().findViewById<View>(R.id.btn_premium).visibility)

        // From here, the next billing flow ends in a weekly-trial purchase for this package.
        BillingClient.setTestPurchases(
            nextPurchase = Purchase(paywall.packageName, listOf(BillingAvailableProductImpl.WEEK_WITH_TRIAL.productId), "token-1")
        )
        item(R.id.sub_weekly_layout).findViewById<View>(R.id.buy_button).performClick()
        // Waits until all three effects of the purchase are visible, since they may land on
        // different looper turns.
        settle { paywall.isFinishing && !ads.canShowAnyAds && main.isSubscribed }
        assertEquals(true, paywall.isFinishing)
        assertEquals(true, menu.subscriptionManager.hasActivePurchases())
        assertEquals(false, ads.canShowAnyAds)
        // The editor's palettes and backgrounds are free while the main screen reads subscribed.
        assertEquals(true, main.isSubscribed)
        // The menu's action after the subscription hides its premium button.
        assertEquals(View.GONE, menu.requireView().findViewById<View>(R.id.btn_premium).visibility)
        // Acknowledged and validated by the local server: nothing is kept for a later validation.
        settle()
        // SUBSCRIPTION_TO_VALIDATE in subscription_prefs must be absent after the extra settle.
        assertEquals(
            null,
            paywall.getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE).getString("SUBSCRIPTION_TO_VALIDATE", null)
        )
    }
}
