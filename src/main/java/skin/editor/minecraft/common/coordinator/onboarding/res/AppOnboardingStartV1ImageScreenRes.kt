/*
 * Enumerates resource sets for the image-based start screen, pairing a drawable with title,
 * description and button strings under one destination. Unlike the legacy and anim enums, theme
 * has no default here, so every entry names its theme. The entries reuse only two images and two
 * string sets: RES_3 and RES_4 repeat RES_1 and RES_2 under the Legacy_V1 theme, and each
 * DARK_ONLY twin swaps in the matching dark-only theme. Parceling stores the constant name, so
 * names must not change.
 */
package skin.editor.minecraft.common.coordinator.onboarding.res

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import skin.editor.minecraft.R
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes

/**
 * theme is nullable by type, yet every entry here passes a non-null style.
 */
enum class AppOnboardingStartV1ImageScreenRes constructor(
    override val destination: Int = R.id.fragment_onb_start_v1_image,
    override val theme: Int?,
    @DrawableRes override val topImage: Int,
    @StringRes override val title: Int,
    @StringRes override val desc: Int,
    @StringRes override val buttonText: Int
) : OnboardingScreenRes.StartV1Image {

    RES_1(
        theme = R.style.Theme_App_Onboarding_V1,
        topImage = R.drawable.onboarding_image_1,
        title = R.string.onb_start_title_1,
        desc = R.string.onb_start_desc_1,
        buttonText = R.string.onb_start_button_1
    ),
    RES_1_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        topImage = R.drawable.onboarding_image_1,
        title = R.string.onb_start_title_1,
        desc = R.string.onb_start_desc_1,
        buttonText = R.string.onb_start_button_1
    ),
    RES_2(
        theme = R.style.Theme_App_Onboarding_V1,
        topImage = R.drawable.onboarding_image_2,
        title = R.string.onb_start_title_2,
        desc = R.string.onb_start_desc_2,
        buttonText = R.string.onb_start_button_2
    ),
    RES_2_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        topImage = R.drawable.onboarding_image_2,
        title = R.string.onb_start_title_2,
        desc = R.string.onb_start_desc_2,
        buttonText = R.string.onb_start_button_2
    ),
    /**
     * Same image and strings as RES_1; only the theme differs, Legacy_V1 in place of V1.
     */
    RES_3(
        theme = R.style.Theme_App_Onboarding_Legacy_V1,
        topImage = R.drawable.onboarding_image_1,
        title = R.string.onb_start_title_1,
        desc = R.string.onb_start_desc_1,
        buttonText = R.string.onb_start_button_1
    ),
    RES_3_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_Legacy_V1_DarkOnly,
        topImage = R.drawable.onboarding_image_1,
        title = R.string.onb_start_title_1,
        desc = R.string.onb_start_desc_1,
        buttonText = R.string.onb_start_button_1
    ),
    /**
     * Same content as RES_2 under the Legacy_V1 theme.
     */
    RES_4(
        theme = R.style.Theme_App_Onboarding_Legacy_V1,
        topImage = R.drawable.onboarding_image_2,
        title = R.string.onb_start_title_2,
        desc = R.string.onb_start_desc_2,
        buttonText = R.string.onb_start_button_2
    ),
    /**
     * Counterpart of RES_4 that uses Legacy_V1_DarkOnly.
     */
    RES_4_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_Legacy_V1_DarkOnly,
        topImage = R.drawable.onboarding_image_2,
        title = R.string.onb_start_title_2,
        desc = R.string.onb_start_desc_2,
        buttonText = R.string.onb_start_button_2
    );

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Name-only serialization, matched by valueOf in Creator, so adding constructor fields
        // needs no change to the parcel format.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<AppOnboardingStartV1ImageScreenRes> {
        /**
         * Throws if the parcel holds null or a name that no longer matches a constant.
         */
        override fun createFromParcel(parcel: Parcel): AppOnboardingStartV1ImageScreenRes =
            AppOnboardingStartV1ImageScreenRes.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<AppOnboardingStartV1ImageScreenRes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AppOnboardingStartV1ImageScreenRes> = Creator()
    }
}
