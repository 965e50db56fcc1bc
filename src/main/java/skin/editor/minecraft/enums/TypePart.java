/*
 * Holds fixed per-face data for each body part and its overlay: a coordinate array taken from the
 * PartCoordinates interface it implements, then a layer id, a pair of offsets and a four-int
 * texture entry for each TypeSide, plus two preview pairs. Every per-face table is indexed by
 * TypeSide ordinal, so the order FRONT, BACK, RIGHT, LEFT, TOP, BOTTOM must match the row order
 * written here. The getters only read this data; getK returns a fresh copy while the others hand
 * out the stored arrays.
 */
package skin.editor.minecraft.enums;

import skin.editor.minecraft.interfaces.PartCoordinates;

public enum TypePart implements PartCoordinates {
    /**
     * Arguments follow the constructor order: coordinates, six layer ids, twelve offsets at two
     * ints per face, six texture rows of four ints, then two preview pairs, all per-face data in
     * TypeSide order.
     */
    HEAD(COORDS_HEAD,
            new int[] {
                    0, // front
                    0, // back
                    0, // right
                    0, // left
                    4, // top
                    0}, // bottom
            new int[]{
                    -4, 1, // front
                    -4, 1, // back
                    -4, 1, // right
                    -4, 1, // left
                    -4, 13, // top
                    -4, 13 // bottom
            },
                    new int[][]{
                            {8, 8, 8, 8}, // front
                            {24, 8, 8, 8}, // back
                            {0, 8, 8, 8}, // right
                            {16, 8, 8, 8}, // left
                            {8, 0, 8, 8}, // top
                            {16, 0, 8, 8}, // bottom
                    },
                    new int[][]{
                            {12, 16},
                            {-20, 16},
                    }),
    /**
     * Each overlay repeats its base part's offsets and preview pairs, and its layer ids are the
     * base ids plus one (HEAD top 4 becomes 5, the other 0s become 1); in each texture row only
     * the first two values differ, e.g. front {8, 8} becomes {40, 8}.
     */
    HEAD_OVERLAY(COORDS_HEAD_OVERLAY,
            new int[] {
                    1,
                    1,
                    1,
                    1,
                    5,
                    1},
            new int[]{
                    -4, 1, // front
                    -4, 1, // back
                    -4, 1, // right
                    -4, 1, // left
                    -4, 13, // top
                    -4, 13 // bottom
            },
            new int[][]{
                    {40, 8, 8, 8},
                    {56, 8, 8, 8}, //back
                    {32, 8, 8, 8},
                    {48, 8, 8, 8},
                    {40, 0, 8, 8},
                    {48, 0, 8, 8}
            },
            new int[][]{
                    {12, 16},
                    {-20, 16},
            }),

    /**
     * Right and left offsets start at -2 where the other faces start at -4, and the right and left
     * texture rows have 4 as their third value instead of 8.
     */
    BODY(COORDS_BODY,
            new int[] {
                    0, // front
                    0, // back
                    2, // right
                    2, // left
                    2, // top
                    2}, // bottom
            new int[]{
                    -4, 9, // front
                    -4, 9, // back
                    -2, 9, // right
                    -2, 9, // left
                    -4, 15, // top
                    -4, 15 // bottom
            },
            new int[][]{
                    {20, 20, 8, 12}, // front
                    {32, 20, 8, 12}, // back
                    {16, 20, 4, 12}, // right
                    {28, 20, 4, 12}, // left
                    {20, 16, 8, 4}, // top
                    {28, 16, 8, 4}, // bottom
            },
            new int[][]{
                    {12, 24},
                    {-20, 24},
            }),

    /**
     * Texture rows are BODY's with the second value raised by 16, e.g. front {20, 20} becomes {20,
     * 36}.
     */
    BODY_OVERLAY(COORDS_BODY_OVERLAY,
            new int[] {
                    1,
                    1,
                    3,
                    3,
                    3,
                    3},
            new int[]{
                    -4, 9, // front
                    -4, 9, // back
                    -2, 9, // right
                    -2, 9, // left
                    -4, 15, // top
                    -4, 15 // bottom
            },
            new int[][]{
                    {20, 36, 8, 12},
                    {32, 36, 8, 12},
                    {16, 36, 4, 12},
                    {28, 36, 4, 12},
                    {20, 32, 8, 4},
                    {28, 32, 8, 4},
            },
            new int[][]{
                    {12, 24},
                    {-20, 24},
            }),

