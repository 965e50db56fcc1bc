/*
 * Tests onboarding screens by seeding the onboarding manager with a list of screen ids and
 * building OnboardingActivity. Each test then reads the navigation destination, the texts of the
 * current screen fragment and the intents it starts. The base-class helpers pump the main looper,
 * click views inside the top fragment of the nav host, collect every TextView text, and check that
 * an action finishes onboarding into ActivityMain. start seeds the manager before the activity is
 * built, so each call begins a fresh flow with the ids given.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import skin.editor.minecraft.MainApplication
import skin.editor.minecraft.R
import skin.editor.minecraft.common.coordinator.onboarding.res.AppOnboardingScreenLists
import skin.editor.minecraft.common.subscription.BillingAvailableProductImpl
import skin.editor.minecraft.core.coordinator.config.AppLaunchFlowConfigOnboardingOfflineFlowModel
import skin.editor.minecraft.server.LocalServerTest

/**
 * Onboarding as the coordinator sets it up (initOnboarding with a flow of screen ids, then OnboardingActivity):
 * confirm goes to the next screen, terms and privacy open their links, close (or a purchase) goes to ActivityMain.
 * The stored screen position and the purchase state are process singletons, hence the fixed order and the
 * purchase in its own class (JVM).
 */
abstract class OnboardingTestBase : LocalServerTest() {

    /**
     * Cast to MainApplication to reach appCoordinator; it is read on each access rather than
     * stored.
     */
    protected val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * Clears purchases before each test so every paywall starts unpaid; OnboardingPurchaseTest
     * sets one partway through its test.
     */
    @Before
    fun unpaid() = BillingClient.setTestPurchases()

