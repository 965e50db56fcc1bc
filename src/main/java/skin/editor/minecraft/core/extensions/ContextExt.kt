package skin.editor.minecraft.core.extensions

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import skin.editor.minecraft.core.R
import skin.editor.minecraft.core.utils.isAtLeastSdk29
import skin.editor.minecraft.core.utils.isOnMainThread
import timber.log.Timber

private const val CACHE_IMAGE_FILE_DIRECTORY = "cacheImageDir"

fun Context.showUrlInfo(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // NEW_TASK lets this run from a non-Activity context such as the application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } catch (e: Exception) {
        Timber.d("Can not show url info: ${e.message}")
        showToast(R.string.toast_show_url_error)
    }
}

fun Context.showToast(@StringRes id: Int, length: Int = Toast.LENGTH_SHORT) {
    showToast(getString(id), length)
}

fun Context.showToast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    try {
        // Toasts must be created on the main thread; background callers are posted to the main
        // looper instead of failing.
        if (isOnMainThread()) {
            doToast(msg, length)
        } else {
            Handler(Looper.getMainLooper()).post {
                doToast(msg, length)
            }
        }
    } catch (e: Exception) {
        // Failures while showing a toast are ignored
    }
}

private fun Context.doToast(message: String, length: Int) {
    // A toast tied to a finishing or destroyed Activity is skipped, since showing it there can
    // throw.
    if (this is Activity) {
        if (!this.isFinishing &&
            !this.isDestroyed
        ) {
            Toast.makeText(this, message, length).show()
        }
    } else {
        Toast.makeText(this, message, length).show()
    }
}

/**
 * Return a String with highlighted substrings based on the wildcard of a given string.
 *
 * @param textRes A text ID for the string to be processed.
 * @param commonCharacterStyles A list of [CharacterStyle] instances to be applied to the common text.
 * @param accentCharacterStyles An array of lists of [CharacterStyle] instances to be applied to the
 *                             substrings enclosed by the wildcard.
 * @return A [SpannableString] object with highlighted substrings based on the wildcard.
 *
 * Example usage:
 * ```
 * context.getTextWithHighlightedByWildcard(
 *     textRes = R.string.my_text,
 *     commonCharacterStyles = listOf(ForegroundColorSpan(Color.BLACK)),
 *     accentCharacterStyles = listOf(ForegroundColorSpan(Color.RED)))
 * ```
 */
fun Context.getTextWithHighlightedByWildcard(
    @StringRes textRes: Int,
    commonCharacterStyles: List<CharacterStyle>,
    vararg accentCharacterStyles: List<CharacterStyle>
): SpannableString {
    val text = getString(textRes)
    return getTextWithHighlightedByWildcard(text, commonCharacterStyles, accentCharacterStyles.toList())
}

/**
 * Returns a [SpannableString] with highlighted substrings based on the wildcard of a given string.
 *
 * @param source The string to be processed.
 * @param commonCharacterStyles A list of [CharacterStyle] instances to be applied to the common text.
 * @param accentCharacterStyles An array of lists of [CharacterStyle] instances to be applied to the
 *                             substrings enclosed by the wildcard.
 * @return A [SpannableString] object with highlighted substrings based on the wildcard.
 *
 * Example usage:
 * ```
 * context.getTextWithHighlightedByWildcard(
 *     source = "This is a **colored** text.",
 *     commonCharacterStyles = listOf(ForegroundColorSpan(Color.BLACK)),
 *     accentCharacterStyles = listOf(ForegroundColorSpan(Color.RED)))
 * ```
 */
fun Context.getTextWithHighlightedByWildcard(
    source: String,
    commonCharacterStyles: List<CharacterStyle>,
    vararg accentCharacterStyles: List<CharacterStyle>
): SpannableString {
    return getTextWithHighlightedByWildcard(source, commonCharacterStyles, accentCharacterStyles.toList())
}

