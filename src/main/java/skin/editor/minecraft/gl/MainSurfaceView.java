/*
 * The renderer owns the model's two rotation angles. This view changes them through drags, fixed
 * turns and side choices, and reads the facing side back through the renderer. Bitmaps and part
 * visibilities from the editor are forwarded to the renderer, the visibilities on the GL thread.
 */
package skin.editor.minecraft.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import java.util.Map;

import skin.editor.minecraft.enums.TypePart;
import skin.editor.minecraft.enums.TypeSide;

/**
 * Shows the skin as a 3D model on a transparent GL surface (the background image lies behind it);
 * dragging rotates the model. setBaseSkin must run before the surface is created, since the
 * renderer cuts its textures from that bitmap when the GL context comes up.
 */
public class MainSurfaceView extends GLSurfaceView {

    /**
     * Degrees of rotation per pixel dragged.
     */
    private static final float TOUCH_SCALE_FACTOR = 180.0f / 320;

    private final MainRenderer mRenderer;

    /**
     * Position of the previous touch event of any kind, so the first move is measured from the
     * down point.
     */
    private float mPreviousX;
    private float mPreviousY;

    @Nullable
    private OnModelSwipeListener mOnModelSwipeListener;

    public MainSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Requests an OpenGL ES 2.0 context for the renderer.
        setEGLContextClientVersion(2);
        // RGBA with a depth buffer, drawn over the views behind it with a transparent clear colour
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Puts the surface above the window, so nothing drawn in the window covers the model.
        setZOrderOnTop(true);

        mRenderer = new MainRenderer(context);
        setRenderer(mRenderer);
    }

    public interface OnModelSwipeListener {
        /**
         * Called when a drag ends, with the side of the model that now faces the viewer.
         */
        void onModelSwipe(TypeSide side);
    }

    public void setOnModelSwipeListener(@Nullable OnModelSwipeListener onModelSwipeListener) {
        mOnModelSwipeListener = onModelSwipeListener;
    }

    /**
     * Shows this skin; the textures are rebuilt on the next frame.
     */
    public void setBaseSkin(Bitmap skin) {
        mRenderer.setSkinBitmap(skin);
    }

    public void setVisibilityParts(final Map<TypePart, Boolean> map) {
        // queueEvent runs the change on the render thread, between frames.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mRenderer.setVisibilityParts(map);
            }
        });
    }

    /**
     * @return the side of the model that faces the viewer
     */
    public TypeSide getViewType() {
        return mRenderer.getViewType();
    }

    /**
     * Turns the model by the given degrees: angleX around the vertical axis, angleY around the
     * horizontal one; the angles stay within 0..360.
     */
    public void rotateModel(float angleX, float angleY) {
        // Wraps into 0..360 despite Java's signed remainder: x 30 turned by −90 gives −60 % 360 =
        // −60, then + 360 = 300, then % 360 = 300.
        mRenderer.setX(((mRenderer.getX() + angleX) % 360 + 360) % 360);
        mRenderer.setY(((mRenderer.getY() + angleY) % 360 + 360) % 360);
    }

    /**
     * Turns the model so that the given side faces the viewer (the angles getViewType reads back).
     */
    public void showSide(TypeSide side) {
        switch (side) {
            case RIGHT: mRenderer.setX(90); mRenderer.setY(0); break;
            case BACK: mRenderer.setX(180); mRenderer.setY(0); break;
            case LEFT: mRenderer.setX(270); mRenderer.setY(0); break;
            case TOP: mRenderer.setX(0); mRenderer.setY(90); break;
            case BOTTOM: mRenderer.setX(0); mRenderer.setY(270); break;
            default: mRenderer.setX(0); mRenderer.setY(0); break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A 64 px drag to the right turns the model 64 × 0.5625 = 36 degrees.
                rotateModel((x - mPreviousX) * TOUCH_SCALE_FACTOR, (y - mPreviousY) * TOUCH_SCALE_FACTOR);
                break;
            case MotionEvent.ACTION_UP:
                // The facing side is reported once, when the finger lifts, not on every move.
                if (mOnModelSwipeListener != null) {
                    mOnModelSwipeListener.onModelSwipe(getViewType());
                }
                break;
        }

        mPreviousX = x;
        mPreviousY = y;
        // Consumes every event, including the down, so the moves and the lift keep arriving.
        return true;
    }
}
