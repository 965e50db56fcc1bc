package skin.editor.minecraft.gl.models;

import android.opengl.GLES20;

import skin.editor.minecraft.enums.TypePart;
import skin.editor.minecraft.gl.data.VertexArray;
import skin.editor.minecraft.interfaces.PartConstants;

/**
 * One model part drawn as consecutive faces, each with its own texture handle.
 */
public class PartObject implements PartConstants {
    // Текущий 3D объект
    private VertexArray vertexArray;
    private int[]  mTextures;

    private TypePart mPartType;
    private boolean mVisibility = true;

    public PartObject(TypePart partType, float[] vertexData, int[] textures) {
        mPartType = partType;
        mTextures = textures;
        vertexArray = new VertexArray(vertexData);
    }

    public TypePart getPartType() {
        return mPartType;
    }

    public void bind(int aPositionLocation, int aTextureCoordinatesLocation) {
        // 3 position floats + 2 texture coordinate floats per vertex, 20 bytes stride
        vertexArray.getVertexAttribPointer(0, aPositionLocation, 3, 20);
        vertexArray.getVertexAttribPointer(3, aTextureCoordinatesLocation, 2, 20);
    }

    /**
     * Vertex data must hold 6 vertices per texture entry: with 6 textures that is 36 vertices, 180
     * floats.
     */
    public void draw(int uTextureUnitLocation) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The sampler reads unit 0, so every face texture is bound to GL_TEXTURE0 before drawing.
        GLES20.glUniform1i(uTextureUnitLocation, 0);

        // Each face is 6 vertices (two triangles) with its own texture
        for (int i = 0; i < mTextures.length; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[i]);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, i * 6, 6);
        }
    }

    public void setTextures(int[] textures) {
        // The replaced textures are freed, else every new skin bitmap leaks six GL textures.
        GLES20.glDeleteTextures(mTextures.length, mTextures, 0);
        mTextures = textures;
    }

    public boolean getVisibility() {
        return mVisibility;
    }

    public void setVisibility(boolean visible) {
        mVisibility = visible;
    }
}
