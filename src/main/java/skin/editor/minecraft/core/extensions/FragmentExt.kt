/*
 * Fragment navigation helpers that log navigation exceptions to Timber instead of crashing. The
 * file also has shortcuts to finish the host activity and to show toasts through the fragment's
 * context. Each navigate variant catches IllegalArgumentException and IllegalStateException, while
 * the back-stack helpers catch narrower or broader sets as noted.
 */
package skin.editor.minecraft.core.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import timber.log.Timber

fun Fragment.safeNavigate(navDirections: NavDirections) {
    try {
        findNavController().navigate(navDirections)
    } catch (e: java.lang.IllegalArgumentException) {
        Timber.e(e)
    } catch (e: java.lang.IllegalStateException) {
        Timber.e(e)
    }
}

fun Fragment.safeNavigate(resId: Int) {
    try {
        findNavController().navigate(resId)
    } catch (e: java.lang.IllegalArgumentException) {
        Timber.e(e)
    } catch (e: java.lang.IllegalStateException) {
        Timber.e(e)
    }
}

fun Fragment.safeNavigateUp() {
    try {
        // Navigates up only while the fragment is attached, and otherwise does nothing.
        if (isAdded) {
            findNavController().navigateUp()
        }
    } catch (e: java.lang.IllegalArgumentException) {
        Timber.e(e)
    }
}

/**
 * By default resId itself is popped as well.
 */
fun Fragment.safePopUpToInclusive(resId: Int, inclusive: Boolean = true) {
    try {
        findNavController().popBackStack(resId, inclusive)
    } catch (e: java.lang.IllegalArgumentException) {
        Timber.e(e)
    }
}

fun Fragment.safeNavigateToParentDestination(destinationId: Int) {
    try {
        findNavController().popBackStack(destinationId, true)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun Fragment.finish() {
    // Does nothing when the fragment is detached.
    activity?.finish()
}

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.showToast(id: Int, length: Int = Toast.LENGTH_SHORT) =
    requireContext().showToast(getString(id), length)

fun Fragment.showToast(msg: String, length: Int = Toast.LENGTH_SHORT) =
    requireContext().showToast(msg, length)
