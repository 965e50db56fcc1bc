/*
 * Circular countdown view that draws a filled disc, a progress arc over it and the whole seconds
 * left as centered text. Setting a duration through setTimeMs or setTimeSec resets the elapsed
 * time in the inner c timer. d() then posts a b runnable to the UI thread every 16 ms; it advances
 * elapsed time only while the view is shown, pushes progress and seconds through a(float, int),
 * and calls the d listener once elapsed reaches the duration. a() recomputes geometry after size
 * or appearance changes, and e() or b() stop the loop.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import io.bidmachine.rendering.internal.f;
import io.bidmachine.rendering.internal.h;
import io.bidmachine.rendering.internal.i;
import io.bidmachine.rendering.model.AppearanceParams;
import io.bidmachine.rendering.model.FontStyleType;
import io.bidmachine.rendering.utils.UiUtils;

public class a_2 extends View implements f {
    /**
     * Fill paint for the background disc; the flag value 1 turns on anti-aliasing.
     */
    final Paint a = new Paint(1);
    /**
     * Square bounds of the disc. e is the same square inset by half the stroke width, so the whole
     * stroke stays inside d.
     */
    private final RectF d = new RectF();
    private final RectF e = new RectF();
    /**
     * Holds the total duration and the elapsed milliseconds of the countdown.
     */
    private final c f = new c();
    final Paint b;
    private d g;
    final Paint c;
    /**
     * Progress in percent, from 0 to 100. The default of 100 gives the arc a sweep of zero until
     * the first tick.
     */
    private float l = 100.0f;
    /**
     * Sign applied to the arc sweep: -1 by default and after setClockwise(true), 1 after
     * setClockwise(false).
     */
    private byte n = (byte) -1;
    private Runnable h_3;
    private float i_3;
    private float j;
    private float k;
    private int m;

    private static final class c {
        private long a = 0;
        private long b = 0;

        public long a() {
            return this.b;
        }

        public void a(long elapsed) {
            this.b = elapsed;
        }

        /**
         * Setting a duration also resets elapsed time to zero, so a new time restarts the
         * countdown.
         */
        public void b(long duration) {
            this.a = duration;
            a(0);
        }

        /**
         * The timer counts as finished once elapsed reaches duration, so a zero duration is
         * finished at once.
         */
        public boolean c() {
            return this.b >= this.a;
        }

        public long b() {
            return this.a;
        }
    }

    public a_2(Context context) {
        super(context);
        this.a.setColor(h.c);
        this.a.setStyle(Paint.Style.FILL);
        this.b = new Paint(1);
        this.b.setColor(h.b);
        this.b.setStyle(Paint.Style.STROKE);
        this.c = new Paint(1);
        this.c.setColor(h.b);
        this.c.setStyle(Paint.Style.FILL);
        this.c.setAntiAlias(true);
        this.c.setTextAlign(Paint.Align.CENTER);
        this.c.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
        a(context);
    }

    public void setClockwise(boolean clockwise) {
        this.n = (byte) (clockwise ? -1 : 1);
    }

    public void setListener(d listener) {
        this.g = listener;
    }

    public void setTimeMs(long timeMs) {
        this.f.b(timeMs);
    }

    public void setTimeSec(int timeSec) {
        this.f.b(((long) timeSec) * 1000);
    }

    /**
     * Cancels any pending tick first, so a repeated call does not leave two runnables advancing
     * the timer. Posts nothing when the timer is already finished.
     */
    public void d() {
        e();
        if (!this.f.c()) {
            this.h_3 = new b();
            UiUtils.onUiThread(this.h_3, 16);
        }
    }

    /**
     * Stops the loop and clears the listener, so no completion callback follows.
     */
    public void b() {
        e();
        this.g = null;
    }

    @Override
    public void a(AppearanceParams appearanceParams) {
        FontStyleType fontStyleType = appearanceParams.getFontStyleType();
        if (fontStyleType != null) {
            this.c.setTypeface(Typeface.create(Typeface.DEFAULT, fontStyleType.getTypeface()));
        }
        Integer backgroundColor = appearanceParams.getBackgroundColor();
        if (backgroundColor != null) {
            this.a.setColor(backgroundColor.intValue());
        }
        Integer strokeWidthPx = appearanceParams.getStrokeWidthPx(getContext());
        if (strokeWidthPx != null) {
            this.k = (float) strokeWidthPx.intValue();
            this.b.setStrokeWidth(this.k);
        }
        Integer strokeColor = appearanceParams.getStrokeColor();
        if (strokeColor != null) {
            this.b.setColor(strokeColor.intValue());
        }
        // Only non-null fields were applied above. A new stroke width changes the arc inset and
        // the text size, so geometry is recomputed here.
        a();
    }

    public void a(float progress, int secondsLeft) {
        // Progress outside 0 to 100 is ignored, but seconds are still updated. postInvalidate
        // allows this to be called off the UI thread.
        if (progress >= 0.0f && progress <= 100.0f) {
            this.l = progress;
        }
        this.m = secondsLeft;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // m stays 0 until the first tick, so nothing is drawn before the countdown starts.
        if (getWidth() != 0 && getHeight() != 0 && this.m != 0) {
            a(canvas);
            b(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        a();
    }

    private void c() {
        if (this.g != null) {
            this.g.a();
        }
    }

    private void a(Canvas canvas) {
        // The sweep shrinks as progress grows. With l at 25 it is 360 - 90 = 270 degrees, times n,
        // starting from the top at 270.
        float sweep = this.n * (360.0f - ((this.l * 360.0f) * 0.01f));
        canvas.drawArc(this.d, 0.0f, 360.0f, false, this.a);
        canvas.drawArc(this.e, 270.0f, sweep, false, this.b);
    }

    private void b(Canvas canvas) {
        // Subtracting half of descent plus ascent (ascent is negative) shifts the baseline so the
        // digits sit vertically centered on j.
        canvas.drawText(String.valueOf(this.m), this.i_3, this.j - ((this.c.descent() + this.c.ascent()) / 2.0f), this.c);
    }

    private void a(Context context) {
        // 1 is View.LAYER_TYPE_SOFTWARE, so this view draws through a software layer.
        setLayerType(1, null);
        this.i_3 = UiUtils.dpToPx(context, 54.0f);
        this.j = UiUtils.dpToPx(context, 54.0f);
        this.k = UiUtils.dpToPx(context, 3.0f);
        this.b.setStrokeWidth(this.k);
        a();
    }

    /**
     * Text size that fits inside the disc. For a 108 px square and a 3 px stroke, (108 - 6) *
     * 0.7071 * 0.9 is about 64.9 px.
     */
    float a(RectF rect, boolean withStroke) {
        float width = rect.width();
        if (withStroke) {
            width -= this.k * 2.0f;
        }
        // 1/sqrt(2) gives the side of the square inscribed in the circle
        return ((width * 0.70710677f) * 0.9f);
    }

    void a() {
        // The side is the smaller padded dimension, centered within the full view size. A 200 by
        // 150 view without padding gives a 150 px square at left 25, top 0.
        int min = Math.min((getWidth() - getPaddingLeft()) - getPaddingRight(), (getHeight() - getPaddingTop()) - getPaddingBottom());
        float left = (float) (getWidth() - min);
        left /= 2.0f;
        float top = ((float) (getHeight() - min)) / 2.0f;
        this.d.set(left, top, left + ((float) min), top + ((float) min));
        this.i_3 = this.d.centerX();
        this.j = this.d.centerY();
        float inset = this.k / 2.0f;
        this.e.set(this.d.left + inset, this.d.top + inset, this.d.right - inset, this.d.bottom - inset);
        // Uses the stroke-reduced width, so this must run again after any stroke width change.
        this.c.setTextSize(a(this.d, true));
    }

    /**
     * Cancels the pending tick, if any. The timer keeps its elapsed time, so a later d() resumes
     * from there.
     */
    public void e() {
        if (this.h_3 != null) {
            UiUtils.cancelOnUiThread(this.h_3);
            this.h_3 = null;
        }
    }

    public interface d {
        void a();
    }

    // Advances the countdown every 16 ms, updating the view only while it is shown
    private class b implements Runnable {
        @Override
        public void run() {
            try {
                long duration = a_2.this.f.b();
                long elapsed = a_2.this.f.a();
                if (a_2.this.isShown()) {
                    // Progress and seconds use elapsed time before this tick's 16 ms step. For
                    // 5000 ms at 4992 elapsed, seconds is ceil(0.008) = 1 and elapsed becomes
                    // 5008, which ends the loop.
                    float progress = (((float) elapsed) * 100.0f) / ((float) duration);
                    int secondsLeft = (int) Math.ceil(((double) (duration - elapsed)) / 1000.0d);
                    elapsed += 16;
                    a_2.this.f.a(elapsed);
                    a_2.this.a(progress, secondsLeft);
                }
                // While the view is hidden, elapsed does not change, so the loop keeps reposting
                // without counting down. Once elapsed reaches duration, the listener is called and
                // no further tick is posted.
                if (elapsed >= duration) {
                    a_2.this.c();
                } else {
                    UiUtils.onUiThread(this, 16);
                }
            } catch (Exception e) {
                i.b(e);
            }
        }
    }
}
