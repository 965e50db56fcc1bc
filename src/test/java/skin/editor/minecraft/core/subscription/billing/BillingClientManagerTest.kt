/*
 * Exercises BillingClientManager directly against the test BillingClient. It covers a cancelled
 * purchase, a purchase that exists only in history, and prices and a discount read from product
 * details. Like the manager test, it routes suspending calls through await and resets the store
 * before each test.
 */
package skin.editor.minecraft.core.subscription.billing

import android.app.Application
import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl
import skin.editor.minecraft.core.subscription.model.toUiModel
import skin.editor.minecraft.core.subscription.purchaseRecordsMapping

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingClientManagerTest {

    private val manager get() = BillingClientManager.getInstance(RuntimeEnvironment.getApplication())
    private val week = BillingAvailableProductImpl.WEEK_WITH_TRIAL.productId
    private val year = BillingAvailableProductImpl.YEAR_WITH_TRIAL.productId

    @Before
    fun unpaidStore() = BillingClient.setTestPurchases()

    /** Runs [block] off the main thread while the main looper delivers the billing callbacks. */
    private fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    /**
     * Launches the flow for the week product in a fresh activity and returns what the callback
     * received as purchase and error.
     */
    private fun buy(): Pair<Purchase?, Throwable?> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val details = await { manager.queryProductDetails(listOf(week)).first() }.single()
        var answer: Pair<Purchase?, Throwable?>? = null
        await { manager.makePurchase(activity, details) { purchase, error -> answer = purchase to error } }
        shadowOf(Looper.getMainLooper()).idle()
        // Fails with NullPointerException if makePurchase never called back.
        return answer!!
    }

    /**
     * Active purchases after mapping the (history, active) pair; purchases found only in history
     * do not appear here.
     */
    private fun activeRecords() = await { manager.getPurchaseWithHistory().purchaseRecordsMapping().first() }

    @Test
    fun cancelAnswersWithAnError_neverWithoutBoth() {
        // A cancel gives a null purchase together with a non-null error.
        val (none, error) = buy()
        assertNull(none)
        assertNotNull(error)
        assertTrue(activeRecords().isEmpty())
    }

    @Test
    fun restoreSeesPastPurchaseInHistoryOnly() {
        BillingClient.setTestPurchases(history = listOf(PurchaseHistoryRecord(listOf(year), "old-token", 1L)))
        // The first emission pairs history records with active purchases: old-token shows in the
        // first, and the second is empty.
        val (history, active) = await { manager.getPurchaseWithHistory().first() }
        assertEquals(listOf("old-token"), history.map { it.purchaseToken })
        assertTrue(active.isEmpty())
        assertTrue(activeRecords().isEmpty())
    }

    @Test
    fun pricesComeFromProductDetails() {
        // Both products come from one query; the result is searched by id, so its order does not
        // matter.
        val details = await { manager.queryProductDetails(listOf(week, year)).first() }
        val weekDetails = details.single { it.productId == week }
        val yearUi = details.single { it.productId == year }
            .toUiModel(productDaysDuration = 365, productForParseDiscountPercentage = weekDetails, daysCountForParseDiscountPercentage = 7)
        // The week price is taken over its 7 days; the year's discount compares 29.99 with the
        // week price scaled to 365 days.
        assertEquals("$1.99", weekDetails.toUiModel(7)?.formattedPrice)
        assertEquals("$29.99", yearUi?.formattedPrice)
        // 1.99 / 7 × 365 ≈ 103.76 and 29.99 / 103.76 ≈ 0.289, so about 71 percent off, given as a
        // string.
        assertEquals("71", yearUi?.discountPercentage)
    }
}
