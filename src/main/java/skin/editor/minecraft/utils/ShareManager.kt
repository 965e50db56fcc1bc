/*
 * Shares a file through the system chooser. It reads this app's own declared content providers and
 * picks the one whose class is the AndroidX FileProvider. It turns the file into a content URI
 * under that provider's authority and grants read access on that URI to every app that can handle
 * the share. Only then does it open the chooser.
 */
package skin.editor.minecraft.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.google.android.gms.common.internal.Preconditions
import java.io.File

class ShareManager(
    private val context: Context
) {
    companion object {
        const val MIME_TYPE_TEXT = "text/plain"
        /**
         * This is matched against each provider's class name, not its authority, so the authority
         * can be any string declared for it.
         */
        const val FILE_PROVIDER = "androidx.core.content.FileProvider"
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun share(file: File) {
        val packageManager: PackageManager = Preconditions.checkNotNull(context.packageManager)
        val info: PackageInfo =
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        // If no provider matches, nothing happens; if several match, a chooser is started once for
        // each of them.
        for (provider in info.providers) {
            if (provider.name == FILE_PROVIDER) {
                val authority = provider.authority
                // The file must lie under a path that this provider is configured to serve, or
                // getUriForFile throws IllegalArgumentException.
                val uri: Uri = FileProvider.getUriForFile(context, authority, file)
                val intent = ShareCompat.IntentBuilder(context)
                    .setStream(uri)
                    .setType(MIME_TYPE_TEXT)
                    .setSubject("https://play.google.com/store/apps/details?id=" + context.packageName)
                    .getIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The content URI is not readable by other apps by default, so every package whose
                // activity can resolve the intent gets a read grant, and whichever one the user
                // picks can open the stream.
                val resInfoList =
                    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                context.startActivity(Intent.createChooser(intent, "Share"))
            }
        }
    }

}
