/*
 * Fragment helpers that build view models from a creator lambda and read screen arguments stored
 * under one bundle key.
 */
package skin.editor.minecraft.common.extensions

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import java.io.Serializable
import skin.editor.minecraft.core.presentation.ViewModelFactory
import skin.editor.minecraft.core.presentation.fragment.BaseFragmentArgs
import skin.editor.minecraft.core.utils.isAtLeastSdk33

/**
 * Wraps creator in ViewModelFactory for the lazy viewModels delegate, which scopes the instance to
 * this fragment.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelCreator(noinline creator: () -> VM): Lazy<VM> {
    return viewModels { ViewModelFactory(creator) }
}

/**
 * From API 33 the typed lookup is used; older versions cast the untyped result. Either way, a
 * missing or wrongly typed value throws IllegalStateException.
 */
inline fun <reified T : BaseFragmentArgs> Fragment.args(): T =
    if (isAtLeastSdk33()) {
        requireArguments().getParcelable("BASE_FRAGMENT_ARGS_KEY", T::class.java)
            ?: throw IllegalStateException("Screen args don't exist")
    } else {
        requireArguments().getParcelable<Parcelable>("BASE_FRAGMENT_ARGS_KEY") as? T
            ?: throw IllegalStateException("Screen args don't exist")
    }

/**
 * Serializable variant reading the same key as args(), so a screen can store only one of the two.
 */
inline fun <reified T : Serializable> Fragment.argsSerializable(): T =
    if (isAtLeastSdk33()) {
        requireArguments().getSerializable("BASE_FRAGMENT_ARGS_KEY", T::class.java)
            ?: throw IllegalStateException("Screen args don't exist")
    } else {
        requireArguments().getSerializable("BASE_FRAGMENT_ARGS_KEY") as? T
            ?: throw IllegalStateException("Screen args don't exist")
    }

/**
 * A detached fragment has a null activity, so this returns "user".
 */
fun Fragment.getMetricEventAppLaunchValue(): String {
    return activity.getMetricEventAppLaunchValue()
}
