/*
 * Java-facing entry points for skin storage with no state of their own. getFileDir hands back the
 * base folder. writeSkinBitmap passes every argument unchanged to the Kotlin object FileWriterKt
 * through its INSTANCE.
 */
package skin.editor.minecraft.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Static access to the skin files: the base folder that holds "SkinEditor/" and the skin writer
 * of {@link FileWriterKt}.
 */
public class FileWriter {

    /**
     * @return the app's files folder, the base of the "SkinEditor" folder where skins are kept
     */
    public static File getFileDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * Writes the skin PNG (and with needSaveBundle its .mcpack) into "SkinEditor"; returns the
     * path without extension, or null on failure.
     */
    public static String writeSkinBitmap(Context context, Bitmap bitmap, String fileName,
                                         boolean needSaveBundle, boolean exportToMinecraft) {
        // The null result, the bundle writing and the exportToMinecraft handling all live in
        // FileWriterKt; this call only delegates.
        return FileWriterKt.INSTANCE.writeSkinBitmap(context, bitmap, fileName, needSaveBundle, exportToMinecraft);
    }
}
