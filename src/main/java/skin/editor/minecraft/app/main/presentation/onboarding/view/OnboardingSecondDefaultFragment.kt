/*
 * Shows the second onboarding page: it fills the shared start layout with the page-2 image and
 * texts, stores which step it is in preferences, and sends step metrics. Its settings travel as an
 * OnboardingSecondDefaultScreenArgs Parcelable that newInstance puts under
 * "fragment_base_screen_args" and screenArgs reads back lazily, so writeToParcel and CREATOR must
 * keep the same field order. When this is the start page, the confirm button opens the
 * first-screen page named by nextScreen and passes thirdScreen along. Otherwise it jumps straight
 * to the third screen.
 */
package skin.editor.minecraft.app.main.presentation.onboarding.view

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import skin.editor.minecraft.R
import skin.editor.minecraft.app.main.presentation.core.fragment.BaseScreenArgs
import skin.editor.minecraft.app.main.presentation.core.onboarding.OnboardingFirstScreen
import skin.editor.minecraft.app.main.presentation.core.onboarding.OnboardingSecondScreen
import skin.editor.minecraft.app.main.presentation.core.onboarding.OnboardingThirdScreen

@AndroidEntryPoint(OnboardingStartBaseFragment::class)
class OnboardingSecondDefaultFragment : Hilt_OnboardingSecondDefaultFragment() {

    /**
     * Resolved on first use, which happens in onViewCreated, so the arguments bundle must already
     * be set. API 33+ uses the typed getParcelable and older APIs cast the untyped result. Either
     * way, missing or mistyped args throw IllegalStateException, and requireArguments throws if
     * there is no bundle at all.
     */
    private val screenArgs: OnboardingSecondDefaultScreenArgs by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "fragment_base_screen_args",
                OnboardingSecondDefaultScreenArgs::class.java
            )
                ?: throw IllegalStateException("Screen args don't exist")
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>("fragment_base_screen_args") as? OnboardingSecondDefaultScreenArgs
                ?: throw IllegalStateException("Screen args don't exist")
        }
    }

    companion object {

        /**
         * Use this instead of the constructor, because screenArgs depends on the bundle. When
         * isStartFragment is true, nextScreen must be non-null, since the confirm handler
         * dereferences it with !!.
         */
        fun newInstance(
            isStartFragment: Boolean,
            screen: OnboardingSecondScreen,
            nextScreen: OnboardingFirstScreen?,
            thirdScreen: OnboardingThirdScreen
        ): OnboardingSecondDefaultFragment {
            val fragment = OnboardingSecondDefaultFragment()
            fragment.arguments = bundleOf(
                "fragment_base_screen_args" to OnboardingSecondDefaultScreenArgs(
                    isStartFragment = isStartFragment,
                    screen = screen,
                    nextScreen = nextScreen,
                    thirdScreen = thirdScreen
                )
            )

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initScreen()

        // Stores 1 when this page opens the flow and 2 when it follows the first-screen page.
        with(preferenceManager) {
            putInt(
                "ONBOARDING_CURRENT_SCREEN",
                if (screenArgs.isStartFragment) 1 else 2
            )
        }

        sendCommonMetrics(screenArgs.isStartFragment)
    }

    private fun initScreen() = with(binding) {
        topImageView.setImageResource(R.drawable.onboarding_image_2)
        titleTextView.text = getString(R.string.onboarding_2_title)
        descTextView.text = getString(R.string.onboarding_2_desc)
        confirmButton.text = getString(R.string.onboarding_2_button)

        // The start page goes through a first-screen page. That page is created with nextScreen =
        // null, so the flow ends on thirdScreen either way.
        confirmButton.setOnClickListener {
            if (screenArgs.isStartFragment) {
                navigateToNextScreen(screenArgs.nextScreen!!, screenArgs.thirdScreen)
            } else {
                navigateToNextScreen(screenArgs.thirdScreen)
            }
        }

        // SECOND_DEFAULT always hides the terms links. SECOND_VARIANT_C shows them only as the
        // start page. Any other value leaves urlGroup as the layout inflated it.
        when (screenArgs.screen) {
            OnboardingSecondScreen.SECOND_DEFAULT -> initTermItems(false)
            OnboardingSecondScreen.SECOND_VARIANT_C -> initTermItems(screenArgs.isStartFragment)
            else -> Unit
        }

        // The button position depends on which third screen will follow, not on this page.
        setupBottomGuideline(screenArgs.thirdScreen)
    }

    /**
     * A hand-written Parcelable. The enums are stored by name, so renaming a constant breaks
     * restoring any saved state that was written earlier.
     */
    class OnboardingSecondDefaultScreenArgs(
        val isStartFragment: Boolean,
        val screen: OnboardingSecondScreen,
        val nextScreen: OnboardingFirstScreen?,
        val thirdScreen: OnboardingThirdScreen
    ) : BaseScreenArgs {

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents() = 0

        /**
         * Example: start = true, SECOND_DEFAULT, no next screen, THIRD_DEFAULT writes 1,
         * "SECOND_DEFAULT", 0, "THIRD_DEFAULT". With a next screen, its name follows a 1 instead
         * of the lone 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isStartFragment) 1 else 0)
            parcel.writeString(screen.name)

            // Presence flag precedes the optional next screen
            nextScreen?.let { screen ->
                parcel.writeInt(1)
                parcel.writeString(screen.name)
            } ?: run {
                parcel.writeInt(0)
            }


            parcel.writeString(thirdScreen.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OnboardingSecondDefaultScreenArgs> {

                // Reads the fields in exactly the order writeToParcel wrote them. valueOf throws
                // IllegalArgumentException on an unknown name, and !! throws on a null string.
                override fun createFromParcel(parcel: Parcel) =
                    OnboardingSecondDefaultScreenArgs(
                        isStartFragment = parcel.readInt() != 0,
                        screen = OnboardingSecondScreen.valueOf(parcel.readString()!!),
                        nextScreen = if (parcel.readInt() == 0) {
                            null
                        } else {
                            OnboardingFirstScreen.valueOf(parcel.readString()!!)
                        },
                        thirdScreen = OnboardingThirdScreen.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int) = arrayOfNulls<OnboardingSecondDefaultScreenArgs>(size)
            }
        }
    }
}
