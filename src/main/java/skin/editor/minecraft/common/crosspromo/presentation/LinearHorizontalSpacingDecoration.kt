/*
 * Splits the gap over both sides of each item, with no outer margin at the list's ends.
 */
package skin.editor.minecraft.common.crosspromo.presentation

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a gap of innerSpacing px between neighbouring items of a horizontal list.
 */
class LinearHorizontalSpacingDecoration(@Px private val innerSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Integer halves: innerSpacing 16 gives 8 + 8 = 16 px between items, while 15 gives 7 + 7
        // = 14.
        outRect.left = if (position == 0) 0 else innerSpacing / 2
        outRect.right = if (position == state.itemCount - 1) 0 else innerSpacing / 2
    }
}
