/*
 * Overloads of safeNavigate on NavController, each passing null for one more optional argument and
 * delegating to the next. The chain ends in the full navigate call, which logs
 * IllegalArgumentException and IllegalStateException to Timber instead of throwing. A failed
 * navigation therefore leaves the back stack unchanged and returns normally.
 */
package skin.editor.minecraft.core.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import timber.log.Timber

fun NavController.safeNavigate(@IdRes resId: Int) {
    safeNavigate(resId, null)
}

fun NavController.safeNavigate(@IdRes resId: Int, args: Bundle?) {
    safeNavigate(resId, args, null)
}

fun NavController.safeNavigate(@IdRes resId: Int, args: Bundle?, navOptions: NavOptions?) {
    safeNavigate(resId, args, navOptions, null)
}

fun NavController.safeNavigate(
    @IdRes resId: Int,
    args: Bundle?,
    navOptions: NavOptions?,
    navigatorExtras: Navigator.Extras?,
) {
    try {
        navigate(resId, args, navOptions, navigatorExtras)
    } catch (e: java.lang.IllegalArgumentException) {
        Timber.e(e)
    } catch (e: java.lang.IllegalStateException) {
        Timber.e(e)
    }
}
