/*
 * Marker type for activity extras, which forces every implementation to be Parcelable.
 */
package skin.editor.minecraft.core.presentation

import android.os.Parcelable

interface BaseActivityExtras: Parcelable
