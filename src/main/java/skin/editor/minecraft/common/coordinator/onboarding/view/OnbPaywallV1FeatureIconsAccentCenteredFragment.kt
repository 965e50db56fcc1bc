/*
 * Supplies the base onboarding paywall screen with what it needs to run: its view binding, view
 * model, navigation coordinator, screen arguments, two legal link strings, four feature texts and
 * centered alignment. The Hilt-generated superclass injects the coordinator, and the screen
 * arguments are read from the fragment's argument bundle.
 */
package skin.editor.minecraft.common.coordinator.onboarding.view

import android.os.Parcelable
import android.view.Gravity

import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import skin.editor.minecraft.common.coordinator.onboarding.OnbPaywallV1ViewModel
import skin.editor.minecraft.core.coordinator.AppCoordinator
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.paywall.BaseOnbPaywallV1NewFragment
import skin.editor.minecraft.core.databinding.FragmentOnbPaywallV1Binding
import skin.editor.minecraft.core.extensions.setFeatureWithHighlightedByWildcard
import skin.editor.minecraft.core.utils.isAtLeastSdk33

/**
 * Hilt generates the Hilt_ superclass, which extends BaseOnbPaywallV1NewFragment and performs
 * field injection when the fragment attaches.
 */
@AndroidEntryPoint(BaseOnbPaywallV1NewFragment::class)
class OnbPaywallV1FeatureIconsAccentCenteredFragment : Hilt_OnbPaywallV1FeatureIconsAccentCenteredFragment() {

    /**
     * Reading this before injection throws UninitializedPropertyAccessException; the base screen
     * reaches it through appCoordinator.
     */
    @Inject
    lateinit var _appCoordinator: AppCoordinator

    /**
     * Binds to the already inflated view, so it is usable only while the fragment's view exists.
     */
    override val binding: FragmentOnbPaywallV1Binding by viewBinding(FragmentOnbPaywallV1Binding::bind)

    override val viewModel: OnbPaywallV1ViewModel by viewModels()

    // Screen args are read with the typed getParcelable on API 33+, and with a safe cast below it.
    override val args: BaseOnbPaywallV1NewFragment.Args by lazy {
        val screenArgs = if (isAtLeastSdk33()) {
            requireArguments().getParcelable("BASE_FRAGMENT_ARGS_KEY", BaseOnbPaywallV1NewFragment.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>("BASE_FRAGMENT_ARGS_KEY") as? BaseOnbPaywallV1NewFragment.Args
        }
        // Because this is lazy, a missing bundle, key or wrong type throws on the first read of
        // args, not at creation.
        screenArgs ?: throw IllegalStateException("Screen args don't exist")
    }

    override val appCoordinator: AppCoordinator get() = _appCoordinator

    override val termsOfUseLink get() = "https://studio.example/terms_of_use.html"

    override val privacyPolicyLink get() = "https://studio.example/policy.html"

    /**
     * Each of the four views gets the same call with the flag true, and each text comes from
     * args.screen.
     */
    override fun setFeatureTexts() = with(binding) {
        feature1TextView.setFeatureWithHighlightedByWildcard(args.screen.featureText1, true)
        feature2TextView.setFeatureWithHighlightedByWildcard(args.screen.featureText2, true)
        feature3TextView.setFeatureWithHighlightedByWildcard(args.screen.featureText3, true)
        feature4TextView.setFeatureWithHighlightedByWildcard(args.screen.featureText4, true)
    }

    override val titleAndFeatureAlignment: Int get() = Gravity.CENTER
}
