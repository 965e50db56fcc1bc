/*
 * Shows one onboarding screen whose settings are packed by newInstance into a parcelable under a
 * fixed key and read back lazily through screenArgs. When the view is created it fills in the
 * image and texts, stores a screen number in preferences and sends metrics. The button goes
 * through a second screen to the third when this fragment opened the onboarding, and straight to
 * the third otherwise.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.core.fragment.BaseScreenArgs
import skin.editor.minecraft.app.main.presentation.core.onboarding.OnboardingFirstScreen
import skin.editor.minecraft.app.main.presentation.core.onboarding.OnboardingSecondScreen
import skin.editor.minecraft.app.main.presentation.core.onboarding.OnboardingThirdScreen

@AndroidEntryPoint(OnboardingStartBaseFragment::class)
class OnboardingFirstDefaultFragment : Hilt_OnboardingFirstDefaultFragment() {

    companion object {
        fun newInstance(
            isStartFragment: Boolean,
            screen: OnboardingFirstScreen,
            nextScreen: OnboardingSecondScreen?,
            thirdScreen: OnboardingThirdScreen
        ): OnboardingFirstDefaultFragment {
            return OnboardingFirstDefaultFragment().apply {
                // This key must match the string read back in screenArgs.
                arguments = bundleOf("fragment_base_screen_args" to OnboardingFirstDefaultScreenArgs(isStartFragment, screen, nextScreen, thirdScreen))
            }
        }
    }

    /**
     * Reads the arguments on first use, after newInstance has set them. Android 13 and later use
     * the typed getter, while earlier versions cast the untyped result. A missing or mistyped
     * value throws.
     */
    private val screenArgs by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("fragment_base_screen_args", OnboardingFirstDefaultScreenArgs::class.java)
                ?: throw IllegalStateException("Screen args don't exist")
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>("fragment_base_screen_args") as? OnboardingFirstDefaultScreenArgs
                ?: throw IllegalStateException("Screen args don't exist")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initScreen()
        // 1 when this screen opens the onboarding, 2 otherwise
        preferenceManager.putInt("ONBOARDING_CURRENT_SCREEN", if (screenArgs.isStartFragment) 1 else 2)
        sendCommonMetrics(screenArgs.isStartFragment)
    }

    private fun initScreen() = with(binding) {
        topImageView.setImageResource(R.drawable.onboarding_image_1)
        titleTextView.text = getString(R.string.onboarding_1_title)
        descTextView.text = getString(R.string.onboarding_1_desc)
        confirmButton.text = getString(R.string.onboarding_1_button)
        confirmButton.setOnClickListener {
            if (screenArgs.isStartFragment) {
                // A start fragment must be created with a nextScreen, or this assertion throws.
                navigateToNextScreen(screenArgs.nextScreen!!, screenArgs.thirdScreen)
            } else {
                navigateToNextScreen(screenArgs.thirdScreen)
            }
        }

        // initTermItems gets false for FIRST_DEFAULT and isStartFragment for FIRST_VARIANT_C, so
        // it gets true only when a variant C screen opened the onboarding. Any other value skips
        // the call.
        when (screenArgs.screen) {
            OnboardingFirstScreen.FIRST_DEFAULT -> initTermItems(false)
            OnboardingFirstScreen.FIRST_VARIANT_C -> initTermItems(screenArgs.isStartFragment)
            else -> Unit
        }
        setupBottomGuideline(screenArgs.thirdScreen)
    }

    /**
     * thirdScreen is always required, while nextScreen is needed only on the start path.
     */
    @Parcelize
    class OnboardingFirstDefaultScreenArgs(
        val isStartFragment: Boolean,
        val screen: OnboardingFirstScreen,
        val nextScreen: OnboardingSecondScreen?,
        val thirdScreen: OnboardingThirdScreen
    ) : BaseScreenArgs
}
