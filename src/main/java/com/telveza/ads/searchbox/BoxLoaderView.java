/*
 * Draws a looping loading animation made of a background rectangle that covers the canvas and a
 * smaller box that crawls around its edges. On each onDraw both boxes are created lazily from the
 * canvas size. The loader is then advanced one step, clamped inside the stroke margin and drawn.
 * The redraw task is posted again, so the view keeps invalidating itself. Frames are 2 ms apart,
 * or 40 ms when the loader finishes a phase.
 */
package com.telveza.ads.searchbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class BoxLoaderView extends View {

    private static final int MIN_FRAME_DELAY_MS = 2;
    /**
     * Used both as the Box size and as the default step of 10 pixels per frame.
     */
    private static final int BOX_SIZE = 10;
    private static final int DEFAULT_STROKE_WIDTH = 20;
    private static final int DEFAULT_BOX_COLOR = Color.BLUE;
    private static final int DEFAULT_LOADER_COLOR = Color.YELLOW;

    /**
     * Both boxes are created on the first draw from that canvas size; the null checks mean they
     * are not rebuilt later.
     */
    private Box background;
    private Box loaderBox;

    private int strokeWidth;
    private int boxColor;
    private int loaderColor;
    private int speed;

    private Handler handler;

    /**
     * Only invalidates; the loop continues because every onDraw posts this task again.
     */
    private Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public BoxLoaderView(Context context) {
        super(context);
        init(context, null);
    }

    public BoxLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The no-argument Handler binds to the looper of the thread that constructs the view.
        handler = new Handler();
        boxColor = DEFAULT_BOX_COLOR;
        loaderColor = DEFAULT_LOADER_COLOR;
        strokeWidth = DEFAULT_STROKE_WIDTH;
        speed = BOX_SIZE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background == null) {
            background = new Box(0, 0, canvas.getWidth(), canvas.getHeight(),
                    boxColor, BOX_SIZE);
            background.getPaint().setStrokeWidth(strokeWidth);
        }
        canvas.drawRect(background.getLeft(), background.getTop(),
                background.getRight(), background.getBottom(),
                background.getPaint());
        if (loaderBox == null) {
            // Starts the loader in the top-left quadrant: on a 400x300 canvas with stroke 20 it is
            // (20,20,180,130).
            loaderBox = new Box(strokeWidth, strokeWidth, canvas.getWidth() / 2
                    - strokeWidth, canvas.getHeight() / 2 - strokeWidth,
                    loaderColor, BOX_SIZE);
            loaderBox.setStepX(speed);
            loaderBox.setStepY(speed);
        }
        // The return value is true only on the frame where the loader switches phase.
        boolean isDelay = loaderBox.advance(canvas, strokeWidth);
        // A 10-pixel step can overshoot the margin, so the edges are pulled back to between
        // strokeWidth and size minus strokeWidth.
        clampToCanvas(canvas, loaderBox);
        canvas.drawRect(loaderBox.getLeft(), loaderBox.getTop(),
                loaderBox.getRight(), loaderBox.getBottom(),
                loaderBox.getPaint());
        long delay = MIN_FRAME_DELAY_MS;
        // 2 ms becomes 40 ms, so the loader pauses briefly at each corner change.
        if (isDelay) {
            delay *= 20;
        }
        handler.postDelayed(redrawTask, delay);

    }

    private void clampToCanvas(Canvas canvas, Box loaderBox) {
        if (loaderBox.getLeft() < strokeWidth) {
            loaderBox.getRect().left = strokeWidth;
        }
        if (loaderBox.getTop() < strokeWidth) {
            loaderBox.getRect().top = strokeWidth;
        }
        if (loaderBox.getRight() > canvas.getWidth() - strokeWidth) {
            loaderBox.getRect().right = canvas.getWidth() - strokeWidth;
        }
        if (loaderBox.getBottom() > canvas.getHeight() - strokeWidth) {
            loaderBox.getRect().bottom = canvas.getHeight() - strokeWidth;
        }
    }

    /**
     * Holds the rectangle, its paint, the step sizes per axis and the current movement phase.
     */
    private static class Box {
        private Rect rect;
        private int color;
        private int size;
        private Paint paint;

        private int stepX;
        private int stepY;

        /**
         * Phases 0 to 3 move the box right, down, left and up, in that order.
         */
        private int phase;

        public Box(int left, int top, int right, int bottom, int color, int size) {
            rect = new Rect(left, top, right, bottom);
            this.color = color;
            this.size = size;
            this.paint = new Paint();
            paint.setColor(this.color);
            stepX = 0;
            stepY = 0;
            phase = 0;
        }

        /**
         * Stores the value only; the paint keeps the color given to the constructor.
         */
        public void setColor(int color) {
            this.color = color;
        }

        public void setRect(int left, int top, int right, int bottom) {
            this.rect.left = left;
            this.rect.top = top;
            this.rect.right = right;
            this.rect.bottom = bottom;
        }

        public void setStepX(int step) {
            this.stepX = step;
        }

        public void setStepY(int step) {
            this.stepY = step;
        }

        public int getLeft() {
            return rect.left;
        }

        public int getTop() {
            return rect.top;
        }

        public int getRight() {
            return rect.right;
        }

        public int getBottom() {
            return rect.bottom;
        }

        public int getSize() {
            return size;
        }

        public Paint getPaint() {
            return paint;
        }

        public void growRight() {
            rect.right = rect.right + stepX;
        }

        public void shrinkRight() {
            rect.right = rect.right - stepX;
        }

        /**
         * Adding to left moves the left edge right, which narrows the box; the other shrink and
         * grow methods move a single edge by the step in the same way.
         */
        public void growLeft() {
            rect.left = rect.left + stepX;
        }

        public void shrinkLeft() {
            rect.left = rect.left - stepX;
        }

        public void growTop() {
            rect.top = rect.top + stepY;
        }

        public void shrinkTop() {
            rect.top = rect.top - stepY;
        }

        public void growBottom() {
            rect.bottom = rect.bottom + stepY;
        }

        public void shrinkBottom() {
            rect.bottom = rect.bottom - stepY;
        }

        public Rect getRect() {
            return rect;
        }

        /**
         * With width 400 and stroke 20, phase 0 grows right from 180 to 380. Left then moves from
         * 20 until it passes 200, reaching 210 after 19 steps, and the method returns true. Phases
         * 1 to 3 do the same vertically and then in reverse, and phase 3 wraps back to 0.
         */
        public boolean advance(Canvas canvas, int strokeWidth) {
            switch (phase) {
                case 0: {
                    if (rect.right < canvas.getWidth() - strokeWidth) {
                        growRight();
                    } else {
                        growLeft();
                        if (rect.left > canvas.getWidth() / 2) {
                            phase++;
                            return true;
                        }
                    }

                    break;
                }
                case 1: {
                    if (rect.bottom < canvas.getHeight() - strokeWidth) {
                        growBottom();
                    } else {
                        growTop();
                        if (rect.top > canvas.getHeight() / 2) {
                            phase++;
                            return true;
                        }
                    }
                    break;
                }
                case 2: {
                    if (rect.left > strokeWidth) {
                        shrinkLeft();
                    } else {
                        shrinkRight();
                        if (rect.right < canvas.getWidth() / 2) {
                            phase++;
                            return true;
                        }
                    }
                    break;
                }
                case 3: {
                    if (rect.top > strokeWidth) {
                        shrinkTop();
                    } else {
                        shrinkBottom();
                        if (rect.bottom < canvas.getHeight() / 2) {
                            phase = 0;
                            return true;
                        }
                    }
                    break;
                }
            }

            // The box is still moving within its phase, so the normal frame delay applies.
            return false;
        }

    }
}
