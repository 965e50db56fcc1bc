/*
 * Base for the onboarding activity: it inflates its own layout and hands the container's
 * NavController and an inflated nav graph to the coordinator's onboarding manager. It finishes
 * itself whenever the coordinator's close-onboarding flow emits. Subclasses supply the coordinator
 * and graph resource, and may add insets handling.
 */
package skin.editor.minecraft.core.coordinator.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.NavigationRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.databinding.ActivityOnboardingBinding

abstract class BaseOnboardingActivity : AppCompatActivity() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    protected val binding: ActivityOnboardingBinding by lazy {
        ActivityOnboardingBinding.inflate(layoutInflater)
    }

    protected abstract val appCoordinator: AppCoordinator

    @get:NavigationRes
    protected abstract val onboardingNavGraph: Int

    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setOnApplyWindowInsetsListener()
        setContentView(binding.root)

        // isFirstStart is false when saved state is being restored, and is passed unchanged to the
        // onboarding manager.
        initNavigation(isFirstStart = savedInstanceState == null)

        collectCloseOnboardingFlow()
    }

    override fun onDestroy() {
        navController = null

        super.onDestroy()
    }

    protected open fun enableEdgeToEdge() {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
    }

    protected open fun setOnApplyWindowInsetsListener() {
        /* override me */
    }

    private fun initNavigation(isFirstStart: Boolean) {
        getRootNavController().also { navController ->
            prepareRootNavController(navController, isFirstStart)

            onNavControllerActivated(navController)
        }
    }

    private fun getRootNavController(): NavController {
        // Hard cast: fails with an exception if onboarding_fragment_container holds no
        // NavHostFragment.
        return (supportFragmentManager
            .findFragmentById(R.id.onboarding_fragment_container) as NavHostFragment)
            .navController
    }

    private fun prepareRootNavController(navController: NavController, isFirstStart: Boolean) {
        val graph = navController.navInflater
            .inflate(onboardingNavGraph)

        appCoordinator.onboardingManager.showOnboarding(navController, graph, isFirstStart)
    }

    private fun onNavControllerActivated(navController: NavController) {
        // Keeps the controller reference for this instance; onDestroy clears it.
        if(this.navController == navController) return
        this.navController = navController
    }

    private fun collectCloseOnboardingFlow() {
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed; each
        // emission calls finish().
        lifecycleScope.launch {
            appCoordinator.closeOnboardingFlow.collect {
                finish()
            }
        }
    }
}
