/*
 * A GLSurfaceView renderer that draws a skin as one textured PartObject per TypePart.
 * onSurfaceCreated builds the shader program, looks up its attribute and uniform locations, and
 * creates every part from the current bitmap. onSurfaceChanged sets a perspective projection and a
 * camera on the z axis. Each frame rotates the model by mX around the Y axis and by mY around the
 * X axis, uploads the MVP matrix, rebuilds the textures if setSkinBitmap flagged a new bitmap, and
 * draws the visible parts. The rotation angles, the bitmap and the reset flag are the state shared
 * between the package-level setters and the drawing thread.
 */
package skin.editor.minecraft.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import skin.editor.minecraft.R;
import skin.editor.minecraft.enums.TypePart;
import skin.editor.minecraft.enums.TypeSide;
import skin.editor.minecraft.gl.models.PartObject;
import skin.editor.minecraft.gl.utils.ProgramUtils;
import skin.editor.minecraft.gl.utils.TextureConverter;
import skin.editor.minecraft.utils.FileReader;
import skin.editor.minecraft.utils.TextureUtils;

final class MainRenderer implements GLSurfaceView.Renderer {

    private static final String A_POSITION = "a_Position";
    private static final String A_TEXTURE_COORDINATES = "a_TextureCoordinates";
    private static final String U_TEXTURE_UNIT = "u_TextureUnit";

    private int aTextureCoordinatesLocation;
    private int aPositionLocation;
    private int uTextureUnitLocation;
    private int program;

    private Context mContext;

    /**
     * Set by setSkinBitmap and cleared by resetSkinTextures, so textures are rebuilt inside
     * onDrawFrame on the GL thread rather than in the caller.
     */
    private boolean resetTextures = false;

    private Bitmap mSource;

    /**
     * Rotation angles in degrees, kept within 0 to 360 by setX and setY.
     */
    private float mX;
    private float mY;

    private float[] mProjectionMatrix = new float[16];
    private float[] mViewMatrix = new float[16];
    private float[] mMVPMatrix = new float[16];
    private float[] mRotationMatrix = new float[16];

    /**
     * createSkinObjects puts an entry here for every TypePart; the draw and visibility loops look
     * up every part and depend on that.
     */
    private Map<TypePart, PartObject> mParts = new HashMap<>();

    MainRenderer(Context context) {
        mContext = context;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // All four channels are zero, so cleared pixels are fully transparent.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        String vertexShader = FileReader.readRaw(mContext, R.raw.shader_texture_vertex);
        String fragmentShader = FileReader.readRaw(mContext, R.raw.shader_texture_fragment);

        program = ProgramUtils.buildProgram(vertexShader, fragmentShader);
        uTextureUnitLocation = GLES20.glGetUniformLocation(program, U_TEXTURE_UNIT);
        aPositionLocation = GLES20.glGetAttribLocation(program, A_POSITION);
        aTextureCoordinatesLocation =
                GLES20.glGetAttribLocation(program, A_TEXTURE_COORDINATES);

        // The parts are created last because their textures need the GL context that is current in
        // this callback.
        createSkinObjects();
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // For example, a 1080x1920 surface gives a ratio of 0.5625. With near 5, far 7 and the eye
        // at z=6 looking at the origin, only geometry between z=-1 and z=1 is kept.
        float ratio = (float) width / height;
        Matrix.frustumM(mProjectionMatrix, 0, -ratio, ratio, -1f, 1f, 5f, 7f);
        Matrix.setLookAtM(mViewMatrix, 0, 0f, 0f, 6f, 0f, 0f, 0f, 0f, 1f, 0f);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mViewMatrix, 0);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        // The depth buffer is cleared as well, because depth testing is enabled below.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        // GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the usual blend for colours that are already
        // multiplied by their alpha.
        unused.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        float[] scratch = new float[16];
        // The rotation is rebuilt from the identity each frame, so only the current mX and mY
        // count. rotateM multiplies on the right, so vertices turn around X by mY first and then
        // around Y by mX.
        Matrix.setIdentityM(mRotationMatrix, 0);
        Matrix.rotateM(mRotationMatrix, 0, mX, 0.0f, 1.0f, 0.0f);
        Matrix.rotateM(mRotationMatrix, 0, mY, 1.0f, 0.0f, 0.0f);
        Matrix.multiplyMM(scratch, 0, mMVPMatrix, 0, mRotationMatrix, 0);

        int uMatrixLocation = GLES20.glGetUniformLocation(program, "u_MVPMatrix");
        // A uniform is set on the program in use, so the program is made current first.
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(uMatrixLocation, 1, false, scratch, 0);

