/*
 * Turns this integer, used as a resource id, into an android.resource URI with the id as its path
 * and no package authority.
 */
package skin.editor.minecraft.core.extensions

import android.content.ContentResolver
import android.net.Uri

fun Int.getRawResUri(): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .path(this.toString())
        .build()
}
