/*
 * Labels how the activity was launched for metrics; a null activity or intent yields "user".
 */
package skin.editor.minecraft.common.extensions

import android.app.Activity

fun Activity?.getMetricEventAppLaunchValue() = if (this?.intent?.getBooleanExtra("startIntentWithPush", false) == true) {
    "push_local"
} else {
    if (this?.intent?.action == "io.appmetrica.analytics.push.action.OPEN") "push"
    else "user"
}
