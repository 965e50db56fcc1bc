/*
 * Lists the resource sets for the legacy onboarding paywall screen as enum constants. The
 * constants share a default destination, video, feature texts, icons and tint, so RES_1 and
 * RES_1_DARK_ONLY differ only in theme. Constants are written to a parcel by name and restored
 * through valueOf, so renaming one breaks restoring any parcel written under the old name.
 */
package skin.editor.minecraft.common.coordinator.onboarding.res

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import skin.editor.minecraft.R
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes

enum class AppOnboardingPaywallLegacyScreenRes(
    @IdRes override val destination: Int = R.id.fragment_onb_paywall_legacy,
    @StyleRes override val theme: Int,
    @RawRes override val anim: Int = R.raw.onb_video_1,
    @AttrRes override val titleAccentColor: Int? = null,
    @StringRes override val featureText1: Int = R.string.onb_paywall_legacy_feature_1,
    @StringRes override val featureText2: Int = R.string.onb_paywall_legacy_feature_2,
    @StringRes override val featureText3: Int = R.string.onb_paywall_legacy_feature_3,
    @DrawableRes override val featureIcon1: Int = R.drawable.ic_sub_feature,
    @DrawableRes override val featureIcon2: Int = R.drawable.ic_sub_feature,
    @DrawableRes override val featureIcon3: Int = R.drawable.ic_sub_feature,
    @ColorRes override val featureIconTint: Int? = R.color.onb_legacy_primary
) : OnboardingScreenRes.PaywallLegacy {
    RES_1(
        theme = R.style.Theme_App_Onboarding_Legacy
    ),
    RES_1_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_Legacy_DarkOnly,
    ),
    ;

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AppOnboardingPaywallLegacyScreenRes> {
        override fun createFromParcel(parcel: Parcel): AppOnboardingPaywallLegacyScreenRes {
            // Throws if the parcel holds a null string (through !!) or a name that matches no
            // constant (IllegalArgumentException from valueOf).
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppOnboardingPaywallLegacyScreenRes?> {
            return arrayOfNulls(size)
        }
    }
}
