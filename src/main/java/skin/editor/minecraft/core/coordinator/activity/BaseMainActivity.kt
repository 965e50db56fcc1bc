/*
 * Base for the app's main activity: it lays content out edge to edge, pads the root by window
 * insets, and runs a dialog chain when a main-screen fragment's view is created. A fragment
 * lifecycle listener is registered only on a fresh start. It detects the main screen via
 * isMainScreen, sends analytics events and starts the chain. The chain goes through adsManager's
 * consent form, and in its callback picks at most one dialog (rate-us, cross-promo or a subclass
 * dialog) from the launch extras, then unregisters the listener. Subclasses supply binding,
 * managers and styles, and may override any step.
 */
package skin.editor.minecraft.core.coordinator.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.play.core.review.ReviewManagerFactory
import skin.editor.minecraft.core.ads.AdsManager
import skin.editor.minecraft.core.coordinator.CoordinatorPreferenceManager
import skin.editor.minecraft.core.crosspromo.CrossPromoManager
import skin.editor.minecraft.core.metrics.AdjustHelper
import skin.editor.minecraft.core.metrics.AppsFlyerEventRepository
import skin.editor.minecraft.core.metrics.sendEvent
import skin.editor.minecraft.core.presentation.BaseActivityExtras
import skin.editor.minecraft.core.presentation.dialog.RateUsDialog
import skin.editor.minecraft.core.utils.isAtLeastSdk33
import timber.log.Timber

abstract class BaseMainActivity : AppCompatActivity() {

    protected val appOpenCount: Int
        get() = extras.appOpenCount

    /**
     * Read lazily from the intent under BASE_ACTIVITY_EXTRAS_KEY. The first access throws
     * IllegalStateException when the bundle or entry is missing. On the older path it also throws
     * when the stored parcelable is a BaseActivityExtras other than Extras, so appOpenCount can
     * throw the same way.
     */
    private val extras: Extras by lazy {
        if (isAtLeastSdk33()) {
            intent.extras?.getParcelable(
                "BASE_ACTIVITY_EXTRAS_KEY",
                Extras::class.java
            ) ?: throw IllegalStateException("Activity extras don't exist")
        } else {
            intent.extras?.getParcelable<BaseActivityExtras>(
                "BASE_ACTIVITY_EXTRAS_KEY"
            ) as? Extras ?: throw IllegalStateException("Activity extras don't exist")
        }
    }

    protected abstract val binding: ViewBinding
    protected abstract val adsManager: AdsManager
    protected abstract val crossPromoManager: CrossPromoManager?
    protected abstract val adjustEventRepository: AdjustHelper.EventRepository?
    protected abstract val appsFlyerEventRepository: AppsFlyerEventRepository?
    protected abstract val rateUsDialogStyle: Int
    protected abstract val crossPromoDialogStyle: Int

    protected abstract fun isMainScreen(fragment: Fragment): Boolean

    /**
     * Called for every fragment view in the tree, nested ones included, because registration
     * passes recursive = true. Only main-screen fragments start the chain and send the main-screen
     * event to each analytics sink that is non-null.
     */
    private val mainScreenDialogEventFragmentListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            if(isMainScreen(f)) {
                startMainScreenDialogEventChain()
                sendEvent("screen_main", true)
                adjustEventRepository?.let { AdjustHelper.sendEvent(it.mainScreenShown) }
                appsFlyerEventRepository?.sendEvent(AppsFlyerEventRepository.Event.MAIN_SCREEN_SHOWN)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setOnApplyWindowInsetsListener()
        setContentView(binding.root)

        registerFragmentLifecycleCallbacks(savedInstanceState)
    }

    override fun onDestroy() {
        unregisterFragmentLifecycleCallbacks()

        super.onDestroy()
    }

