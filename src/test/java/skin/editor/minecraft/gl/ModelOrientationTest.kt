/*
 * Checks that the model's box geometry and MainRenderer's rotation agree. Each TypePart's
 * partCoordinates is read as 36 vertices of 5 floats (x, y, z, u, v), six per face, in faceSides
 * order. The first test keeps every vertex within distance 1 of the origin. The second sets
 * renderer angles for each side, checks getViewType, rebuilds onDrawFrame's rotation with
 * android.opengl.Matrix and takes the face with the largest average rotated z as the one facing
 * the camera. It then checks that face's texture corners for mirroring and flipping.
 */
package skin.editor.minecraft.gl

import android.app.Application
import android.opengl.Matrix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import skin.editor.minecraft.enums.TypePart
import skin.editor.minecraft.enums.TypeSide
import kotlin.math.sqrt

/**
 * The 3D boxes (PartCoordinates), the renderer's rotation and its getViewType must agree: the face
 * turned to the camera is the side the renderer reports (the one the 2D editor then shows), seen
 * upright and not mirrored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelOrientationTest {

    /** Texture order of the faces, as TextureUtils.generateBitmaps cuts them. */
    private val faceSides = listOf(TypeSide.FRONT, TypeSide.LEFT, TypeSide.RIGHT, TypeSide.BACK, TypeSide.TOP, TypeSide.BOTTOM)

    /**
     * With a stride of 5 and w set to 1, vertex 7 reads floats 35 to 37 as x, y, z and skips u and
     * v.
     */
    private fun rotated(coords: FloatArray, vertex: Int, rotation: FloatArray): FloatArray {
        val out = FloatArray(4)
        Matrix.multiplyMV(out, 0, rotation, 0, floatArrayOf(coords[vertex * 5], coords[vertex * 5 + 1], coords[vertex * 5 + 2], 1f), 0)
        return out
    }

    @Test
    fun everyPartFitsTheDepthRangeTheCameraDraws() {
        for (part in TypePart.values()) {
            val coords = part.partCoordinates
            // 6 faces × 6 vertices (two triangles) × 5 floats = 180.
            assertEquals(part.name, 6 * 6 * 5, coords.size)
            for (v in 0 until 36) {
                val (x, y, z) = Triple(coords[v * 5], coords[v * 5 + 1], coords[v * 5 + 2])
                // Near plane 5 and far plane 7 with the eye at 6: any rotation stays inside
                assertTrue(part.name, sqrt(x * x + y * y + z * z) < 1f)
            }
        }
    }

    @Test
    fun faceTurnedToTheCameraIsTheReportedSideSeenUpright() {
        val renderer = MainRenderer(RuntimeEnvironment.getApplication())
        // Each pair is (setX, setY) in degrees: x turns about the y axis and y about the x axis.
        val angles = mapOf(
            TypeSide.FRONT to (0f to 0f), TypeSide.RIGHT to (90f to 0f), TypeSide.BACK to (180f to 0f),
            TypeSide.LEFT to (270f to 0f), TypeSide.TOP to (0f to 90f), TypeSide.BOTTOM to (0f to 270f)
        )
        for ((side, angle) in angles) {
            renderer.setX(angle.first)
            renderer.setY(angle.second)
            assertEquals(side, renderer.getViewType())

            // Same rotation as MainRenderer.onDrawFrame
            val rotation = FloatArray(16)
            Matrix.setIdentityM(rotation, 0)
            // The y-axis turn comes first and the x-axis turn second; swapping them would change
            // which face ends up in front.
            Matrix.rotateM(rotation, 0, angle.first, 0f, 1f, 0f)
            Matrix.rotateM(rotation, 0, angle.second, 1f, 0f, 0f)

            for (part in TypePart.values()) {
                val coords = part.partCoordinates
                // The average rotated z of a face's six vertices stands for its depth. The eye
                // sits on +z, so the largest average is the face nearest the camera.
                val depths = (0 until 6).map { face -> (0 until 6).map { rotated(coords, face * 6 + it, rotation)[2] }.average() }
                val face = depths.indices.maxByOrNull { depths[it] }!!
                assertEquals("$part at $side", side, faceSides[face])

                // Texture u grows to the viewer's right and v downwards
                val first = face * 6
                // Each face's vertex 0 has u 0, v 0 and vertex 2 has u 1, v 1, as the next line
                // asserts.
                val topLeft = rotated(coords, first, rotation) // u 0, v 0
                val bottomRight = rotated(coords, first + 2, rotation) // u 1, v 1
                assertEquals(0f, coords[first * 5 + 3]); assertEquals(1f, coords[(first + 2) * 5 + 3])
                // u 1 lying at a larger x means u grows to the right. v 1 lying at a smaller y
                // means v grows downward, because y points up.
                assertTrue("$part at $side mirrored", bottomRight[0] > topLeft[0])
                assertTrue("$part at $side upside down", bottomRight[1] < topLeft[1])
            }
        }
    }
}
