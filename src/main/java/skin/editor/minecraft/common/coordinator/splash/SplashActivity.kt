/*
 * Splash screen that shows a view-binding layout and animates its progress bar in a coroutine tied
 * to the activity lifecycle. The base splash activity supplies the other behaviour. Each
 * `onResume` clears `keepSplashOnScreen` after the superclass call.
 */
package skin.editor.minecraft.common.coordinator.splash

import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.activity.BaseSplashActivity
import skin.editor.minecraft.databinding.ActivitySplashBinding

@AndroidEntryPoint(BaseSplashActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    override lateinit var appCoordinator: AppCoordinator

    /**
     * Inflated lazily, on its first access in `setContentView`, because `layoutInflater` needs a
     * created activity.
     */
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    override fun onResume() {
        super.onResume()
        keepSplashOnScreen = false
    }

    override fun setContentView() {
        setContentView(binding.root)
        initProgressBar()
    }

    // Fills the bar in ten steps of 10% with a random pause between steps
    private fun initProgressBar() {
        // The coroutine runs in `lifecycleScope`, so it is cancelled when the activity is
        // destroyed and stops touching the binding.
        lifecycleScope.launch {
            delay(200L)
            repeat(10) {
                // `it` runs from 0 to 9, so the last value set is 90 and the bar never reaches 100
                // here.
                binding.bar.setPercent(it * 10)
                // The upper bound is exclusive, so each pause is 100 to 399 ms. Together with the
                // initial 200 ms, the whole fill takes between 1.2 s and about 4.2 s.
                val delayTime = Random.nextLong(
                    100L,
                    400L
                )
                delay(delayTime)
            }
        }
    }

}
