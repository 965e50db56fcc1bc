/*
 * A side's grid of points, with the screen bounding box of those points.
 */
package skin.editor.minecraft.models;

public class ModelPointList {

    private ModelPoint[][] mPoints;
    private float mMinX;
    private float mMaxX;
    private float mMinY;
    private float mMaxY;

    public ModelPointList(ModelPoint[][] points) {
        mPoints = points;
    }

    /**
     * Each point counts as a square of side scale, anchored at its screen position. For points at
     * x 10 and 30 with scale 5, minX becomes 10 and maxX becomes 35. The grid must have at least
     * one row, and mPoints[0][0] must exist, because it seeds the bounds. Until this runs, all
     * four bounds stay 0.
     */
    public void searchMinMax(float scale) {
        mMinX = mPoints[0][0].getScreenX();
        mMaxX = mPoints[0][0].getScreenX() + scale;
        mMinY = mPoints[0][0].getScreenY();
        mMaxY = mPoints[0][0].getScreenY() + scale;

        for (ModelPoint[] point : mPoints) {
            for (ModelPoint m : point) {
                if (m.getScreenX() < mMinX) mMinX = m.getScreenX();
                if (m.getScreenX() + scale > mMaxX) mMaxX = m.getScreenX() + scale;
                if (m.getScreenY() < mMinY) mMinY = m.getScreenY();
                if (m.getScreenY() + scale > mMaxY) mMaxY = m.getScreenY() + scale;
            }
        }

    }

    public ModelPoint[][] getPoints() {
        return mPoints;
    }

    public float getMinX() {
        return mMinX;
    }

    public float getMaxX() {
        return mMaxX;
    }

    public float getMinY() {
        return mMinY;
    }

    public float getMaxY() {
        return mMaxY;
    }

}
