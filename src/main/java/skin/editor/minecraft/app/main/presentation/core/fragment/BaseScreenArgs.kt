package skin.editor.minecraft.app.main.presentation.core.fragment

import android.os.Parcelable

/**
 * Args interface for all fragments
 *
 * Need to be implemented by all fragment args classes
 */

interface BaseScreenArgs: Parcelable
