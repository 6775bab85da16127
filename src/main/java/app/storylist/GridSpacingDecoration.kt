package app.storylist

import android.graphics.Rect
import android.view.View
import androidx.annotation.Dimension
import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * RecyclerView item decorator that adds spacing between the elements of a grid.
 * It assumes the resulting layout has items of equal sizes.
 */
class GridSpacingDecoration(
    @Dimension(unit = Dimension.PX) private val spacing: Int,
    @Dimension(unit = Dimension.PX) private val topInset: Int,
    @Dimension(unit = Dimension.PX) private val bottomInset: Int,
    @IntRange(from = 0) private val columns: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val listSize = parent.adapter?.itemCount ?: 0
        val maxIndex = max(listSize - 1, 0)
        // An empty adapter gives maxIndex 0 and maxRow 0, so the division never sees a negative
        // index.
        val maxRow = maxIndex / columns
        // Computed before the position check, so position -1 with more than one column gives row 0
        // and still receives topInset.
        val row = position / columns

        if (position >= 0) {
            val column = position % columns // item column
            // With spacing 12 and 3 columns, left/right are 0/8, 4/4 and 8/0, so each gap totals
            // 12 and every cell gives up 8.
            outRect.left = spacing * column / columns
            outRect.right = spacing - (column + 1) * spacing / columns
            // Only rows after the first get spacing above; the first row's top comes from topInset
            // alone.
            if (position >= columns) {
                outRect.top = spacing // item top
            }

        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }

        // If the item is on the top row, we upset the top by the margin too
        if (row == 0) outRect.top += topInset

        // If the item is on the bottom row, we upset the bottom by the margin too
        if (row == maxRow) outRect.bottom += bottomInset
    }
}
