package skin.editor.minecraft.helpers

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import skin.editor.minecraft.activities.ActivityMain

object DownloadHelper {
    fun downloadAndOpen(link: String, path: String, activity: ActivityMain) {
        Log.d("DownloadHelper", "downloadAndOpen() link: $link, path: $path")
        // Runs on the IO dispatcher because the network read and file write would block the main
        // thread; any failure to open or copy is logged, a partly written file is removed and
        // setImageToBundle is then not called.
        GlobalScope.launch(Dispatchers.IO) {
            var writing = false
            try {
                URL(link).openStream().use { input ->
                    writing = true
                    FileOutputStream(File(path)).use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                Log.e("DownloadHelper", "downloadAndOpen() failed, link: $link", e)
                if (writing) File(path).delete()
                return@launch
            }
            // The activity callback touches views, so it is posted back to the main thread only
            // after both streams have closed.
            withContext(Dispatchers.Main) {
                activity.setImageToBundle()
            }
        }
    }
}
