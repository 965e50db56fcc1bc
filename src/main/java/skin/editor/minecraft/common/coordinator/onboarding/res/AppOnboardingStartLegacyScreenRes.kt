/*
 * Enumerates the legacy start-screen resource sets, each bundling a navigation destination, an
 * optional theme, a top image and three strings. Every entry uses the same destination, and each
 * DARK_ONLY entry differs from its plain twin only by theme. Entries are Parcelable by writing
 * just the constant name and restoring it with valueOf, so renaming or removing an entry stops
 * earlier saved names from restoring.
 */
package skin.editor.minecraft.common.coordinator.onboarding.res

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import skin.editor.minecraft.R
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes

/**
 * destination and theme have defaults, so plain entries get the legacy theme and DARK_ONLY entries
 * pass only theme to override it.
 */
enum class AppOnboardingStartLegacyScreenRes constructor(
    override val destination: Int = R.id.fragment_onb_start_legacy,
    override val theme: Int? = R.style.Theme_App_Onboarding_Legacy,
    @DrawableRes override val topImage: Int,
    @StringRes override val title: Int,
    @StringRes override val desc: Int,
    @StringRes override val buttonText: Int
) : OnboardingScreenRes.StartLegacy {

    RES_1(
        topImage = R.drawable.onboarding_image_1,
        title = R.string.onb_start_title_1,
        desc = R.string.onb_start_desc_1,
        buttonText = R.string.onb_start_button_1
    ),
    RES_1_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_Legacy_DarkOnly,
        topImage = R.drawable.onboarding_image_1,
        title = R.string.onb_start_title_1,
        desc = R.string.onb_start_desc_1,
        buttonText = R.string.onb_start_button_1
    ),
    RES_2(
        topImage = R.drawable.onboarding_image_2,
        title = R.string.onb_start_title_2,
        desc = R.string.onb_start_desc_2,
        buttonText = R.string.onb_start_button_2
    ),
    RES_2_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_Legacy_DarkOnly,
        topImage = R.drawable.onboarding_image_2,
        title = R.string.onb_start_title_2,
        desc = R.string.onb_start_desc_2,
        buttonText = R.string.onb_start_button_2
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name goes into the parcel; the resource ids come back from the enum constant
        // itself.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<AppOnboardingStartLegacyScreenRes> {
        /**
         * readString()!! throws if the parcel holds null, and valueOf throws
         * IllegalArgumentException for a name with no matching constant.
         */
        override fun createFromParcel(parcel: Parcel): AppOnboardingStartLegacyScreenRes =
            valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<AppOnboardingStartLegacyScreenRes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AppOnboardingStartLegacyScreenRes> = Creator()
    }
}
