/*
 * Writes a skin bitmap as a lossless PNG to one of three places: a private app directory exposed
 * through a FileProvider content URI, the shared Pictures collection through MediaStore on Android
 * Q and later, or the public Pictures folder by direct file path on older versions. The cache save
 * and deleteImageDir share that private directory, and deleteImageDir removes it together with
 * every saved file. Callers pick a gallery method by API level; the gallery methods report success
 * as a Boolean, while the cache method returns a URI or null.
 */
package skin.editor.minecraft.app.main.presentation.core

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.io.deleteRecursively
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class SaveSkinManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val CACHE_IMAGE_FILE_DIRECTORY = "cacheImageDir"
    }

    /**
     * The name gets ".png" appended, so "steve" is saved as steve.png, and an existing file with
     * that name is overwritten.
     */
    suspend fun saveSkinToCache(bitmap: Bitmap, name: String): Uri? {
        val directory = context.getDir(CACHE_IMAGE_FILE_DIRECTORY, Context.MODE_PRIVATE)
        val fileName = "$name.png"
        val file = File(directory, fileName)
        var fos: FileOutputStream? = null
        try {
            fos = withContext(Dispatchers.IO) {
                FileOutputStream(file)
            }
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                withContext(Dispatchers.IO) {
                    fos?.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return try {
            // The authority must match a FileProvider declared for this directory; if it does not,
            // the exception is caught and the method returns null.
            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".fileprovider",
                file
            )
        } catch (e: Exception) {
            null
        }
    }

    fun deleteImageDir() {
        val directory = context.getDir(CACHE_IMAGE_FILE_DIRECTORY, Context.MODE_PRIVATE)
        val dir = File(directory, "")
        if (dir.exists()) {
            // The directory itself is deleted along with its files, and the next getDir call
            // creates it again.
            dir.deleteRecursively()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    suspend fun saveSkinToGalleryAboveQ(bitmap: Bitmap, name: String): Boolean {
        val createAt = System.currentTimeMillis()
        val values = ContentValues().apply {
            this.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            // or "_display_name"
            this.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            this.put(MediaStore.Images.Media.DATE_ADDED, createAt) // timestamps.
            this.put(MediaStore.Images.Media.DATE_TAKEN, createAt)
            this.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )
            // A pending entry is hidden from other apps until the bytes are written and the flag
            // is cleared below.
            this.put(MediaStore.MediaColumns.IS_PENDING, true)
        }
        val resolver = context.contentResolver
        var uri: Uri? = null

        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            if (uri != null) {
                resolver.openOutputStream(uri)?.let {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                        withContext(Dispatchers.IO) {
                            it.close()
                        }
                    } catch (e: Exception) {
                        return false
                    }
                }
            } else {
                return false
            }
        } catch (e: Exception) {
            return false
        }

        try {
            // Clearing the pending flag publishes the image; every earlier failure has already
            // returned false and left the entry pending.
            values.put(MediaStore.Images.Media.IS_PENDING, false)
            resolver.update(uri!!, values, null, null)
        } catch (e: Exception) {
            return false
        }

        return true
    }

    @Suppress("DEPRECATION")
    suspend fun saveSkinToGalleryBelowQ(
        bitmap: Bitmap, name: String
    ): Boolean {
        try {
            // The file is written by direct path, and only an IOException produces false; other
            // exceptions propagate to the caller.
            val galleryPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).toString()
            val file = File(galleryPath, "$name.png")
            val fos = withContext(Dispatchers.IO) {
                FileOutputStream(file)
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            withContext(Dispatchers.IO) {
                fos.close()
            }
        } catch (e: IOException) {
            return false
        }
        return true
    }
}
