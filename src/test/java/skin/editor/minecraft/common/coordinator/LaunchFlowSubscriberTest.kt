/*
 * Checks that an owned, acknowledged weekly-trial purchase makes the launch open ActivityMain
 * instead of onboarding. It sits in its own class because the billing client and coordinator keep
 * their state for the life of the JVM.
 */
package skin.editor.minecraft.common.coordinator

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl

/** The start path for a subscriber (a purchase the test sets on the billing stand-in): the main screen. */
class LaunchFlowSubscriberTest : LaunchFlowBase() {

    @Test
    fun subscriberGetsTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Set after the base class cleared purchases, so this owned purchase is the state the
        // launch sees.
        BillingClient.setTestPurchases(
            owned = listOf(Purchase(app.packageName, listOf(BillingAvailableProductImpl.WEEK_WITH_TRIAL.productId), "token-1", isAcknowledged = true))
        )
        assertEquals("skin.editor.minecraft.activities.ActivityMain", launch().component!!.className)
    }
}
