/*
 * Shows progress as ten segment images, revealing one for each full ten percent. It tracks the
 * last revealed index so each call shows only newly reached segments.
 */
package skin.editor.minecraft.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import kotlin.ranges.coerceIn
import skin.editor.minecraft.R

class MyProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val imageView = ArrayList<ImageView>(10)
    private var last10Percent: Int

    init {
        for (i in 0..9) {
            val image = ImageView(context)
            image.setImageResource(R.drawable.ic_progressbar)
            image.visibility = View.INVISIBLE
            imageView.add(image)
            addView(image)
        }
        last10Percent = -1
    }

    fun setPercent(percent: Int) {
        val percentFixed = percent.coerceIn(0, 100)

        // Converts the percent to the index of the last segment to show. For example, 0–9 gives
        // -1, so no segment is shown; 35 gives 2, showing segments 0–2; 100 gives 9, showing all
        // segments.
        val current10Percent = (percentFixed / 10) - 1

        // Only reveals segments and never hides them. A lower percent lowers last10Percent, so a
        // later rise walks over already-visible segments again.
        if (current10Percent > last10Percent) {
            for (i in last10Percent + 1..current10Percent) {
                imageView[i].visibility = View.VISIBLE
            }
        }
        last10Percent = current10Percent
    }

}
