/*
 * Describes onboarding screens as Parcelable resource sets and turns them into OnboardingScreen
 * entries for navigation. Each screen kind (start, paywall, social proof) has a
 * getOnboardingScreen that copies the given id and this resource's destination, and attaches an
 * argument Bundle. Start and social proof screens build that Bundle per call from layout
 * parameters passed in, while paywall screens read it from a parameterless screenArgs property.
 * Every shown builder stores a fragment Args object wrapping this resource under the same key,
 * BASE_FRAGMENT_ARGS_KEY. PaywallV1Base and PaywallLegacy supply default string and dimen
 * resources, so implementers only provide the rest.
 */
package skin.editor.minecraft.core.coordinator.onboarding.res

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.DimenRes
import androidx.core.os.bundleOf

import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.paywall.BaseOnbPaywallLegacyFragment
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.paywall.BaseOnbPaywallV1LegacyFragment
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.paywall.BaseOnbPaywallV1NewFragment
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.start.BaseOnbStartLegacyFragment
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.start.BaseOnbStartV1AnimFragment
import skin.editor.minecraft.core.coordinator.onboarding.presentation.view.start.BaseOnbStartV1ImageFragment

/**
 * Extends Parcelable, so implementations can be written to a Parcel; the builders below pass this
 * into fragment Args.
 */
interface OnboardingScreenRes : Parcelable {

    /**
     * Copied into every OnboardingScreen built from this resource; theme below may be null.
     */
    val destination: Int
    val theme: Int?

    interface StartV1Image : StartBase {
        val topImage: Int

        // Wraps this resource and the three layout parameters, in that order, into
        // BaseOnbStartV1ImageFragment.Args; a new Bundle is made on each call.
        override fun getScreenArgs(
            @DimenRes bottomGuideline: Int,
            isConditionsVisible: Boolean,
            step: Int,
        ): Bundle =
            bundleOf(
                "BASE_FRAGMENT_ARGS_KEY" to BaseOnbStartV1ImageFragment.Args(
                    this,
                    bottomGuideline,
                    isConditionsVisible,
                    step
                )
            )
    }

    /**
     * Same shape as StartV1Image, but it carries an animation resource and builds
     * BaseOnbStartV1AnimFragment.Args.
     */
    interface StartV1Anim : StartBase {
        val anim: Int

        override fun getScreenArgs(
            @DimenRes bottomGuideline: Int,
            isConditionsVisible: Boolean,
            step: Int,
        ): Bundle =
            bundleOf(
                "BASE_FRAGMENT_ARGS_KEY" to BaseOnbStartV1AnimFragment.Args(
                    this,
                    bottomGuideline,
                    isConditionsVisible,
                    step
                )
            )
    }

    /**
     * Shares topImage with StartV1Image; the two differ only in the fragment Args type they build.
     */
    interface StartLegacy : StartBase {
        val topImage: Int

        override fun getScreenArgs(
            @DimenRes bottomGuideline: Int,
            isConditionsVisible: Boolean,
            step: Int,
        ): Bundle =
            bundleOf(
                "BASE_FRAGMENT_ARGS_KEY" to BaseOnbStartLegacyFragment.Args(
                    this,
                    bottomGuideline,
                    isConditionsVisible,
                    step
                )
            )
    }

    /**
     * Common start contract: three text resources plus an Args builder that each subtype
     * overrides.
     */
    interface StartBase : OnboardingScreenRes {
        val title: Int
        val desc: Int
        val buttonText: Int

        /**
         * Forwards all three layout parameters unchanged to getScreenArgs, so the subtype picks
         * the Args type; for example, a StartV1Anim yields BaseOnbStartV1AnimFragment.Args.
         */
        fun getOnboardingScreen(
            screenId: OnboardingScreenId,
            @DimenRes bottomGuideline: Int,
            isConditionsVisible: Boolean,
            step: Int,
        ) =
            OnboardingScreen(
                screenId = screenId,
                destination = destination,
                args = getScreenArgs(
                    bottomGuideline = bottomGuideline,
                    isConditionsVisible = isConditionsVisible,
                    step = step
                )
            )

