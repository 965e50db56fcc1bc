/*
 * One texel of the skin. It has a texture position and a color, plus an on-screen position set
 * during layout. The color keeps its starting value as a default, so it can be reset. Previous and
 * next color fields let callers store values around a change.
 */
package skin.editor.minecraft.models;

public class ModelPoint {

    private float mScreenX;
    private float mScreenY;
    private int mX, mY;
    private int mColor;
    private int mDefaultColor;
    /**
     * Set only through setPrevColor and setNextColor. Both are 0 until a caller sets them.
     */
    private int mPrevColor;
    private int mNextColor;
    private boolean isOverlayLayer;

    /**
     * Sets only the screen position. The texel coordinates and colors stay 0, and the overlay flag
     * stays false.
     */
    public ModelPoint(float x, float y) {
        mScreenX = x;
        mScreenY = y;
    }

    public ModelPoint(int x, int y, int color, boolean overlayLayer) {
        mX = x;
        mY = y;
        mColor = color;
        // Copies the starting color. setColor never changes this copy, so getDefaultColor always
        // returns the color given at creation.
        mDefaultColor = color;
        isOverlayLayer = overlayLayer;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getDefaultColor() {
        return mDefaultColor;
    }

    public float getScreenX() {
        return mScreenX;
    }

    public void setScreenX(float screenX) {
        mScreenX = screenX;
    }

    public float getScreenY() {
        return mScreenY;
    }

    public void setScreenY(float screenY) {
        mScreenY = screenY;
    }

    public int getPrevColor() {
        return mPrevColor;
    }

    public void setPrevColor(int prevColor) {
        mPrevColor = prevColor;
    }

    public int getNextColor() {
        return mNextColor;
    }

    public void setNextColor(int nextColor) {
        mNextColor = nextColor;
    }

    public boolean getIsOverlayLayer() {
        return isOverlayLayer;
    }

}