    protected open fun enableEdgeToEdge() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
    }

    protected open fun setOnApplyWindowInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime()
            )
            // Pads the root by the combined system bar, display cutout and keyboard insets per
            // side, so content stays clear of all three.
            v.updatePadding(
                left = insets.left,
                top = insets.top,
                right = insets.right,
                bottom = insets.bottom,
            )

            // Consumed so child views do not apply the same insets a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    protected open fun registerFragmentLifecycleCallbacks(savedInstanceState: Bundle?) {
        // Skipped when restoring saved state, so a recreated activity does not rerun the dialog
        // chain or resend the main-screen events.
        if(savedInstanceState == null) {
            supportFragmentManager.registerFragmentLifecycleCallbacks(mainScreenDialogEventFragmentListener, true)
        }
    }

    protected open fun unregisterFragmentLifecycleCallbacks() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(mainScreenDialogEventFragmentListener)
    }

    protected open fun startMainScreenDialogEventChain() {
        showUmpConsentFormIfRequired()
    }

    protected fun showUmpConsentFormIfRequired() {
        // showCommonDialogs runs only from this callback, so the dialog choice waits on the
        // consent flow.
        adsManager.showUmpConsentFormIfRequired(this) {
            showCommonDialogs()
        }
    }

    protected open fun showCommonDialogs() {
        // Checks run in this order and at most one dialog shows. If none matches,
        // finishMainScreenDialogEventChain is not called, so the listener stays registered and the
        // next main-screen view creation reruns the chain and resends its events.
        when {
            checkNeedToShowRateUs() -> {
                showRateUsDialog()
            }
            checkNeedToShowCrossPromoDialog() -> {
                showCrossPromoDialog()
            }
            checkNeedToShowSomeOtherDialog() -> {
                showSomeOtherDialog()
            }
        }
    }

    protected fun showRateUsDialog() {
        RateUsDialog(
            args = RateUsDialog.Args(
                style = rateUsDialogStyle,
            ),
            onDialogShowedCallback = {
                sendEvent("rateus.show")
                adjustEventRepository?.let { AdjustHelper.sendEvent(it.rateUsShown) }
                appsFlyerEventRepository?.sendEvent(AppsFlyerEventRepository.Event.RATE_US_SHOWN)
            },
            onCancelButtonClickedListener = {},
            onConfirmButtonClickedListener = {
                CoordinatorPreferenceManager.getInstance(this).handleRateUsClick()
                sendEvent("rateus_system.show")
                try {
                    // Any exception thrown while creating the manager or requesting the flow is
                    // logged instead of escaping the click handler.
                    val reviewManager = ReviewManagerFactory.create(this)
                    val reviewRequest = reviewManager.requestReviewFlow()
                    reviewRequest.addOnCompleteListener { request ->
                        if(request.isSuccessful) {
                            Timber.tag("RateUsDialog").d("result ok")
                            val reviewInfo = request.result
                            // The request completes asynchronously, so the activity may already be
                            // gone by then; in that case the review flow is not launched.
                            if(!isDestroyed && !isFinishing) {
                                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                                flow.addOnCompleteListener { _ ->
                                    Timber.tag("RateUsDialog").d("onComplete()")
                                }
                            }
                        } else {
                            Timber.tag("RateUsDialog").e(request.exception)
                        }
                    }
                } catch (e: Exception) {
                    Timber.tag("RateUsDialog").e(e)
                }
            },
        ).show(this)

        // Unregisters right after show(), not on dismissal, so the chain ends whichever button the
        // user picks.
        finishMainScreenDialogEventChain()
    }

    protected open fun showCrossPromoDialog() {
        // With a null crossPromoManager nothing shows, but the chain still ends.
        crossPromoManager?.tryToShowCrossPromoDialog(this, crossPromoDialogStyle)

        finishMainScreenDialogEventChain()
    }

    protected open fun showSomeOtherDialog() {
        finishMainScreenDialogEventChain()
    }

    protected fun finishMainScreenDialogEventChain() {
        // Same removal as onDestroy. After it, main-screen views no longer trigger events or
        // dialogs in this activity instance.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(mainScreenDialogEventFragmentListener)
    }

    protected open fun checkNeedToShowRateUs(): Boolean {
        // True only when rate-us was not clicked and appOpenCount is a multiple of 3: counts 3, 6
        // and 9 qualify, while 4 and 5 do not.
        return if(extras.hasRateUsClicked.not()) {
            when {
                appOpenCount % 3 == 0 -> true
                else -> false
            }
        } else {
            false
        }
    }

    protected open fun checkNeedToShowCrossPromoDialog(): Boolean {
        // Selects counts 2, 5, 8 and so on (for 5, 5 - 2 = 3, divisible by 3). These never
        // coincide with the rate-us multiples of 3.
        return with(appOpenCount) {
            when {
                this == 1 -> false
                (this - 2) % 3 == 0 -> true
                else -> false
            }
        }
    }

    protected open fun checkNeedToShowSomeOtherDialog(): Boolean {
        return false
    }

    /**
     * Launch data passed through the intent as a Parcelable; a true hasRateUsClicked blocks the
     * rate-us dialog for this launch.
     */
    data class Extras(
        val appOpenCount: Int,
        val hasRateUsClicked: Boolean,
    ) : BaseActivityExtras {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Write order must match createFromParcel, which reads the count first and then the
            // flag.
            dest.writeInt(appOpenCount)
            // The boolean travels as an int, 1 or 0; on reading, any nonzero value becomes true.
            dest.writeInt(if(hasRateUsClicked) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Extras> {

            override fun createFromParcel(parcel: Parcel): Extras {
                return Extras(
                    appOpenCount = parcel.readInt(),
                    hasRateUsClicked = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Extras?> = arrayOfNulls(size)
        }
    }
}