    /**
     * Runs up to 100 steps of 50 ms, about 5 s of looper time, and returns early once done is
     * true; without done it runs all of them.
     */
    protected fun settle(done: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Seeds the shared onboarding manager with the given ids in order, checked against the
     * offline-flow list of known ids, with debug mode off. It then builds the activity and
     * settles. Example: start(1, 4, 12, 17) begins on the start v1 image screen.
     */
    protected fun start(vararg screenIds: Int): OnboardingActivity {
        app.appCoordinator.onboardingManager.initOnboarding(
            AppLaunchFlowConfigOnboardingOfflineFlowModel(screenIds.toList()),
            AppOnboardingScreenLists.existingOnboardingOfflineFlowScreenIds,
            isDebugModeOn = false,
        )
        return Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().also { settle() }
    }

    protected val OnboardingActivity.navHost
        get() = supportFragmentManager.findFragmentById(R.id.onboarding_fragment_container) as NavHostFragment
    /**
     * The !! turns a missing current destination into a test failure.
     */
    protected val OnboardingActivity.destination get() = navHost.navController.currentDestination!!.id
    /**
     * The last child fragment of the nav host is taken as the visible screen.
     */
    protected val OnboardingActivity.screen: Fragment get() = navHost.childFragmentManager.fragments.last()

    /**
     * The id must exist in the current screen's view; a null lookup makes performClick throw.
     */
    protected fun OnboardingActivity.click(id: Int) {
        screen.requireView().findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Walks the view tree depth-first, keeping every TextView's text (including buttons, since
     * Button is a TextView). It joins the texts with newlines so price checks can use contains.
     */
    protected fun OnboardingActivity.texts(): String {
        fun collect(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
            else -> emptyList()
        }
        return collect(screen.requireView()).joinToString("\n")
    }

    /** Clicks [id] and returns the link of the VIEW intent it started. */
    protected fun OnboardingActivity.link(id: Int): String {
        // Clearing first means nextStartedActivity is the intent from this click, not one left
        // over from earlier.
        shadowOf(app).clearNextStartedActivities()
        click(id)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    protected fun OnboardingActivity.closesToMain(action: () -> Unit) {
        shadowOf(app).clearNextStartedActivities()
        action()
        // Waits on isFinishing so that the started-activity check below does not run before the
        // close has happened.
        settle { isFinishing }
        assertEquals("skin.editor.minecraft.activities.ActivityMain", shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(isFinishing)
    }

}

/**
 * NAME_ASCENDING makes the close test run before the start-screen test every time.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class OnboardingActivityTest : OnboardingTestBase() {

    @Test
    fun closeOnThePaywallLegacyGoesToMain_backClosesOnboarding() {
        val onboarding = start(14)
        // The flow [14] lands directly on the legacy paywall.
        assertEquals(R.id.fragment_onb_paywall_legacy, onboarding.destination)
        // Prices appear after the product details load, so the looper runs until the weekly price
        // shows.
        settle { onboarding.texts().contains("$1.99") }
        assertTrue(onboarding.texts().contains("$1.99"))
        assertTrue(onboarding.link(R.id.terms_of_use_button).endsWith("/terms_of_use.html"))
        assertTrue(onboarding.link(R.id.privacy_policy_button).endsWith("/policy.html"))
        onboarding.closesToMain { onboarding.click(R.id.cancel_button) }
        settle()

        // Back outside debug mode closes onboarding, with no main screen.
        val again = start(14)
        // Cleared so the check below can show the back press started nothing.
        shadowOf(app).clearNextStartedActivities()
        again.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(again.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun eachStartScreenConfirmsToTheNext_thenThePaywallV1Legacy() {
        // Four ids give four screens; each confirm moves one step forward in the given order.
        val onboarding = start(1, 4, 12, 17)
        assertEquals(R.id.fragment_onb_start_v1_image, onboarding.destination)
        assertTrue(onboarding.link(R.id.terms_of_use_button).endsWith("/terms_of_use.html"))
        assertTrue(onboarding.link(R.id.privacy_policy_button).endsWith("/policy.html"))
        onboarding.click(R.id.confirm_button)
        assertEquals(R.id.fragment_onb_start_v1_anim, onboarding.destination)
        onboarding.click(R.id.confirm_button)
        assertEquals(R.id.fragment_onb_start_legacy, onboarding.destination)
        onboarding.click(R.id.confirm_button)
        // Three confirms pass through ids 4 and 12 and end on the paywall for id 17.
        assertEquals(R.id.fragment_onb_paywall_v1_legacy, onboarding.destination)
        // This paywall shows the yearly price, so it waits for that price instead of the weekly
        // one.
        settle { onboarding.texts().contains("$29.99") }
        assertTrue(onboarding.texts().contains("$29.99"))
        assertTrue(onboarding.link(R.id.terms_of_use_button).endsWith("/terms_of_use.html"))
        onboarding.closesToMain { onboarding.click(R.id.cancel_button) }
    }

}

class OnboardingPurchaseTest : OnboardingTestBase() {

    @Test
    fun purchaseOnThePaywallV1FeatureIcons_setByTheTest_goesToMain() {
        // The flow [3] opens straight on the feature-icons paywall.
        val onboarding = start(3)
        assertEquals(R.id.fragment_onb_paywall_v1_feature_icons_accent_centered, onboarding.destination)
        settle { onboarding.texts().contains("$29.99") }
        assertTrue(onboarding.texts().contains("$29.99"))

        // No purchase set: the billing flow is cancelled and the paywall stays.
        onboarding.click(R.id.confirm_button)
        settle()
        assertEquals(R.id.fragment_onb_paywall_v1_feature_icons_accent_centered, onboarding.destination)
        assertEquals(false, onboarding.isFinishing)

        // With a next purchase now set, the same confirm button finishes onboarding into
        // ActivityMain.
        BillingClient.setTestPurchases(
            nextPurchase = Purchase(app.packageName, listOf(BillingAvailableProductImpl.YEAR_WITHOUT_TRIAL.productId), "token-1")
        )
        onboarding.closesToMain { onboarding.click(R.id.confirm_button) }
    }
}
