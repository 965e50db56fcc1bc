/*
 * Fills in what the shared animated onboarding start screen needs: a coordinator, a layout
 * binding, screen args and two legal links, and it hides the top gradient view after the base
 * setup runs. Hilt injects the coordinator field, and the override only forwards to it.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view

import android.os.Parcelable
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.start.BaseOnbStartV1AnimFragment
import skin.editor.minecraft.core.databinding.FragmentOnbStartV1AnimBinding
import skin.editor.minecraft.core.utils.isAtLeastSdk33

@AndroidEntryPoint(BaseOnbStartV1AnimFragment::class)
class OnbStartV1AnimFragment : Hilt_OnbStartV1AnimFragment() {

    /**
     * Hilt sets this field; reading appCoordinator before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var _appCoordinator: AppCoordinator

    override val appCoordinator: AppCoordinator
        get() = _appCoordinator

    override val binding: FragmentOnbStartV1AnimBinding by viewBinding(FragmentOnbStartV1AnimBinding::bind)

    // Screen args are passed in the fragment arguments under the shared base key
    @Suppress("DEPRECATION")
    override val args: BaseOnbStartV1AnimFragment.Args by lazy {
        // Evaluated once on first access; a missing entry throws IllegalStateException on both
        // branches.
        if (isAtLeastSdk33()) {
            requireArguments().getParcelable("BASE_FRAGMENT_ARGS_KEY", BaseOnbStartV1AnimFragment.Args::class.java)
                ?: throw IllegalStateException("Screen args don't exist")
        } else {
            // Before API 33 the safe cast also turns a Parcelable of another type into null.
            requireArguments().getParcelable<Parcelable>("BASE_FRAGMENT_ARGS_KEY") as? BaseOnbStartV1AnimFragment.Args
                ?: throw IllegalStateException("Screen args don't exist")
        }
    }

    override val termsOfUseLink: String = "https://studio.example/terms_of_use.html"

    override val privacyPolicyLink: String = "https://studio.example/policy.html"

    override fun initView() {
        super.initView()
        // Done after super.initView, so hiding the gradient view is the last step of the setup.
        binding.gradientAnimationTopView.visibility = View.GONE
    }
}
