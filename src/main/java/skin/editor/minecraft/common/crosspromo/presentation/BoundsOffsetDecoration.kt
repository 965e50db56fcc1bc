/*
 * Pads only the edge items of a list and leaves the others untouched.
 */
package skin.editor.minecraft.common.crosspromo.presentation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets the first and the last item so that either can be centred in the list.
 */
class BoundsOffsetDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Assumes a fixed item width: a 1080 px list with 600 px items gives (1080 − 600) / 2 =
        // 240 px. A single item gets both offsets.
        val offset = (parent.width - view.layoutParams.width) / 2
        if (position == 0) outRect.left = offset
        if (position == state.itemCount - 1) outRect.right = offset
    }
}
