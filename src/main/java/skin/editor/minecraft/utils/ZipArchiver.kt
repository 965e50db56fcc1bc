/*
 * Packs a list of files into one zip at outputFile, copying bytes through a single 4 KB buffer
 * that all entries share. Each file becomes a top-level entry named after its last path segment.
 * The method returns outputFile on success and null when anything throws.
 */
package skin.editor.minecraft.utils

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ZipArchiver(private val context: Context) {

    fun makeArchive(outputFile: File, files: List<File>): File? {
        try {
            val fileOutputStream: FileOutputStream = outputFile.outputStream()
            val bufferedOutputStream: BufferedOutputStream =
                fileOutputStream.buffered()
            val zipOutputStream: ZipOutputStream = ZipOutputStream(bufferedOutputStream)

            val buffer = ByteArray(1024 * 4)
            for (file in files) {
                val fileInputStream: FileInputStream = file.inputStream()
                val bufferedInputStream: BufferedInputStream =
                    fileInputStream.buffered(1024 * 4)
                // For /sdcard/skins/steve.png the entry name is steve.png. Two files with the same
                // name in different folders collide, so putNextEntry throws and control lands in
                // the catch.
                val friendlyFileName = file.absolutePath.substring(
                    file.absolutePath.lastIndexOf("/") + 1
                )
                val zipEntry = ZipEntry(friendlyFileName)
                zipOutputStream.putNextEntry(zipEntry)

                var byteCount: Int
                // Copies in chunks: a 10000-byte file reads 4096, then 4096, then 1808 bytes
                // before read returns -1.
                while (bufferedInputStream.read(buffer, 0, buffer.size).also { byteCount = it } != -1) {
                    zipOutputStream.write(buffer, 0, byteCount)
                }

                bufferedInputStream.close()
            }
            // Closing finishes the last entry and writes the zip's central directory, without
            // which the archive cannot be read.
            zipOutputStream.close()
            return outputFile
        } catch (it: Throwable) {
            it.printStackTrace()
            return null
        }
    }

}
