/*
 * Supplies the theme, animation, colours, destination and three feature texts and icons for one
 * paywall screen in two variants that differ only in theme. Each constant crosses a Parcel as its
 * name and is rebuilt by looking that name up again.
 */
package skin.editor.minecraft.common.coordinator.onboarding.res

import android.os.Parcel
import android.os.Parcelable

import skin.editor.minecraft.R
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes

enum class AppOnboardingPaywallV1LegacyScreenRes(
    override val theme: Int,
    override val anim: Int = R.raw.onb_video_1,
    override val titleAccentColor: Int? = R.color.onb_legacy_text_primary,
    override val featureIconTint: Int? = R.color.onb_legacy_primary,
) : OnboardingScreenRes.PaywallV1Legacy {
    RES_1(
        theme = R.style.Theme_App_Onboarding_Legacy_V1,
    ),
    RES_1_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_Legacy_V1_DarkOnly,
    ),
    ;

    override val destination: Int = R.id.fragment_onb_paywall_v1_legacy

    override val featureText1: Int = R.string.onb_paywall_legacy_feature_1
    override val featureText2: Int = R.string.onb_paywall_legacy_feature_2
    override val featureText3: Int = R.string.onb_paywall_legacy_feature_3

    override val featureIcon1: Int = R.drawable.ic_sub_feature
    override val featureIcon2: Int = R.drawable.ic_sub_feature
    override val featureIcon3: Int = R.drawable.ic_sub_feature

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppOnboardingPaywallV1LegacyScreenRes> {
            // readString()!! throws on a null string, and valueOf throws on a name that no
            // constant has. So renaming a constant breaks any parcel written under the old name.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AppOnboardingPaywallV1LegacyScreenRes>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