        fun getScreenArgs(
            @DimenRes bottomGuideline: Int,
            isConditionsVisible: Boolean,
            step: Int,
        ): Bundle
    }

    /**
     * V1 defaults: a fixed title, one button label per trial state, and the with_url guideline
     * dimen; implementers may still override them.
     */
    interface PaywallV1Base : PaywallBase {
        override val title: Int
            get() = R.string.onb_paywall_v1_title_1

        val buttonTextTrialDisabled: Int
            get() = R.string.onb_paywall_v1_button_1

        val buttonTextTrialEnabled: Int
            get() = R.string.onb_paywall_v1_button_2

        override val bottomGuidelineStartScreen: Int
            get() = R.dimen.onb_bottom_guideline_start_with_url
    }

    /**
     * The getter creates a new Bundle on each access.
     */
    interface PaywallV1Legacy : PaywallV1Base {
        override val screenArgs: Bundle
            get() = bundleOf("BASE_FRAGMENT_ARGS_KEY" to BaseOnbPaywallV1LegacyFragment.Args(this))
    }

    /**
     * Adds a fourth feature text and icon pair to the three declared in PaywallBase.
     */
    interface PaywallV1New : PaywallV1Base {
        val featureText4: Int
        val featureIcon4: Int

        override val screenArgs: Bundle
            get() = bundleOf("BASE_FRAGMENT_ARGS_KEY" to BaseOnbPaywallV1NewFragment.Args(this))
    }

    /**
     * buttonText here is a new property, not an override, because PaywallBase declares none.
     */
    interface PaywallLegacy : PaywallBase {
        override val title: Int
            get() = R.string.onb_paywall_legacy_title

        val priceDesc: Int
            get() = R.string.onb_paywall_legacy_price_desc

        val buttonText: Int
            get() = R.string.onb_paywall_legacy_button

        /**
         * Uses the base guideline dimen, unlike the with_url dimen in PaywallV1Base.
         */
        override val bottomGuidelineStartScreen: Int
            get() = R.dimen.onb_bottom_guideline_start_base

        override val screenArgs: Bundle
            get() = bundleOf("BASE_FRAGMENT_ARGS_KEY" to BaseOnbPaywallLegacyFragment.Args(this))
    }

    /**
     * Common paywall contract: an animation, three feature text and icon pairs, and accent and
     * tint colors that may be null.
     */
    interface PaywallBase : OnboardingScreenRes {
        val title: Int
        val anim: Int
        val featureText1: Int
        val featureIcon1: Int
        val featureText2: Int
        val featureIcon2: Int
        val featureText3: Int
        val featureIcon3: Int
        val titleAccentColor: Int?
        val featureIconTint: Int?

        @get:DimenRes
        val bottomGuidelineStartScreen: Int

        /**
         * Unlike start screens, this takes no layout parameters; screenArgs is read once per call.
         */
        fun getOnboardingScreen(screenId: OnboardingScreenId) =
            OnboardingScreen(
                screenId = screenId,
                destination = destination,
                args = screenArgs
            )

        val screenArgs: Bundle
    }

    /**
     * Mirrors StartBase but without the conditions-visibility flag.
     */
    interface SocialProofV1 : OnboardingScreenRes {
        val title: Int
        val desc: Int
        val buttonText: Int

        fun getOnboardingScreen(
            screenId: OnboardingScreenId,
            @DimenRes bottomGuideline: Int,
            step: Int,
        ): OnboardingScreen =
            OnboardingScreen(
                screenId = screenId,
                destination = destination,
                args = getScreenArgs(
                    bottomGuideline = bottomGuideline,
                    step = step
                )
            )

        /**
         * Has no default body, so implementers decide which Args the Bundle holds.
         */
        fun getScreenArgs(
            @DimenRes bottomGuideline: Int,
            step: Int,
        ): Bundle
    }
}
