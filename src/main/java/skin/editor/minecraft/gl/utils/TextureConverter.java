package skin.editor.minecraft.gl.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

public class TextureConverter {
    private static final String TAG = "texture_utils";

    /**
     * Always returns 6 entries; with fewer bitmaps the rest stay 0, and more than 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] createTextureObjects(Bitmap[] bitmaps) {
        int[] textures = new int[6];
        for (int i = 0; i < bitmaps.length; i++) {
            textures[i] = generateTextureObject(bitmaps[i]);
        }
        return textures;
    }

    /**
     * Returns 0 on failure; a null bitmap frees the generated handle again. On success the bitmap
     * is recycled and must not be used afterwards.
     */
    private static int generateTextureObject(Bitmap bitmap) {
        // Create an array for a texture object
        final int[] textureHandle = new int[1];

        // Generating a texture object
        GLES20.glGenTextures(1, textureHandle, 0);

        if (textureHandle[0] == 0) {
            Log.w(TAG, "Could not generate a new OpenGL texture object.");
            return 0;
        }

        if (bitmap == null) {
            Log.w(TAG, "Resource could not be decoded.");
            GLES20.glDeleteTextures(1, textureHandle, 0);
            return 0;
        }

        // Binding our texture object in OpenGL
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);

        // Use nearest-neighbour scaling filters
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        // Nearest filtering keeps pixel edges sharp; MIN uses no mipmap level, so the later
        // generated mipmaps go unsampled.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        // Faces such as 8x12 are not powers of two: OpenGL ES 2.0 samples them only with edge
        // clamping (the default repeat makes them black).
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        // Load the bitmap into the texture object
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

        // Free memory
        bitmap.recycle();

        // Generate MIP maps for our texture (minification):
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);

        // Unbind it so it does not interfere with other
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        return textureHandle[0];
    }
}
