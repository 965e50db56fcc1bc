/*
 * Hosts the onboarding flow: Hilt injects the coordinator that the shared base activity receives
 * through the override, and this subclass supplies the onboarding navigation graph resource.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import skin.editor.minecraft.R
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.activity.BaseOnboardingActivity

@AndroidEntryPoint(BaseOnboardingActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity() {

    @Inject
    lateinit var _appCoordinator: AppCoordinator

    override val appCoordinator: AppCoordinator
        get() = _appCoordinator

    override val onboardingNavGraph: Int = R.navigation.graph_onboarding
}