    /**
     * Only the right face gets layer id 4; front starts at -8 and back at 4, which HAND_LEFT
     * mirrors with front 4, back -8 and layer id 4 on its left face.
     */
    HAND_RIGHT(COORDS_HAND_RIGHT,
            new int[] {
                    0,
                    0,
                    4,
                    0,
                    0,
                    0},
            new int[]{
                    -8, 9, // front
                    4, 9, // back
                    -2, 9, // right
                    -2, 9, // left
                    -8, 15, // top
                    -8, 15 // bottom
            },
            new int[][]{
                    {44, 20, 4, 12},
                    {52, 20, 4, 12},
                    {40, 20, 4, 12},
                    {48, 20, 4, 12},
                    {44, 16, 4, 4},
                    {48, 16, 4, 4},
            },
            new int[][]{
                    {8, 24},
                    {-12, 24},
            }),

    /**
     * As with BODY_OVERLAY, the second texture value is raised by 16, e.g. top {44, 16} becomes
     * {44, 32}.
     */
    HAND_RIGHT_OVERLAY(COORDS_HAND_RIGHT_OVERLAY,
            new int[] {
                    1,
                    1,
                    5,
                    1,
                    1,
                    1},
            new int[]{
                    -8, 9, // front
                    4, 9, // back
                    -2, 9, // right
                    -2, 9, // left
                    -8, 15, // top
                    -8, 15 // bottom
            },
            new int[][]{
                    {44, 36, 4, 12},
                    {52, 36, 4, 12},
                    {40, 36, 4, 12},
                    {48, 36, 4, 12},
                    {44, 32, 4, 4},
                    {48, 32, 4, 4},
            },
            new int[][]{
                    {8, 24},
                    {-12, 24},
            }),

    /**
     * Texture rows sit at second values 52 and 48, rather than the 20 and 16 that HAND_RIGHT uses.
     */
    HAND_LEFT(COORDS_HAND_LEFT,
            new int[] {
                    0,
                    0,
                    0,
                    4,
                    0,
                    0},
            new int[]{
                    4, 9, // front
                    -8, 9, // back
                    -2, 9, // right
                    -2, 9, // left
                    4, 15, // top
                    4, 15 // bottom
            },
            new int[][]{
                    {36, 52, 4, 12},
                    {44, 52, 4, 12},
                    {32, 52, 4, 12},
                    {40, 52, 4, 12},
                    {36, 48, 4, 4},
                    {40, 48, 4, 4},
            },
            new int[][]{
                    {20, 24},
                    {-24, 24},
            }),
    /**
     * The first texture value shifts by 16 instead of the second, e.g. front {36, 52} becomes {52,
     * 52}.
     */
    HAND_LEFT_OVERLAY(COORDS_HAND_LEFT_OVERLAY,
            new int[] {
                    1,
                    1,
                    1,
                    5,
                    1,
                    1},
            new int[]{
                    4, 9, // front
                    -8, 9, // back
                    -2, 9, // right
                    -2, 9, // left
                    4, 15, // top
                    4, 15 // bottom
            },
            new int[][]{
                    {52, 52, 4, 12},
                    {60, 52, 4, 12},
                    {48, 52, 4, 12},
                    {56, 52, 4, 12},
                    {52, 48, 4, 4},
                    {56, 48, 4, 4},
            },
            new int[][]{
                    {20, 24},
                    {-24, 24},
            }),

    /**
     * The bottom face gets layer id 4 and the right face 2; top and bottom offsets keep the second
     * value 15 used by body and arms, while the other faces use 21.
     */
    LEG_RIGHT(COORDS_LEG_RIGHT,
            new int[] {
                    0,
                    0,
                    2,
                    0,
                    0,
                    4},
            new int[]{
                    -4, 21, // front
                    0, 21, // back
                    -2, 21, // right
                    -2, 21, // left
                    -4, 15, // top
                    -4, 15 // bottom
            },
            new int[][]{
                    {4, 20, 4, 12},
                    {12, 20, 4, 12},
                    {0, 20, 4, 12},
                    {8, 20, 4, 12},
                    {4, 16, 4, 4},
                    {8, 16, 4, 4},
            },
            new int[][]{
                    {12, 36},
                    {-16, 36},
            }),
    /**
     * Texture rows are LEG_RIGHT's with the second value raised by 16.
     */
    LEG_RIGHT_OVERLAY(COORDS_LEG_RIGHT_OVERLAY,
            new int[] {
                    1,
                    1,
                    3,
                    1,
                    1,
                    5},
            new int[]{
                    -4, 21, // front
                    0, 21, // back
                    -2, 21, // right
                    -2, 21, // left
                    -4, 15, // top
                    -4, 15 // bottom
            },
            new int[][]{
                    {4, 36, 4, 12},
                    {12, 36, 4, 12},
                    {0, 36, 4, 12},
                    {8, 36, 4, 12},
                    {4, 32, 4, 4},
                    {8, 32, 4, 4},
            },
            new int[][]{
                    {12, 36},
                    {-16, 36},
            }),

