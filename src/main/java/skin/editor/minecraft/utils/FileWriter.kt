/*
 * Saves an edited skin into the app's private SkinEditor folder, either as a lone PNG or also as a
 * .mcpack bundle that can be handed to the game. Bundling first writes the PNG, manifest.json and
 * skins.json into the cache directory and passes them to ZipArchiver.makeArchive to build
 * <name>.mcpack. It optionally launches the game import, deletes the loose cache files, then
 * copies the archive into SkinEditor. Both branches return the skin's SkinEditor path without its
 * extension, or null when the lone PNG or the pack build cannot be written.
 */
package skin.editor.minecraft.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import skin.editor.minecraft.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.UUID

object FileWriterKt {

    private const val LOG_TAG = "FileWriter"

    fun writeSkinBitmap(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        needSaveBundle: Boolean,
        exportToMinecraft: Boolean
    ): String? {
        // With bundling, the let block's value is writeSkinInternal's result, so the PNG write
        // result is discarded. Both helpers strip their extension from the same
        // SkinEditor/<fileName> base, so either branch yields the same string, e.g.
        // .../files/SkinEditor/mySkin.
        return when (needSaveBundle) {
            false -> writeSkinBitmapInternal(context, bitmap, fileName)
            true -> {
                val archiveFile = packSkin(context, bitmap, fileName, exportToMinecraft)

                archiveFile?.let {
                    writeSkinBitmapInternal(context, bitmap, fileName)
                    writeSkinInternal(context, archiveFile, fileName)
                }
            }
        }
    }

    /**
     * Returns the cached archive, or null if any of the three source files cannot be written; on
     * each failure the files written so far are removed. isCodeRequest decides whether the game
     * import is launched.
     */
    private fun packSkin(
        context: Context,
        bitmap: Bitmap,
        packName: String,
        isCodeRequest: Boolean
    ): File? {
        val archive = File(context.cacheDir, "$packName.mcpack")
        val skinFile = File(context.cacheDir, "$packName.png")
        // manifest.json and skins.json have fixed names, so each pack build overwrites the
        // previous ones in the cache.
        val manifestFile = File(context.cacheDir, "manifest.json")
        val skinManifestFile = File(context.cacheDir, "skins.json")

        val writeCacheSkin = writeBitmap(bitmap, skinFile)

        if (!writeCacheSkin) {
            Log.d(LOG_TAG, "packSkin() -> png did not write")

            return null
        }

        val writeCacheManifest = writeManifest(manifestFile, packName)

        if (!writeCacheManifest) {
            Log.d(LOG_TAG, "packSkin() -> manifest did not write")

            skinFile.delete()

            return null
        }

        val writeCacheSkinManifest = writeSkin(skinManifestFile, packName)

        if (!writeCacheSkinManifest) {
            Log.d(LOG_TAG, "packSkin() -> skin did not write")

            skinFile.delete()
            manifestFile.delete()

            return null
        }

        val archiveCreator = ZipArchiver(context)

        archiveCreator.makeArchive(
            archive,
            listOf(
                manifestFile,
                skinManifestFile,
                skinFile
            )
        )

        // The archive is exported before the temporary files are removed; the archive itself stays
        // in the cache for the caller to copy and for the game, which reads it through its URI.
        if (isCodeRequest) {
            // The authority must match the FileProvider the app declares, and the cache location
            // must be among its shared paths, or getUriForFile throws.
            val fileUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                archive
            )

            val openResult = exportToMinecraft(context, fileUri)

            // A false result means no activity resolved the import intent. The user is told the
            // game was not found, yet the archive is still returned.
            if (!openResult) {
                Toast.makeText(
                    context,
                    R.string.d_save_or_export_skin_minecraft_not_found_toast,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        skinFile.delete()
        manifestFile.delete()
        skinManifestFile.delete()

        return archive
    }

    private fun writeSkinBitmapInternal(
        context: Context,
        bitmap: Bitmap,
        packName: String
    ): String? {
        val path = context.filesDir.toString() + File.separator + "SkinEditor"
        val folder = File(path)
        val pngName = "$packName.png"

        if (!folder.exists()) {
            folder.mkdirs()
        }

        val pngFile = File(folder, pngName)

        if (!writeBitmap(bitmap, pngFile)) {
            Log.d(LOG_TAG, "writeSkinBitmapInternal() -> png did not write")

            return null
        }

        // Strips the extension so callers get the base path shared with the .mcpack copy.
        // String.replace removes every ".png" occurrence in the path, not only the suffix.
        return pngFile.absolutePath.replace(".png", "")
    }

    private fun writeSkinInternal(
        context: Context,
        archiveFile: File,
        packName: String
    ): String {
        val path = context.filesDir.toString() + File.separator + "SkinEditor"
        val folder = File(path)
        val archiveName = "$packName.mcpack"

        if (!folder.exists()) {
            folder.mkdirs()
        }

        val archive = File(folder, archiveName)

        try {
            val inputStream = FileInputStream(archiveFile)
            val outputStream = FileOutputStream(archive)
            // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the loop.
            val buffer = ByteArray(1024)
            var count: Int

            while (inputStream.read(buffer).also { count = it } != -1) {
                outputStream.write(buffer, 0, count)
            }

            inputStream.close()
            outputStream.flush()
            outputStream.close()
        } catch (e: Exception) {
            Log.d(LOG_TAG, "writeSkinInternal() -> write file exception: ${e.message}")
        }

        return archive.absolutePath.replace(".mcpack", "")
    }

    private fun writeBitmap(bitmap: Bitmap, file: File) = try {
        val fileOutputStream = FileOutputStream(file)

        // PNG is lossless, so compress ignores the quality argument 0.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()

        true
    } catch (e: Exception) {
        Log.d(LOG_TAG, "writeBitmap() -> exception: ${e.message}")

        false
    }

    private fun writeManifest(file: File, packName: String): Boolean {
        // Fresh random UUIDs on every call give each exported pack its own header and module
        // identity.
        val header = UUID.randomUUID().toString()
        val module = UUID.randomUUID().toString()
        val json = """{"format_version":1,"header":{"name":"$packName","uuid":"$header","version":[1,0,0]},"modules":[{"type":"skin_pack","uuid":"$module","version":[1,0,0]}]}"""

        return try {
            val writer = OutputStreamWriter(FileOutputStream(file))

            writer.write(json)
            writer.close()

            true
        } catch (e: Exception) {
            Log.d(LOG_TAG, "writeManifest() -> exception: ${e.message}")

            false
        }
    }

    private fun writeSkin(file: File, packName: String): Boolean {
        // The texture entry names $packName.png, matching the PNG file packSkin puts beside this
        // file in the archive. trimMargin drops the blank trailing margin line, leaving
        // single-line JSON.
        val json =
            """{"geometry":"skinpacks\/skins.json","serialize_name":"$packName","localization_name":"$packName","skins":[{"localization_name":"current","geometry":"geometry.humanoid.custom","texture":"$packName.png","type":"free"}]}
            |""".trimMargin()

        return try {
            val writer = OutputStreamWriter(FileOutputStream(file))

            writer.write(json)
            writer.close()

            true
        } catch (e: Exception) {
            Log.d(LOG_TAG, "writeSkin() -> exception: ${e.message}")

            false
        }
    }
}
