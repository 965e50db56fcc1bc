/*
 * Shows the background drawable only while blinking, fading its opacity down and back up in a
 * loop. The constructor moves the background into blinkedDrawable, so the view never draws it on
 * its own. startBlinking steps the alpha on Dispatchers.Default and asks for a redraw each frame,
 * and onDraw paints the drawable only while isStarted is true. startBlinking sets isStarted, and
 * either stopBlinking or the end of the coroutine clears it, which ends the loop.
 */
package skin.editor.minecraft.core.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class BlinkedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    private var blinkedDrawable: Drawable? = null

    private var isStarted = false

    init {
        takeBackground()
    }

    private fun takeBackground() {
        // mutate gives this view its own drawable state, so changing its alpha does not alter
        // other drawables loaded from the same resource.
        blinkedDrawable = background.mutate()
        background = null
    }

    /** Blinks the background drawable until [stopBlinking] is called.
     *
     * @param duration length of one blink cycle in millis
     * */
    suspend fun startBlinking(duration: Long) {
        if (isStarted) return

        withContext(Dispatchers.Default) {
            // Half a cycle counted in frames, with an odd frame count rounded up to even. For
            // example, a duration of 1000 gives 31 frames, bumped to 32, so 16 steps down and 16
            // back up.
            val steps = ((duration / FRAME).let { numberOfFrames: Long ->
                if (numberOfFrames % 2 == 0L) numberOfFrames else numberOfFrames + 1
            } / 2).toFloat()

            // With 16 steps, each step is 0.9 / 16 = 0.05625.
            val step = (MAX_ALPHA - MIN_ALPHA) / steps
            var alpha = 1f
            var isReverse = false

            val minAlpha = MAX_ALPHA - step * steps
            val maxAlpha = MAX_ALPHA

            isStarted = true

            try {
                while (isStarted) {
                    blinkedDrawable?.alpha = (alpha * MAX_ALPHA_INT).roundToInt()
                    if (isReverse) {
                        alpha += step
                    } else {
                        alpha -= step
                    }

                    // The direction flips at either bound, so alpha swings between about 0.1 and
                    // 1.
                    if (alpha <= minAlpha) {
                        isReverse = true
                    } else if (alpha >= maxAlpha) {
                        isReverse = false
                    }

                    withContext(Dispatchers.Main) {
                        postInvalidate()
                    }
                    delay(FRAME)
                }
            } finally {
                // This also runs on cancellation, so a later startBlinking call is not blocked by
                // a stale flag.
                isStarted = false
            }
        }
    }

    fun stopBlinking() {
        isStarted = false
        blinkedDrawable?.alpha = 0
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        blinkedDrawable?.setBounds(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isStarted) {
            blinkedDrawable?.draw(canvas)
        }
    }

    companion object {
        private const val MAX_ALPHA = 1f
        private const val MIN_ALPHA = 0.1f

        /**
         * This is 255f, which scales the 0 to 1 fraction to the Drawable alpha range of 0 to 255.
         */
        private const val MAX_ALPHA_INT = MAX_ALPHA * 255

        private const val FRAME = 32L
    }
}
