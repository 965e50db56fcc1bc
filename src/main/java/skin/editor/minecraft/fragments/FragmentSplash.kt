/*
 * Shows a splash screen that runs a seven-second timer ticking every second, where each tick may
 * open the ad consent form, and either onFinish or the form's callback closes the splash through
 * ActivityMain. Two atomic flags coordinate these paths: isConsentFormShowing stops the form from
 * opening twice, and canNavigateToNextScreen holds back navigation while the form is up and is
 * consumed by the first navigation.
 */
package skin.editor.minecraft.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicBoolean
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain

/**
 * Total splash time, where each one-second tick is another chance to show the consent form before
 * onFinish navigates away.
 */
private const val COUNTER_TIME_MILLISECONDS = 7000L

class FragmentSplash : FragmentBase() {

    private val isConsentFormShowing = AtomicBoolean(false)
    private val canNavigateToNextScreen = AtomicBoolean(true)
    /**
     * Lazy, so the instance started in initView is the same one cancelled from the consent
     * callback.
     */
    private val countDownTimer: CountDownTimer by lazy { createTimer() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mCurrentView = inflater.inflate(R.layout.fragment_splash, null)
        initView()
        return mCurrentView
    }

    override fun onClick(v: View) {}

    override fun initView() {
        countDownTimer.start()
        setBannerAdsVisibility(false)
    }

    // Checks every second whether the consent form should be shown; leaves the splash when time runs out.
    private fun createTimer(): CountDownTimer {
        return object : CountDownTimer(COUNTER_TIME_MILLISECONDS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                showConsentFormIfRequired()
            }

            override fun onFinish() {
                navigateToNextScreen()
            }
        }
    }

    private fun showConsentFormIfRequired() {
        if (isConsentFormShowing.get()) return

        if (!mMainActivity.provideGoogleMobileAdsConsentManager().canRequestAds &&
            mMainActivity.provideGoogleMobileAdsConsentManager().consentFormIsAvailable
        ) {
            // getAndSet re-checks atomically, so two overlapping checks cannot both open the form.
            if (isConsentFormShowing.getAndSet(true)) return

            // Keeps onFinish from leaving the splash while the form is on screen.
            canNavigateToNextScreen.set(false)
            mMainActivity.provideGoogleMobileAdsConsentManager().showConsentFormIfRequired(
                requireActivity(),
                "onSplash"
            ) {
                // The flag is restored before navigating because navigateToNextScreen only
                // proceeds when it is true.
                canNavigateToNextScreen.set(true)
                countDownTimer.cancel()
                navigateToNextScreen()
            }
        }
    }

    private fun navigateToNextScreen() {
        // Consuming the flag makes any later onFinish call return early.
        if (!canNavigateToNextScreen.getAndSet(false)) return
        if (mMainActivity != null) {
            mMainActivity.closeSplashFragment()
        } else if (activity != null) {
            if (activity is ActivityMain) {
                mMainActivity = activity as ActivityMain
                mMainActivity.closeSplashFragment()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }
}
