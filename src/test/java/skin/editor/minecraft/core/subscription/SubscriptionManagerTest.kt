/*
 * Drives SubscriptionManager against the test BillingClient under Robolectric. Each test starts
 * from an empty store and an initialised manager, then buys or restores through the manager and
 * reads premium state from activePurchaseState. Every suspending call goes through await, which
 * runs it on an IO thread and pumps the main looper so the billing callbacks are delivered.
 */
package skin.editor.minecraft.core.subscription

import android.app.Application
import android.app.Activity
import android.content.Context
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl
import skin.editor.minecraft.core.subscription.metrics.SubscriptionMetricModel
import skin.editor.minecraft.core.subscription.metrics.SubscriptionPeriod
import skin.editor.minecraft.core.subscription.metrics.SubscriptionTrial
import skin.editor.minecraft.core.subscription.validation.PurchaseValidationParametersManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionManagerTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls getInstance again with no validation API and no event
     * repositories. Its parameters return fixed versions and a null advertising id.
     */
    private val manager
        get() = SubscriptionManager.getInstance(
            context,
            purchaseValidationApi = null,
            purchaseValidationParametersManager = object : PurchaseValidationParametersManager(context) {
                override fun getAppVersion() = "test"
                override fun getOsVersion() = "35"
                override suspend fun determineAdvertisingId(): String? = null
            },
            adjustEventRepository = null,
            appsFlyerEventRepository = null
        )
    private val week = BillingAvailableProductImpl.WEEK_WITH_TRIAL.productId

    /** Runs [block] off the main thread while the main looper delivers the billing callbacks. */
    private fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // Blocking the test thread in runBlocking alone would leave the callbacks queued on the
        // paused main looper, and the call would never finish; idling every 5 ms lets them run.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The result is complete by now, so this returns its value at once or rethrows its
        // failure.
        return runBlocking { result.await() }
    }

    private val isPremium get() = (manager.activePurchaseState.value as ActivePurchasesState.Initialized).hasActivePurchases

    @Before
    fun unpaid() {
        // With no arguments the store holds no purchases, no history and no next purchase, so a
        // purchase flow started now does not succeed.
        BillingClient.setTestPurchases()
        await { manager.init() }
    }

    private fun buyWeek(): Boolean {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // single() requires the store to return exactly one product for the week id.
        val details = await { manager.getProductDetails(listOf(week)).first() }.single()
        var purchaseMade = false
        await {
            manager.makePurchase(activity, details, SubscriptionMetricModel(SubscriptionTrial.TRIAL, SubscriptionPeriod.WEEK, "test")) {
                purchaseMade = true
            }
        }
        // Delivers any purchase callback posted after makePurchase returned, before purchaseMade
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return purchaseMade
    }

    @Test
    fun cancelledPurchaseStaysUnpaid_purchaseSetByTheTestMakesPremium() {
        assertEquals(false, isPremium)
        assertEquals(false, buyWeek())
        assertEquals(false, isPremium)

        // Arms the store so the next purchase flow returns this purchase of the week product.
        BillingClient.setTestPurchases(nextPurchase = Purchase(context.packageName, listOf(week), "token-1"))
        assertEquals(true, buyWeek())
        assertEquals(true, isPremium)
        // Premium survives a fresh init, which reads the store's purchases again.
        await { manager.init() }
        assertEquals(true, isPremium)
    }

    @Test
    fun restoreWithPastPurchase() {
        var restored: Boolean? = null
        await { manager.restorePurchase { restored = it } }
        assertEquals(false, restored)
        assertEquals(false, isPremium)

        // A history record alone is enough for restore to report true and for the manager to
        // become premium.
        BillingClient.setTestPurchases(history = listOf(PurchaseHistoryRecord(listOf(week), "old-token", 1L)))
        await { manager.restorePurchase { restored = it } }
        assertEquals(true, restored)
        assertEquals(true, isPremium)
    }
}
