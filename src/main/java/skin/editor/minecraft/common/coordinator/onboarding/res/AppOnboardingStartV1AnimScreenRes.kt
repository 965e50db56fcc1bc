/*
 * Enumerates resource sets for the animated start screen: a raw animation resource plus title,
 * description and button strings, all under one destination. Four base entries each have a
 * DARK_ONLY twin that changes only the theme. Text repeats across entries: RES_1 and RES_3 show
 * the same strings over different animations, and so do RES_2 and RES_4. Parceling goes by
 * constant name, as in the legacy enum, so names must stay stable.
 */
package skin.editor.minecraft.common.coordinator.onboarding.res

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.annotation.StringRes

import skin.editor.minecraft.R
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes

/**
 * Only anim and the three strings are required; destination defaults to the V1 anim fragment and
 * theme defaults to the V1 theme.
 */
enum class AppOnboardingStartV1AnimScreenRes constructor(
    override val destination: Int = R.id.fragment_onb_start_v1_anim,
    override val theme: Int? = R.style.Theme_App_Onboarding_V1,
    @RawRes override val anim: Int,
    @StringRes override val title: Int,
    @StringRes override val desc: Int,
    @StringRes override val buttonText: Int
) : OnboardingScreenRes.StartV1Anim {

    RES_1(
        anim = R.raw.onb_video_2,
        title = R.string.onb_start_title_1,
        desc = R.string.onb_start_desc_1,
        buttonText = R.string.onb_start_button_1
    ),
    RES_1_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        anim = R.raw.onb_video_2,
        title = R.string.onb_start_title_1,
        desc = R.string.onb_start_desc_1,
        buttonText = R.string.onb_start_button_1
    ),
    RES_2(
        anim = R.raw.onb_video_3,
        title = R.string.onb_start_title_2,
        desc = R.string.onb_start_desc_2,
        buttonText = R.string.onb_start_button_2
    ),
    RES_2_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        anim = R.raw.onb_video_3,
        title = R.string.onb_start_title_2,
        desc = R.string.onb_start_desc_2,
        buttonText = R.string.onb_start_button_2
    ),
    /**
     * Same strings as RES_1 but plays onb_video_7 instead of onb_video_2.
     */
    RES_3(
        anim = R.raw.onb_video_7,
        title = R.string.onb_start_title_1,
        desc = R.string.onb_start_desc_1,
        buttonText = R.string.onb_start_button_1
    ),
    RES_3_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        anim = R.raw.onb_video_7,
        title = R.string.onb_start_title_1,
        desc = R.string.onb_start_desc_1,
        buttonText = R.string.onb_start_button_1
    ),
    /**
     * Same strings as RES_2, paired with onb_video_8.
     */
    RES_4(
        anim = R.raw.onb_video_8,
        title = R.string.onb_start_title_2,
        desc = R.string.onb_start_desc_2,
        buttonText = R.string.onb_start_button_2
    ),
    RES_4_DARK_ONLY(
        theme = R.style.Theme_App_Onboarding_V1_DarkOnly,
        anim = R.raw.onb_video_8,
        title = R.string.onb_start_title_2,
        desc = R.string.onb_start_desc_2,
        buttonText = R.string.onb_start_button_2
    );

    /**
     * Zero means the parcel carries no file descriptors, which holds because only a string is
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<AppOnboardingStartV1AnimScreenRes> {
        /**
         * Reverses writeToParcel: the name read back must match a constant exactly or valueOf
         * throws, and a null string fails at !!.
         */
        override fun createFromParcel(parcel: Parcel): AppOnboardingStartV1AnimScreenRes =
            AppOnboardingStartV1AnimScreenRes.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<AppOnboardingStartV1AnimScreenRes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AppOnboardingStartV1AnimScreenRes> = Creator()
    }
}
