/*
 * Anchors the drawable's crop inside the view's frame by rebuilding the image matrix whenever the
 * frame changes. The anchor comes from a layout attribute read once at construction. setFrame
 * scales and translates the matrix before the superclass applies the new bounds.
 */
package skin.editor.minecraft.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import skin.editor.minecraft.R

class MatrixCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var matrixType = MatrixCropType.TOP_CENTER

    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MatrixCropImageView, 0, 0)
            try {
                // Reads the styleable's attribute at index 0, defaulting to 0, which maps to
                // TOP_CENTER.
                matrixType = MatrixCropType.fromType(typedArray.getInt(0, 0))
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        drawable?.let { drawable ->
            val frameWidth = (r - l).toFloat()
            val frameHeight = (b - t).toFloat()
            val intrinsicWidth = drawable.intrinsicWidth.toFloat()
            val intrinsicHeight = drawable.intrinsicHeight.toFloat()
            // Scales only when the frame exceeds the drawable in some dimension, and then takes
            // the larger ratio so the image covers the frame. For example, a 200x100 frame with a
            // 100x100 drawable gives scale 2 and a 200x200 image.
            val scale = when (frameWidth > intrinsicWidth || frameHeight > intrinsicHeight) {
                true -> max(frameWidth / intrinsicWidth, frameHeight / intrinsicHeight)
                false -> 1f
            }
            val imageWidth = intrinsicWidth * scale
            val imageHeight = intrinsicHeight * scale
            val matrix = imageMatrix.apply {
                setScale(scale, scale, 0f, 0f)
            }

            when (matrixType) {
                MatrixCropType.TOP_CENTER -> matrix.postTranslate((frameWidth - imageWidth) / 2, 0f)
                // Horizontally centred with the bottom edge aligned. In the 200x100 example the
                // offset is 100 - 200 = -100, so the top half is cropped.
                MatrixCropType.BOTTOM_CENTER -> matrix.postTranslate((frameWidth - imageWidth) / 2, frameHeight - imageHeight)
            }
            imageMatrix = matrix
        }
        return super.setFrame(l, t, r, b)
    }
}
