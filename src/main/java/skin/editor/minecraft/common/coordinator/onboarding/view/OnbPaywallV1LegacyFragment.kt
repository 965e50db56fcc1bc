/*
 * Supplies the members the base paywall screen leaves open: the injected coordinator, view
 * binding, a view model scoped to this fragment, screen arguments read from the fragment's bundle,
 * and two fixed legal link strings. The arguments are parsed lazily once and fail loudly when
 * absent, and the coordinator getter simply forwards the injected field.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view

import android.os.Parcelable
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import skin.editor.minecraft.common.coordinator.onboarding.OnbPaywallV1ViewModel
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.paywall.BaseOnbPaywallV1LegacyFragment
import skin.editor.minecraft.core.databinding.FragmentOnbPaywallV1LegacyBinding
import skin.editor.minecraft.core.utils.isAtLeastSdk33

@AndroidEntryPoint(BaseOnbPaywallV1LegacyFragment::class)
class OnbPaywallV1LegacyFragment : Hilt_OnbPaywallV1LegacyFragment() {

    @Inject
    lateinit var _appCoordinator: AppCoordinator

    override val binding: FragmentOnbPaywallV1LegacyBinding
            by viewBinding(FragmentOnbPaywallV1LegacyBinding::bind)
    /**
     * viewModels() scopes the model to this fragment, so it survives configuration changes but not
     * removal of the fragment.
     */
    override val viewModel: OnbPaywallV1ViewModel by viewModels()

    /**
     * requireArguments throws if no bundle was attached; a missing or mistyped entry ends in the
     * IllegalStateException below.
     */
    override val args: BaseOnbPaywallV1LegacyFragment.Args by lazy {
        (if (isAtLeastSdk33()) {
            requireArguments().getParcelable(
                "BASE_FRAGMENT_ARGS_KEY",
                BaseOnbPaywallV1LegacyFragment.Args::class.java
            )
        } else {
            // The safe cast turns an entry of another type into null, so it reaches the same
            // exception instead of a ClassCastException.
            requireArguments().getParcelable<Parcelable>("BASE_FRAGMENT_ARGS_KEY")
                    as? BaseOnbPaywallV1LegacyFragment.Args
        }) ?: throw IllegalStateException("Screen args don't exist")
    }

    /**
     * Reading this before the lateinit field is injected throws
     * UninitializedPropertyAccessException.
     */
    override val appCoordinator: AppCoordinator get() = _appCoordinator

    override val termsOfUseLink: String
        get() = "https://app-legal.example/terms_of_use.html"
    override val privacyPolicyLink: String
        get() = "https://app-legal.example/policy.html"
}
