/*
 * Adds the same margin to the left and right of every item, so neighbours sit twice that apart and
 * the strip's ends get one margin each; with the default 8 dp, items are 16 dp apart.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.common.dpToPx

/**
 * Keeps the items of a horizontal strip (the camera's mode titles) apart: the same gap on either side.
 */
class SpacingDecoration(private val space: Int = 8.dpToPx) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
    }
}
