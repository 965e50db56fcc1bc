/*
 * Enumerates the onboarding screen variants, each with a string screenId, and makes them
 * Parcelable. The parcel stores the constant's name, not its screenId, so CREATOR can restore the
 * constant with valueOf.
 */
package skin.editor.minecraft.app.main.domain.entity

import android.os.Parcel
import android.os.Parcelable

enum class OnboardingScreenId(val screenId: String): Parcelable {
    FIRST_DEFAULT("default_1"),
    FIRST_VARIANT_C("variant_1_c"),
    SECOND_DEFAULT("default_2"),
    SECOND_VARIANT_C("variant_2_c"),
    THIRD_DEFAULT("default_3"),
    THIRD_VARIANT_A("variant_3_a"),
    THIRD_VARIANT_B("variant_3_b"),
    THIRD_VARIANT_C("variant_3_c");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingScreenId> {
        override fun createFromParcel(source: Parcel): OnboardingScreenId {
            // Throws if the parcel holds null or a name that matches no constant.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<OnboardingScreenId?> {
            return arrayOfNulls(size)
        }
    }
}
