/*
 * Copies vertex floats into a direct buffer in native byte order, which OpenGL ES 2.0 can read,
 * and then points shader attributes at slices of that buffer.
 */
package skin.editor.minecraft.gl.data;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class VertexArray {
    private final FloatBuffer buffer;

    public VertexArray(float[] vertexData) {
        buffer = ByteBuffer.allocateDirect(vertexData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(vertexData);
    }

    /**
     * dataOffset counts floats, not bytes. GL reads from the buffer's current position, and the
     * position is set back to 0 afterwards so the next call starts from the beginning.
     */
    public void getVertexAttribPointer(int dataOffset, int attributeLocation, int componentCount, int stride) {
        ((Buffer) buffer).position(dataOffset);
        GLES20.glVertexAttribPointer(attributeLocation, componentCount, GLES20.GL_FLOAT, false, stride, buffer);
        GLES20.glEnableVertexAttribArray(attributeLocation);

        ((Buffer) buffer).position(0);
    }
}
