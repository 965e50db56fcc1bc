/*
 * Builds, once when the interface loads, the vertex arrays for the preview's twelve boxes. There
 * are six parts, each with a base box and an overlay box. Each constant is one call to box, which
 * grows the box for overlays, scales skin pixels to model units and writes six faces in the same
 * order as the face textures.
 */
package skin.editor.minecraft.interfaces;

/**
 * 3D boxes of the skin model parts for the GL preview. Each array holds 6 faces of 6 vertices
 * (two triangles), each vertex x, y, z, u, v: 180 floats, read with a 20 byte stride. Face order
 * matches the textures from TextureUtils.generateBitmaps: front, left, right, back, top, bottom.
 * Model space: y up, the front faces +z (the camera), the character's right side is -x. Boxes are
 * given in skin pixels around the model centre (head top at y 16, feet at y -16); overlays are the
 * same boxes grown by half a pixel (head) or a quarter pixel (body and limbs).
 */
public interface PartCoordinates {

    /**
     * Head: x -4..4, y 8..16, z -4..4 in skin pixels, so it sits on the body, whose 12 pixel
     * height spans y -4..8.
     */
    float[] COORDS_HEAD = box(-4, 8, -4, 8, 8, 8, 0f);
    float[] COORDS_HEAD_OVERLAY = box(-4, 8, -4, 8, 8, 8, 0.5f);
    float[] COORDS_BODY = box(-4, -4, -2, 8, 12, 4, 0f);
    float[] COORDS_BODY_OVERLAY = box(-4, -4, -2, 8, 12, 4, 0.25f);
    /**
     * Arms sit beside the body: the right arm at x -8..-4 on the -x side and the left arm at 4..8.
     * The legs fill y -16..-4 and split at x 0.
     */
    float[] COORDS_HAND_RIGHT = box(-8, -4, -2, 4, 12, 4, 0f);
    float[] COORDS_HAND_RIGHT_OVERLAY = box(-8, -4, -2, 4, 12, 4, 0.25f);
    float[] COORDS_HAND_LEFT = box(4, -4, -2, 4, 12, 4, 0f);
    float[] COORDS_HAND_LEFT_OVERLAY = box(4, -4, -2, 4, 12, 4, 0.25f);
    float[] COORDS_LEG_RIGHT = box(-4, -16, -2, 4, 12, 4, 0f);
    float[] COORDS_LEG_RIGHT_OVERLAY = box(-4, -16, -2, 4, 12, 4, 0.25f);
    float[] COORDS_LEG_LEFT = box(0, -16, -2, 4, 12, 4, 0f);
    float[] COORDS_LEG_LEFT_OVERLAY = box(0, -16, -2, 4, 12, 4, 0.25f);

    /**
     * Builds the 6 textured faces of a box whose lowest corner is (x, y, z) and whose size is
     * width x height x depth skin pixels, grown by grow pixels on every side. One skin pixel is
     * 1/18 of a unit, so the whole model stays within one unit of the origin (the renderer draws
     * depth 5..7 with the camera at 6) in any rotation. Every face is textured as seen from
     * outside, u to the viewer's right and v down; the bottom texture arrives flipped vertically,
     * so its first row lies at the front.
     */
    private static float[] box(float x, float y, float z, float width, float height, float depth, float grow) {
        final float pixel = 1f / 18f;
        // Worked example, head overlay: x -4, width 8 and grow 0.5 give x0 = -4.5/18 = -0.25 and
        // x1 = 4.5/18 = 0.25.
        float x0 = (x - grow) * pixel, x1 = (x + width + grow) * pixel;
        float y0 = (y - grow) * pixel, y1 = (y + height + grow) * pixel;
        float z0 = (z - grow) * pixel, z1 = (z + depth + grow) * pixel;

        // Corners of each face as seen from outside: top left, bottom left, bottom right, top right
        float[][][] faces = new float[][][]{
                {{x0, y1, z1}, {x0, y0, z1}, {x1, y0, z1}, {x1, y1, z1}}, // front (+z)
                {{x1, y1, z1}, {x1, y0, z1}, {x1, y0, z0}, {x1, y1, z0}}, // left (+x)
                {{x0, y1, z0}, {x0, y0, z0}, {x0, y0, z1}, {x0, y1, z1}}, // right (-x)
                {{x1, y1, z0}, {x1, y0, z0}, {x0, y0, z0}, {x0, y1, z0}}, // back (-z)
                {{x0, y1, z0}, {x0, y1, z1}, {x1, y1, z1}, {x1, y1, z0}}, // top (+y), first row at the back
                {{x0, y0, z1}, {x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}}, // bottom (-y), first row at the front
        };
        // One uv pair per corner index, in the same order as the face corners: top left is (0,0),
        // so v grows downward like bitmap rows.
        float[][] uv = new float[][]{{0f, 0f}, {0f, 1f}, {1f, 1f}, {1f, 0f}};
        // Two counter-clockwise triangles per face: top left, bottom left, bottom right and top
        // left, bottom right, top right
        int[] order = new int[]{0, 1, 2, 0, 2, 3};

        // 6 faces times 6 vertices times 5 floats is 180, and i ends exactly at result.length.
        float[] result = new float[faces.length * order.length * 5];
        int i = 0;
        for (float[][] face : faces) {
            // Corners 0 and 2 are written twice per face because both triangles share the diagonal
            // from top left to bottom right. The same index picks the uv, so each position keeps
            // its texture corner.
            for (int corner : order) {
                result[i++] = face[corner][0];
                result[i++] = face[corner][1];
                result[i++] = face[corner][2];
                result[i++] = uv[corner][0];
                result[i++] = uv[corner][1];
            }
        }
        return result;
    }
}
