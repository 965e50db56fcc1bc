/*
 * Cuts, flips and rearranges regions of a skin texture bitmap. Face rectangles come from
 * TypePart.getTextureCoordinates as x, y, width and height, in the order front, left, right, back,
 * top, bottom. generateBitmaps splits one body part into six face bitmaps. convertBitmap copies a
 * skin onto a 64×64 canvas and fills the left leg and arm by mirroring the right ones, and
 * convertBottomSide flips bottom faces in place. The three loaders decode skins without density
 * scaling, so pixel sizes match these coordinates.
 */
package skin.editor.minecraft.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import skin.editor.minecraft.R;
import skin.editor.minecraft.enums.TypePart;
import skin.editor.minecraft.enums.TypeSide;
import skin.editor.minecraft.interfaces.PartConstants;

public class TextureUtils implements PartConstants {

    public static Bitmap[] generateBitmaps(Bitmap bitmap, TypePart part) {
        int[][] sides = new int[][] {
                part.getTextureCoordinates(TypeSide.FRONT), part.getTextureCoordinates(TypeSide.LEFT),
                part.getTextureCoordinates(TypeSide.RIGHT), part.getTextureCoordinates(TypeSide.BACK),
                part.getTextureCoordinates(TypeSide.TOP), part.getTextureCoordinates(TypeSide.BOTTOM)
        };

        Bitmap[] bitmaps = new Bitmap[6];
        for (int i = 0; i < 6; ++i) {
            // Only the bottom face, index 5, is flipped vertically about its own centre; the other
            // five faces are plain crops.
            if (i == 5) {
                Matrix matrix = new Matrix();
                matrix.postScale(1, -1, sides[i][2] / 2.0f, sides[i][3] / 2.0f);
                bitmaps[i] = Bitmap.createBitmap(bitmap, sides[i][0], sides[i][1], sides[i][2], sides[i][3], matrix, true);
            } else {
                bitmaps[i] = Bitmap.createBitmap(bitmap, sides[i][0], sides[i][1], sides[i][2], sides[i][3]);
            }
        }

        return bitmaps;
    }

    public static Bitmap convertBitmap(Bitmap map) {
        // The new canvas takes the source's config. The source is copied at the origin at its own
        // size, so a 64×32 source fills rows 0 to 31 only.
        Bitmap result = Bitmap.createBitmap(64, 64, map.getConfig());

        int[] pixels = new int[map.getWidth() * map.getHeight()];
        map.getPixels(pixels, 0, map.getWidth(), 0, 0, map.getWidth(), map.getHeight());
        result.setPixels(pixels, 0, map.getWidth(), 0, 0, map.getWidth(), map.getHeight());

        // The mirrored left leg and arm are written after the copy, so they overwrite whatever the
        // source held at those positions.
        addLeftPart(result, TypePart.LEG_RIGHT);
        addLeftPart(result, TypePart.HAND_RIGHT);

        return result;
    }

    /**
     * Flips the bottom face of the head, head overlay, body, right leg and right arm vertically,
     * in place. Running it twice restores the original, and the left limbs are never touched.
     */
    static void convertBottomSide(Bitmap map) {
        final TypePart[] parts = new TypePart[] { TypePart.HEAD, TypePart.HEAD_OVERLAY, TypePart.BODY, TypePart.LEG_RIGHT, TypePart.HAND_RIGHT };

        for (TypePart part : parts) {
            int[] bottom = part.getTextureCoordinates(TypeSide.BOTTOM);
            int[] buffer = new int[bottom[2] * bottom[3]];

            Matrix matrix = new Matrix();
            matrix.postScale(1, -1, bottom[2] / 2.0f, bottom[3] / 2.0f);
            // The flipped crop is a separate bitmap, so writing it back into map cannot disturb
            // pixels that are still to be read.
            Bitmap bitmap = Bitmap.createBitmap(map, bottom[0], bottom[1], bottom[2], bottom[3], matrix, true);

            bitmap.getPixels(buffer, 0, bottom[2], 0, 0, bottom[2], bottom[3]);
            map.setPixels(buffer, 0, bottom[2], bottom[0], bottom[1], bottom[2], bottom[3]);
        }
    }

    private static void addLeftPart(Bitmap map, TypePart part) {
        final TypePart toPart;
        // Only the right leg and right arm have a left counterpart here; any other part returns
        // without changes.
        switch (part) {
            case LEG_RIGHT:
                toPart = TypePart.LEG_LEFT;
                break;
            case HAND_RIGHT:
                toPart = TypePart.HAND_LEFT;
                break;
            default:
                return;
        }

        int[][] sides = new int[][] {
                part.getTextureCoordinates(TypeSide.FRONT), part.getTextureCoordinates(TypeSide.LEFT),
                part.getTextureCoordinates(TypeSide.RIGHT), part.getTextureCoordinates(TypeSide.BACK),
                part.getTextureCoordinates(TypeSide.TOP), part.getTextureCoordinates(TypeSide.BOTTOM)
        };

        int[][] toSides = new int[][] {
                toPart.getTextureCoordinates(TypeSide.FRONT), toPart.getTextureCoordinates(TypeSide.LEFT),
                toPart.getTextureCoordinates(TypeSide.RIGHT), toPart.getTextureCoordinates(TypeSide.BACK),
                toPart.getTextureCoordinates(TypeSide.TOP), toPart.getTextureCoordinates(TypeSide.BOTTOM)
        };

        // Mirror each side of the right part horizontally onto the matching left part
        for (int i = 0; i < 6; ++i) {
            // The buffer is sized from the source face but written with the target face's width
            // and height, so each target face must have the same size as its source face.
            int[] pixels = new int[sides[i][2] * sides[i][3]];

            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1, sides[i][2] / 2.0f, sides[i][3] / 2.0f);
            Bitmap bitmap = Bitmap.createBitmap(map, sides[i][0], sides[i][1], sides[i][2], sides[i][3], matrix, true);

            bitmap.getPixels(pixels, 0, sides[i][2], 0, 0, sides[i][2], sides[i][3]);
            map.setPixels(pixels, 0, toSides[i][2], toSides[i][0], toSides[i][1], toSides[i][2], toSides[i][3]);
        }
    }

    public static Bitmap getNewSkin(Resources resources) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled = false keeps the decoded bitmap at the file's pixel size instead of scaling it
        // for screen density, which the fixed texture coordinates rely on.
        options.inScaled = false;

        return BitmapFactory.decodeResource(resources, R.drawable.new_skin, options);
    }

    public static Bitmap getSavedSkin(String path) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        // decodeFile returns null when the path cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getSteveSkin(Resources resources) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        return BitmapFactory.decodeResource(resources, R.drawable.steve_skin, options);
    }

}