        // The textures are rebuilt before drawing, so a new bitmap already shows in this frame.
        if (resetTextures)
            resetSkinTextures();
        for (TypePart part : TypePart.values()) {
            PartObject part3d = mParts.get(part);
            if (part3d.getVisibility()) {
                part3d.bind(aPositionLocation, aTextureCoordinatesLocation);
                part3d.draw(uTextureUnitLocation);
            }
        }
    }

    /**
     * Only stores the bitmap and raises the flag; the GL textures change on the next drawn frame.
     */
    void setSkinBitmap(Bitmap source) {
        mSource = source;
        resetTextures = true;
    }

    void resetVisibility() {
        for (TypePart part : TypePart.values()) {
            mParts.get(part).setVisibility(true);
        }
    }

    float getX() {
        return mX;
    }

    /**
     * Out-of-range values jump to the opposite end rather than wrapping by the excess: 365 becomes
     * 0 and -5 becomes 360.
     */
    void setX(float x) {
        if (x > 360)
            x = 0;
        else if (x < 0)
            x = 360;
        mX = x;
    }

    float getY() {
        return mY;
    }

    void setY(float y) {
        if (y > 360)
            y = 0;
        else if (y < 0)
            y = 360;
        mY = y;
    }

    /**
     * The checks run in order and the first match wins. Angles near 0 on both axes, or near 180 on
     * both, count as FRONT. For example, rotX 90 gives RIGHT whatever rotY is, because RIGHT and
     * LEFT are tested before TOP and BOTTOM. rotX 10 with rotY 90 gives TOP, and any unmatched
     * pair falls through to BOTTOM.
     */
    TypeSide getViewType() {
        float rotX = getX();
        float rotY = getY();

        if (((rotX >= 0 && rotX <= 45) || (rotX >= 315 && rotX <= 360))
                && ((rotY >= 0 && rotY <= 45) || (rotY >= 315 && rotY <= 360))) {
            return TypeSide.FRONT;
        }

        else if ((rotX >= 135 && rotX <= 225) && (rotY >= 135 && rotY <= 225)) {
            return TypeSide.FRONT;
        }

        else if ((rotX >= 135 && rotX <= 225) && ((rotY >= 0 && rotY <= 45) || (rotY >= 315 && rotY <= 360))) {
            return TypeSide.BACK;
        }

        else if (((rotX >= 0 && rotX <= 45) || (rotX >= 315 && rotX <= 360)) && (rotY >= 135 && rotY <= 225)) {
            return TypeSide.BACK;
        }

        else if ((rotX > 45 && rotX < 135)) {
            return TypeSide.RIGHT;
        }

        else if ((rotX > 225 && rotX < 315)) {
            return TypeSide.LEFT;
        }

        else if (((rotX >= 0 && rotX <= 45) || (rotX >= 315 && rotX <= 360)) && (rotY > 45 && rotY < 135)) {
            return TypeSide.TOP;
        }

        else if ((rotX >= 135 && rotX <= 225) && (rotY > 225 && rotX < 315)) {
            return TypeSide.TOP;
        }

        else if (((rotX >= 0 && rotX <= 45) || (rotX >= 315 && rotX <= 360)) && (rotY > 225 && rotY < 315)) {
            return TypeSide.BOTTOM;
        }

        else  {
            return TypeSide.BOTTOM;
        }
    }

    /**
     * For a part with no entry, map.get returns null and unboxing it throws, which is caught, so
     * that part keeps its current visibility.
     */
    void setVisibilityParts(Map<TypePart, Boolean> map) {
        for (TypePart part : TypePart.values()) {
            try {
                mParts.get(part).setVisibility(map.get(part));
            } catch (Exception e) { }
        }
    }

    /**
     * The flag is cleared only after every part has new textures.
     */
    private void resetSkinTextures() {
        for (TypePart part : TypePart.values()) {
            mParts.get(part).setTextures(createTextureObject(part));
        }
        resetTextures = false;
    }

    /**
     * Every part starts out visible.
     */
    private void createSkinObjects() {
        for (TypePart part : TypePart.values()) {
            mParts.put(part, new PartObject(part, part.getPartCoordinates(), createTextureObject(part)));
        }
        resetVisibility();
    }

    /**
     * Cuts the part's pieces out of mSource and turns them into GL texture objects; it is called
     * only from onSurfaceCreated and onDrawFrame, so it always runs on the GL thread.
     */
    private int[] createTextureObject(TypePart part) {
        return TextureConverter.createTextureObjects(TextureUtils.generateBitmaps(mSource, part));
    }
}
