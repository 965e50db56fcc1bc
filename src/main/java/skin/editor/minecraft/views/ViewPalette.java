/*
 * Custom view drawing a row of six coloured circles, one of which is selected and drawn with a
 * wider white ring. onMeasure splits the width into six equal parts and centres a circle in each.
 * A touch-down picks the part under the finger, redraws and notifies the listener. Colours start
 * as fixed defaults, can be replaced through setColors or setColor, and getActiveColor reads the
 * selected circle's paint.
 */
package skin.editor.minecraft.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import skin.editor.minecraft.R;

public class ViewPalette extends View {

    private final int PALETTE_COUNT = 6;

    private Circle[] mCircles;
    /**
     * Index into mCircles of the selected circle; starts at the first one.
     */
    private int mChooseItem = 0;

    private int mCircleRadius;
    private int mCirclePadding;
    private int mStrokeWidth;

    /**
     * Width of one slot, set in onMeasure and zero until then.
     */
    private int mPartWidth;

    private int mDefaultStrokeWidth;

    private Paint mStrokeColor;

    private OnClickItemListener mOnClickItemListener;

    public interface OnClickItemListener{
        void onItemClick(int item);
    }

    public ViewPalette(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPalette);
        // Attributes are read by positional index into R.styleable.ViewPalette; the second
        // argument is the pixel fallback when an attribute is unset.
        mCircleRadius = typedArray.getDimensionPixelSize(1, 20);
        mCirclePadding = typedArray.getDimensionPixelSize(0, 0);
        mStrokeWidth = typedArray.getDimensionPixelSize(3, 6);
        mDefaultStrokeWidth = typedArray.getDimensionPixelSize(2, 2);
        typedArray.recycle();

        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            // Example: a 605 px view has parts of 100; x = 350 picks item 3, and x = 604 gives 6,
            // which is clamped to 5.
            case MotionEvent.ACTION_DOWN:
                // the last part may be wider than mPartWidth when the width is not divisible
                mChooseItem = Math.min((int) event.getX() / mPartWidth, PALETTE_COUNT - 1);
                invalidate();
                // No null check is made here, so a listener must be set before the view receives
                // touches.
                mOnClickItemListener.onItemClick(mChooseItem);
                return true;
            // Returning true here skips the base View handling of the release.
            case MotionEvent.ACTION_UP:
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each circle gets a fill and a thin white ring at radius + mDefaultStrokeWidth, drawn
        // with mStrokeWidth as the line thickness.
        for(Circle circle : mCircles){
            canvas.drawCircle(circle.centerX,
                    circle.centerY,
                    circle.radius,
                    circle.paint);
            canvas.drawCircle(circle.centerX,
                    circle.centerY,
                    circle.radius + mDefaultStrokeWidth,
                    mStrokeColor);
        }

        // The selected circle gets a second, larger ring drawn after the loop, so it sits on top.
        Circle circle = mCircles[mChooseItem];
        canvas.drawCircle(circle.centerX,
                circle.centerY,
                circle.radius + mStrokeWidth,
                mStrokeColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Takes the spec sizes as they are, so wrap_content yields the full available size.
        setMeasuredDimension(width, height);

        mPartWidth = width / PALETTE_COUNT;

        for (int i = 0; i < PALETTE_COUNT; i++) {
            // Example: width 600 gives mPartWidth 100 and centres at 50, 150, …, 550; every circle
            // uses the same radius.
            mCircles[i].setParams(
                    (i + 1) * mPartWidth - mPartWidth / 2,
                    height / 2,
                    mCircleRadius
            );
        }
    }

    public void setOnClickItemListener(OnClickItemListener listener){
        mOnClickItemListener = listener;
    }

    /**
     * colors needs at least PALETTE_COUNT entries or an ArrayIndexOutOfBoundsException is thrown;
     * extra entries are ignored.
     */
    public void setColors(@ColorInt int[] colors){
        for(int i = 0; i < PALETTE_COUNT; i++){
            mCircles[i].setColor(colors[i]);
        }
        invalidate();
    }

    /**
     * i must be within 0..PALETTE_COUNT-1.
     */
    public void setColor(int i, @ColorInt int color){
        mCircles[i].setColor(color);
        invalidate();
    }

    @ColorInt
    public int getActiveColor(){
        // Reads the paint's current colour, so it reflects earlier setColor or setColors calls.
        return mCircles[mChooseItem].getColor();
    }

    public int getChooseItem(){
        return mChooseItem;
    }

    private void init(){
        mCircles = new Circle[PALETTE_COUNT];
        mCircles[0] = new Circle(Color.WHITE);
        mCircles[1] = new Circle(Color.GREEN);
        mCircles[2] = new Circle(Color.RED);
        mCircles[3] = new Circle(Color.BLUE);
        mCircles[4] = new Circle(Color.YELLOW);
        mCircles[5] = new Circle(Color.BLACK);

        mStrokeColor = new Paint();
        mStrokeColor.setColor(Color.WHITE);
        mStrokeColor.setStyle(Paint.Style.STROKE);
        // mStrokeWidth is read here, so init has to run after the attributes are loaded, as the
        // constructor does.
        mStrokeColor.setStrokeWidth(mStrokeWidth);
        mStrokeColor.setAntiAlias(true);
    }

    /**
     * One palette slot: its fill paint plus centre and radius, which stay zero until onMeasure
     * runs.
     */
    private class Circle{
        Paint paint;
        int centerX;
        int centerY;
        int radius;

        Circle(@ColorInt int color){
            paint = new Paint();
            paint.setColor(color);
            paint.setAntiAlias(true);
        }

        void setParams(int centerX, int centerY, int radius){
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }

        void setColor(@ColorInt int color) {
            paint.setColor(color);
        }

        @ColorInt
        public int getColor(){
            return paint.getColor();
        }
    }

}
