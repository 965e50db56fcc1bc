/*
 * Compiles a vertex shader and a fragment shader from source, links them into an OpenGL ES 2.0
 * program and validates it, writing each step's info log under one tag. Failed creation,
 * compilation or linking is reported by returning 0 instead of a handle, and buildProgram passes
 * those handles straight on to the next step.
 */
package skin.editor.minecraft.gl.utils;

import android.opengl.GLES20;
import android.util.Log;

public class ProgramUtils {
    private static final String TAG = "shader_utils";

    /**
     * Returns the linked program handle, or 0 if linking failed. A program that fails validation
     * is still returned, because validation only writes its status to the log.
     */
    public static int buildProgram(String vertexShader, String fragmentShader) {
        int vertexShaderId = compileVertexShader(vertexShader);
        int fragmentShaderId = compileFragmentShader(fragmentShader);
        int program = linkProgram(vertexShaderId, fragmentShaderId);
        validateProgram(program);

        return program;
    }

    /**
     * Returns the compiled shader handle. It returns 0 if the shader object cannot be created or
     * if compilation fails, and a failed shader is deleted before returning.
     */
    private static int compileShader(int type, String shaderCode) {
        final int shaderHandle = GLES20.glCreateShader(type);

        if (shaderHandle == 0) {
            Log.w(TAG, "Could not create a shader.");
            return 0;
        }

        GLES20.glShaderSource(shaderHandle, shaderCode);
        GLES20.glCompileShader(shaderHandle);

        // Get the compilation status.
        final int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

        // If the compilation failed, delete the shader.
        Log.v(TAG, "Results of compiling source:\n" + GLES20.glGetShaderInfoLog(shaderHandle));
        // A status of 0 is GL_FALSE. The info log was already written just above, so the compile
        // errors reach the verbose log before the handle is dropped.
        if (compileStatus[0] == 0) {
            GLES20.glDeleteShader(shaderHandle);
            Log.w(TAG, "Compilation of shader failed.");
            return 0;
        }

        return shaderHandle;
    }

    private static int compileVertexShader(String shaderCode) {
        return compileShader(GLES20.GL_VERTEX_SHADER, shaderCode);
    }

    private static int compileFragmentShader(String shaderCode) {
        return compileShader(GLES20.GL_FRAGMENT_SHADER, shaderCode);
    }

    /**
     * Attaches both shaders and links them. It returns 0 if no program object can be created or if
     * linking fails, and it deletes the failed program first.
     */
    private static int linkProgram(int vertexShaderId, int fragmentShaderId) {
        final int programHandle = GLES20.glCreateProgram();

        if (programHandle == 0) {
            Log.w(TAG, "Could not create new program");
            return 0;
        }

        GLES20.glAttachShader(programHandle, vertexShaderId);
        GLES20.glAttachShader(programHandle, fragmentShaderId);
        GLES20.glLinkProgram(programHandle);

        final int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);
        Log.v(TAG, "Results of linking program:\n" + GLES20.glGetProgramInfoLog(programHandle));
        if (linkStatus[0] == 0) {
            GLES20.glDeleteProgram(programHandle);
            Log.w(TAG, "Linking of program failed.");
            return 0;
        }

        return programHandle;
    }

    /**
     * Asks GL whether the program can run in the current GL state, and returns true when the
     * reported status is non-zero.
     */
    private static boolean validateProgram(int programObjectId) {
        GLES20.glValidateProgram(programObjectId);
        final int[] validateStatus = new int[1];
        GLES20.glGetProgramiv(programObjectId, GLES20.GL_VALIDATE_STATUS, validateStatus, 0);
        Log.v(TAG, "Results of validating program: " + validateStatus[0] + "\nLog:" + GLES20.glGetProgramInfoLog(programObjectId));

        return validateStatus[0] != 0;
    }
}
