/*
 * Fills in the base start screen's open members: the view binding, the injected coordinator,
 * screen arguments read once from the bundle under a fixed key, and two fixed legal link strings.
 * Unlike the paywall fragment it declares no view model.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view

import android.os.Parcelable
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.start.BaseOnbStartLegacyFragment
import skin.editor.minecraft.core.databinding.FragmentOnbStartLegacyBinding
import skin.editor.minecraft.core.utils.isAtLeastSdk33

@AndroidEntryPoint(BaseOnbStartLegacyFragment::class)
class OnbStartLegacyFragment : Hilt_OnbStartLegacyFragment() {

    @Inject
    lateinit var _appCoordinator: AppCoordinator

    override val binding: FragmentOnbStartLegacyBinding
            by viewBinding(FragmentOnbStartLegacyBinding::bind)

    /**
     * Evaluated on first access only, so requireArguments must already have a bundle by then or it
     * throws.
     */
    override val args: BaseOnbStartLegacyFragment.Args by lazy {
        (if (isAtLeastSdk33()) {
            requireArguments().getParcelable(
                "BASE_FRAGMENT_ARGS_KEY",
                BaseOnbStartLegacyFragment.Args::class.java
            )
        } else {
            // Below API 33 the untyped overload is used; the safe cast maps a wrong type to null,
            // reaching the same IllegalStateException.
            requireArguments().getParcelable<Parcelable>("BASE_FRAGMENT_ARGS_KEY")
                    as? BaseOnbStartLegacyFragment.Args
        }) ?: throw IllegalStateException("Screen args don't exist")
    }

    /**
     * Forwards the lateinit field, which throws if read before Hilt injects it.
     */
    override val appCoordinator: AppCoordinator get() = _appCoordinator

    override val termsOfUseLink: String
        get() = "https://app-legal.example/terms_of_use.html"
    override val privacyPolicyLink: String
        get() = "https://app-legal.example/policy.html"
}