    /**
     * Mirrors LEG_RIGHT: layer id 2 moves to the left face, and the front and back first offsets
     * swap to 0 and -4.
     */
    LEG_LEFT(COORDS_LEG_LEFT,
            new int[] {
                    0,
                    0,
                    0,
                    2,
                    0,
                    4},
            new int[]{
                    0, 21, // front
                    -4, 21, // back
                    -2, 21, // right
                    -2, 21, // left
                    0, 15, // top
                    0, 15 // bottom
            },
            new int[][]{
                    {20, 52, 4, 12},
                    {28, 52, 4, 12},
                    {16, 52, 4, 12},
                    {24, 52, 4, 12},
                    {20, 48, 4, 4},
                    {24, 48, 4, 4},
            },
            new int[][]{
                    {16, 36},
                    {-20, 36},
            }),
    /**
     * Texture rows share their first values with LEG_RIGHT_OVERLAY and differ only in using 52 and
     * 48 instead of 36 and 32.
     */
    LEG_LEFT_OVERLAY(COORDS_LEG_LEFT_OVERLAY,
            new int[] {
                    1,
                    1,
                    1,
                    3,
                    1,
                    5},
            new int[]{
                    0, 21, // front
                    -4, 21, // back
                    -2, 21, // right
                    -2, 21, // left
                    0, 15, // top
                    0, 15 // bottom
            },
            new int[][]{
                    {4, 52, 4, 12},
                    {12, 52, 4, 12},
                    {0, 52, 4, 12},
                    {8, 52, 4, 12},
                    {4, 48, 4, 4},
                    {8, 48, 4, 4},
            },
            new int[][]{
                    {16, 36},
                    {-20, 36},
            });

    /**
     * Shared with the COORDS_ constant passed in, not copied.
     */
    private float[] mPartCoordinates;
    /**
     * Six ids, one per face by TypeSide ordinal; overlays use odd values, base parts even ones (0,
     * 2 or 4).
     */
    private int[] mLayerIds;
    /**
     * Twelve ints, two per face: the pair for the face with ordinal i sits at indices 2i and 2i+1.
     */
    private int[] mOffsets;
    /**
     * Six rows of four ints, one row per face by TypeSide ordinal.
     */
    private int[][] mTextureCoordinates;
    /**
     * Two rows of two ints, identical for a part and its overlay.
     */
    private final int[][] mPreviewCoordinates;

    /**
     * Stores each array by reference with no length check; a table shorter than six faces (or
     * twelve offsets) makes the getters throw ArrayIndexOutOfBoundsException for the missing
     * sides.
     */
    TypePart(float[] coords,
             int[] layerIds, int[] offsets,
             int[][] textureCoords,
             int[][] previewCoords)
    {
        mPartCoordinates = coords;
        mLayerIds = layerIds;
        mOffsets = offsets;
        mTextureCoordinates = textureCoords;
        mPreviewCoordinates = previewCoords;
    }

    /**
     * Copies the face's two offsets into a new array, so callers may change the result; e.g. BODY
     * with RIGHT (ordinal 2) reads indices 4 and 5 and returns {-2, 9}. A null side throws
     * NullPointerException.
     */
    public int[] getK(TypeSide side) {
        return new int[] {
                mOffsets[side.ordinal() * 2],
                mOffsets[side.ordinal() * 2 + 1]
        };
    }

    /**
     * Returns the stored row itself, so writing into it would change the data for every later
     * caller; e.g. HEAD with FRONT gives {8, 8, 8, 8}.
     */
    public int[] getTextureCoordinates(TypeSide side) {
        return mTextureCoordinates[side.ordinal()];
    }

    /**
     * Also returns the stored array without copying; e.g. LEG_LEFT gives {{16, 36}, {-20, 36}}.
     */
    public int[][] getPreviewCoordinate() {
        return mPreviewCoordinates;
    }

    /**
     * Looks up by ordinal; e.g. HAND_RIGHT with RIGHT gives 4, and HAND_RIGHT_OVERLAY gives 5.
     */
    public int getLayerId(TypeSide side) {
        return mLayerIds[side.ordinal()];
    }

    /**
     * Returns the same array object as the COORDS_ constant from PartCoordinates.
     */
    public float[] getPartCoordinates() {
        return mPartCoordinates;
    }
}
