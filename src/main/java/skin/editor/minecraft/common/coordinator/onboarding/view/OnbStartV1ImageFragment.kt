/*
 * Fills in what the shared image-based onboarding start screen needs: a coordinator, a layout
 * binding, screen args and two legal links, and it leaves the base view setup unchanged. Hilt
 * injects the coordinator field, and the override only forwards to it.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view

import android.os.Parcelable

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.start.BaseOnbStartV1ImageFragment
import skin.editor.minecraft.core.databinding.FragmentOnbStartV1ImageBinding
import skin.editor.minecraft.core.utils.isAtLeastSdk33

@AndroidEntryPoint(BaseOnbStartV1ImageFragment::class)
class OnbStartV1ImageFragment : Hilt_OnbStartV1ImageFragment() {

    /**
     * Hilt sets this field; reading appCoordinator before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var _appCoordinator: AppCoordinator

    override val appCoordinator: AppCoordinator
        get() = _appCoordinator

    override val binding: FragmentOnbStartV1ImageBinding by viewBinding(FragmentOnbStartV1ImageBinding::bind)

    // Screen args are passed in the fragment arguments under the shared base key
    @Suppress("DEPRECATION")
    override val args: BaseOnbStartV1ImageFragment.Args by lazy {
        // Evaluated once on first access; requireArguments throws if no arguments bundle was set,
        // and a missing entry throws IllegalStateException.
        if (isAtLeastSdk33()) {
            requireArguments().getParcelable("BASE_FRAGMENT_ARGS_KEY", BaseOnbStartV1ImageFragment.Args::class.java)
                ?: throw IllegalStateException("Screen args don't exist")
        } else {
            // Before API 33 the safe cast also turns a Parcelable of another type into null.
            requireArguments().getParcelable<Parcelable>("BASE_FRAGMENT_ARGS_KEY") as? BaseOnbStartV1ImageFragment.Args
                ?: throw IllegalStateException("Screen args don't exist")
        }
    }

    override val termsOfUseLink: String = "https://studio.example/terms_of_use.html"

    override val privacyPolicyLink: String = "https://studio.example/policy.html"

}
