/*
 * Holds one skin's display data and flattens it into a Parcel, so it can be passed through an
 * Android Bundle or Intent and rebuilt by CREATOR.
 */
package skin.editor.minecraft.app.main.presentation.skinscatalog.uimodel

import android.os.Parcel
import android.os.Parcelable

data class SkinItemUiModel(
    val id: Int,
    val title: String,
    val priceApi: Int,
    val priceApp: Int,
    val previewUrl: String,
    val skinUrl: String
) : Parcelable {

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in the same
     * order, so the two methods must be changed together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeInt(priceApi)
        dest.writeInt(priceApp)
        dest.writeString(previewUrl)
        dest.writeString(skinUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkinItemUiModel> {
        /**
         * Each readString()!! throws if a null string was read back; writeToParcel only writes the
         * non-null title and URL properties.
         */
        override fun createFromParcel(parcel: Parcel): SkinItemUiModel {
            return SkinItemUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SkinItemUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