private fun Context.getTextWithHighlightedByWildcard(
    source: String,
    commonCharacterStyles: List<CharacterStyle>,
    accentCharacterStyles: List<List<CharacterStyle>>
): SpannableString {
    val wildcard = "**"
    // Text without the wildcard is returned unchanged, including any single '*'.
    return if (!source.contains(wildcard)) {
        SpannableString(source)
    } else if (accentCharacterStyles.isEmpty() && commonCharacterStyles.isEmpty()) {
        // With no styles to apply, the markers are still removed so they never show in the UI.
        SpannableString(source.replace(wildcard, ""))
    } else {
        var spannableString = SpannableString(source.replace(wildcard, ""))
        var accentCharacterStyleIndex = 0

        // Ranges index into the stripped text, which is why spans are set on the replaced string
        // rather than on source.
        val ranges = calculateRanges(source, wildcard)

        for (it in ranges) {
            val currentCharacterStyles = if (it.first) {
                // Each accented segment takes the next style list in order; once the lists run
                // out, getOrNull yields null and that segment stays unstyled.
                accentCharacterStyles.getOrNull(accentCharacterStyleIndex++)
            } else {
                commonCharacterStyles
            }
            currentCharacterStyles?.forEach { currentCharacterStyle ->
                spannableString.setSpan(currentCharacterStyle, it.second.first, it.second.second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        spannableString
    }
}

/**
 * Splits source on the wildcard and returns (isAccent, start..end) ranges in the wildcard-stripped
 * text. Example: "a **b** c" splits to ["a ", "b", " c"], giving (false,0..2), (true,2..3),
 * (false,3..5). Segments alternate, so an unclosed wildcard flips the styling of everything after
 * it.
 */
private fun calculateRanges(source: String, wildcard: String): MutableList<Pair<Boolean, Pair<Int, Int>>> {
    var isAccent = false
    var startIndex = 0
    var endIndex = 0
    var fistTime = true
    val ranges: MutableList<Pair<Boolean, Pair<Int, Int>>> = mutableListOf()
    val indexOfFirstWildcard = source.indexOf(wildcard)
    // Blank pieces are dropped. This keeps a leading "**" from producing an empty first segment,
    // but a whitespace-only segment between markers is dropped while still occupying characters,
    // so later ranges shift left.
    val substringList: List<String> = source.split(wildcard).filter { it.isNotBlank() }
    substringList.forEach {
        if (fistTime) {
            // Only a wildcard at index 0 makes the first kept segment an accent; after that,
            // accent and common strictly alternate.
            isAccent = indexOfFirstWildcard == 0
            fistTime = false
            endIndex = it.length
            ranges.add(isAccent to Pair(0, endIndex))
        } else {
            isAccent = !isAccent
            startIndex = endIndex
            endIndex = startIndex + it.length
            ranges.add(isAccent to Pair(startIndex, endIndex))
        }
    }
    return ranges
}

fun Context.getIntColor(color: Int): Int {
    return ContextCompat.getColor(this, color)
}

/**
 * Downloads an image from the given URL and saves it to the device's internal storage.
 *
 * @param imageUrl The URL of the image to download.
 * @param name The name to use when saving the image, without the file extension.
 * @return The file path of the saved image, or null if the image could not be downloaded or saved.
 */
suspend fun Context.downloadAndSaveImageToInternalStorage(
    imageUrl: String,
    name: String
): String? = withContext(Dispatchers.IO) {
    try {
        val url = URL(imageUrl)
        // The cast makes non-https URLs throw ClassCastException, which the catch turns into a
        // null result.
        val connection = url.openConnection() as HttpsURLConnection

        if (connection.responseCode == HttpsURLConnection.HTTP_OK) {
            val inputStream = connection.inputStream

            // Files live in the private app directory and an existing file with the same name is
            // overwritten. The bytes are written as downloaded, whatever their real format,
            // despite the .png extension.
            val imageFile = File(getDir(CACHE_IMAGE_FILE_DIRECTORY, Context.MODE_PRIVATE), "$name.png")

            val outputStream = FileOutputStream(imageFile)
            inputStream.copyTo(outputStream)

            // Streams are only closed on success; an exception during copy leaves them for the
            // catch path without closing.
            inputStream.close()
            outputStream.close()
            connection.disconnect()

            imageFile.absolutePath
        } else {
            connection.disconnect()
            null
        }
    } catch (e: Exception) {
        Timber.d("Can not save image: ${e.message}")
        null
    }
}

/**
 * Saves an image to the device's public gallery.
 *
 * Usage example:
 * ```
 * val bitmap: Bitmap = ...
 * val filename = "my_image"
 * context.lifecycleScope.launch {
 *     val success = context.saveImageToGallery(bitmap, filename)
 *     if (success) {
 *         Toast.makeText(context, "Image saved to gallery", Toast.LENGTH_SHORT).show()
 *     } else {
 *         Toast.makeText(context, "Failed to save image to gallery", Toast.LENGTH_SHORT).show()
 *     }
 * }
 * ```
 *
 * @param image The [Bitmap] to save to the gallery
 * @param name The name to give the saved image file (without extension)
 * @return `true` if the image was successfully saved to the gallery, `false` otherwise
 */
suspend fun Context.saveImageToGallery(
    image: Bitmap,
    name: String
): Boolean {
    // API 29+ must go through MediaStore because direct writes to public Pictures are restricted
    // under scoped storage.
    return if (isAtLeastSdk29()) {
        saveImageToGalleryAboveQ(image, name)
    } else {
        saveImageToGalleryBelowQ(image, name)
    }
}

private suspend fun Context.saveImageToGalleryAboveQ(
    image: Bitmap,
    name: String
): Boolean {
    val now = System.currentTimeMillis()
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.DATE_ADDED, now)
        put(MediaStore.MediaColumns.DATE_TAKEN, now)
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        // IS_PENDING hides the entry from other apps until the bytes are written; it is cleared at
        // the end.
        put(MediaStore.Images.Media.IS_PENDING, true)
    }

    val resolver = contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

    return uri?.let {
        try {
            // If no stream can be opened, the row is still published and true is returned.
            resolver.openOutputStream(uri)?.let { outputStream ->
                runCatching {
                    image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    withContext(Dispatchers.IO) {
                        outputStream.close()
                    }
                }.onFailure { return false}
            }
            contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
            resolver.update(uri, contentValues, null, null)
            true
        } catch (e: Exception) {
            false
        }
    } == true
}

private suspend fun Context.saveImageToGalleryBelowQ(
    bitmap: Bitmap,
    name: String
): Boolean {
    return try {
        // The pre-Q path needs external storage write permission; without it FileOutputStream
        // throws and false is returned.
        val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        val image = File(imagesDir, "$name.png")
        val fos = withContext(Dispatchers.IO) {
            FileOutputStream(image)
        }
        // The compress result is ignored, so an encoding failure still reports true.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        withContext(Dispatchers.IO) {
            fos.close()
        }
        true
    } catch (e: IOException) {
        false
    }
}
