/*
 * Holds the resources for the feature-icon paywall screen: five animations, each paired once with
 * Theme_App_Onboarding_V1 and once with its DarkOnly style. Destination, four feature texts and
 * four icons are the same for every constant. Each constant crosses a Parcel as its name and comes
 * back through CREATOR's valueOf lookup, so writeToParcel and createFromParcel must stay in step.
 */
package skin.editor.minecraft.common.coordinator.onboarding.res

import android.os.Parcel
import android.os.Parcelable

import skin.editor.minecraft.R
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes

/**
 * titleAccentColor defaults to the app primary colour and featureIconTint to null. No constant
 * overrides either, so changing a default changes every screen of this kind.
 */
enum class AppOnboardingPaywallV1NewScreenRes(
    override val theme: Int,
    override val anim: Int,
    override val titleAccentColor: Int? = R.color.onb_app_primary,
    override val featureIconTint: Int? = null,
) : OnboardingScreenRes.PaywallV1New {
    RES_1(
        theme = R.style.Theme_App_Onboarding_V1,
        anim = R.raw.onb_video_1,
    ),
    /**
     * Each _DARK_ONLY constant repeats its partner's anim and swaps only the theme, so a new
     * animation needs two constants.
     */
    RES_1_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        anim = R.raw.onb_video_1,
    ),
    RES_2(
        theme = R.style.Theme_App_Onboarding_V1,
        anim = R.raw.onb_video_4,
    ),
    RES_2_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        anim = R.raw.onb_video_4,
    ),
    RES_3(
        theme = R.style.Theme_App_Onboarding_V1,
        anim = R.raw.onb_video_5,
    ),
    RES_3_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        anim = R.raw.onb_video_5,
    ),
    RES_4(
        theme = R.style.Theme_App_Onboarding_V1,
        anim = R.raw.onb_video_6,
    ),
    RES_4_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        anim = R.raw.onb_video_6,
    ),
    RES_5(
        theme = R.style.Theme_App_Onboarding_V1,
        anim = R.raw.onb_video_9,
    ),
    RES_5_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        anim = R.raw.onb_video_9,
    ),
    ;

    override val destination: Int = R.id.fragment_onb_paywall_v1_feature_icons_accent_centered

    override val featureText1: Int = R.string.onb_paywall_v_1_feature_1
    override val featureText2: Int = R.string.onb_paywall_v_1_feature_2
    override val featureText3: Int = R.string.onb_paywall_v_1_feature_3
    override val featureText4: Int = R.string.onb_paywall_v_1_feature_4

    override val featureIcon1: Int = R.drawable.ic_onb_feature_1
    override val featureIcon2: Int = R.drawable.ic_onb_feature_2
    override val featureIcon3: Int = R.drawable.ic_onb_feature_3
    override val featureIcon4: Int = R.drawable.ic_onb_feature_4

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppOnboardingPaywallV1NewScreenRes> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AppOnboardingPaywallV1NewScreenRes>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Only the constant name is written and flags are ignored; describeContents returns 0 because
     * no file descriptors are written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
