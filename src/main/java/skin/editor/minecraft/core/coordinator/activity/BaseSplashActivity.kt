/*
 * Base for the splash activity: it keeps the system splash screen up while keepSplashOnScreen is
 * true, then lets appCoordinator.initApp drive startup and finish this activity through its
 * callback.
 */
package skin.editor.minecraft.core.coordinator.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.utils.isAtLeastSdk21

abstract class BaseSplashActivity : AppCompatActivity() {

    abstract var appCoordinator: AppCoordinator

    /**
     * Read by the keep-on-screen condition; the splash stays until this becomes false.
     */
    protected var keepSplashOnScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen runs before super.onCreate, as the splash screen library requires.
        if(isAtLeastSdk21()) {
            installSplashScreen().apply {
                setKeepOnScreenCondition {
                    keepSplashOnScreen
                }
                setOnExitAnimationListener {
                    // Removes the splash view at once, with no custom exit animation.
                    it.remove()
                }
            }
        }

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView()

        appCoordinator.initApp(splashActivity = this) {
            finish()
        }
    }

    protected open fun enableEdgeToEdge() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
    }

    protected abstract fun setContentView()
}
