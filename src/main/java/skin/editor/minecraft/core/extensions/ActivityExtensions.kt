/*
 * Reads the BaseActivityExtras stored under a fixed key in the activity's intent, typed as the
 * caller's reified subtype. It throws IllegalStateException when the extras are missing.
 */
package skin.editor.minecraft.core.extensions

import android.app.Activity
import skin.editor.minecraft.core.presentation.BaseActivityExtras
import skin.editor.minecraft.core.utils.isAtLeastSdk33

inline fun <reified T : BaseActivityExtras> Activity.extras(): T {
    return if (isAtLeastSdk33()) {
        intent.extras?.getParcelable("BASE_ACTIVITY_EXTRAS_KEY", T::class.java)
            ?: throw IllegalStateException("Activity extras don't exist")
    } else {
        // Before API 33, the value is read untyped and then safe-cast, so a value of another
        // subtype also throws.
        intent.extras?.getParcelable<BaseActivityExtras>("BASE_ACTIVITY_EXTRAS_KEY")
            ?.let { it as? T } ?: throw IllegalStateException("Activity extras don't exist")
    }
}
