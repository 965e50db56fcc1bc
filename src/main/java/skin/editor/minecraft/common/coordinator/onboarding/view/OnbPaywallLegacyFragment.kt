/*
 * Supplies the onboarding paywall with its view model, view binding, screen arguments, coordinator
 * and legal page addresses, filling the abstract members its base paywall fragment reads.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view

import android.os.Parcelable
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import skin.editor.minecraft.common.coordinator.onboarding.OnbPaywallLegacyViewModel
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.paywall.BaseOnbPaywallLegacyFragment
import skin.editor.minecraft.core.databinding.FragmentOnbPaywallLegacyBinding
import skin.editor.minecraft.core.utils.isAtLeastSdk33

@AndroidEntryPoint(BaseOnbPaywallLegacyFragment::class)
class OnbPaywallLegacyFragment : Hilt_OnbPaywallLegacyFragment() {

    /**
     * Set by Hilt field injection; reading appCoordinator before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var _appCoordinator: AppCoordinator

    override val viewModel: OnbPaywallLegacyViewModel by viewModels()
    override val binding: FragmentOnbPaywallLegacyBinding by viewBinding(
        FragmentOnbPaywallLegacyBinding::bind,
    )

    /**
     * Read once, on first access, from the key the base fragment uses; a missing bundle, missing
     * key or wrong value type throws IllegalStateException.
     */
    override val args: BaseOnbPaywallLegacyFragment.Args by lazy {
        // API 33 added the type-checked getParcelable overload, so older levels use the deprecated
        // untyped call with a safe cast.
        if (isAtLeastSdk33()) {
            requireArguments().getParcelable("BASE_FRAGMENT_ARGS_KEY", BaseOnbPaywallLegacyFragment.Args::class.java)
                ?: error("Screen args don't exist")
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>("BASE_FRAGMENT_ARGS_KEY") as? BaseOnbPaywallLegacyFragment.Args
                ?: error("Screen args don't exist")
        }
    }

    override val appCoordinator: AppCoordinator
        get() = _appCoordinator

    /**
     * Both legal pages are fixed addresses rather than values from arguments or resources.
     */
    override val privacyPolicyLink: String
        get() = "https://studio.example/policy.html"

    override val termsOfUseLink: String
        get() = "https://studio.example/terms_of_use.html"
}
