/*
 * Splits each column gap between the two cells beside it so every cell gives up the same width;
 * the Builder starts both gaps at 0.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid: [horizontal] pixels between columns, [vertical] pixels
 * between rows, none on the outer edges.
 */
class SpacingItemDecoration private constructor(private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // Without a GridLayoutManager one column is assumed, which leaves left and right at 0.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Example: horizontal 30 over 3 columns gives left/right of 0/20, 10/10 and 20/0, so each
        // gap is 30 and each cell loses 20.
        outRect.left = horizontal * column / spanCount
        outRect.right = horizontal - horizontal * (column + 1) / spanCount
        outRect.top = if (position >= spanCount) vertical else 0
    }

    class Builder(context: Context) {
        private var horizontal = 0
        private var vertical = 0

        fun setSpacing(horizontal: Int, vertical: Int) = apply {
            this.horizontal = horizontal
            this.vertical = vertical
        }

        fun build() = SpacingItemDecoration(horizontal, vertical)
    }
}
