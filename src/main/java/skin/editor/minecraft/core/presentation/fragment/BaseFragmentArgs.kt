/*
 * Marker type for fragment arguments, which forces every implementation to be Parcelable.
 */
package skin.editor.minecraft.core.presentation.fragment

import android.os.Parcelable

interface BaseFragmentArgs : Parcelable
