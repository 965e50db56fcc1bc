/*
 * Small device queries: OpenGL ES 2 support from the ActivityManager, and the display height in
 * pixels.
 */
package skin.editor.minecraft.utils

import android.app.ActivityManager
import android.content.Context

object UtilsDevice {

    fun isSupportedES2(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is ES 2.0 and
        // any later version also passes.
        return activityManager.deviceConfigurationInfo.reqGlEsVersion >= 0x20000
    }
}

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels
