/*
 * Hands a pack's content URI to the game with an ACTION_VIEW intent. It returns false, without
 * starting anything, when no activity can handle that intent.
 */
package skin.editor.minecraft.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

fun exportToMinecraft(context: Context, fileUri: Uri): Boolean {
    val intent = createIntent(fileUri)

    return if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)

        true
    } else {
        false
    }
}

private fun createIntent(fileUri: Uri): Intent {
    // Before Android Q the URI travels inside a custom-scheme import link; from Q on it is the
    // intent data, with read permission granted.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        val encodedPackPath = fileUri.toString()

        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("minecraft://?import=$encodedPackPath")
        )
    }

    return Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(fileUri, "application/octet-stream")
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
}
