/*
 * Divider decoration that keeps the base class's bottom divider between items but drops it below
 * the last item and below views without an adapter position.
 */
package app.binding

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class SimpleDividerDecoration(context: Context?, orientation: Int) :
    DividerItemDecoration(context, orientation) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // No bottom offset from the base class means there is no divider to drop.
        if (outRect.bottom == 0) {
            return
        }
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val childCount = parent.adapter?.itemCount ?: 0
        // A null adapter gives a count of 0, so this check ends every such case before the type
        // lookups.
        if (childAdapterPosition + 1 >= childCount || childAdapterPosition < 0) {
            outRect.bottom = 0
            return
        }
        val currentType = parent.adapter?.getItemViewType(childAdapterPosition)
        val belowChildType = parent.adapter?.getItemViewType(
            childAdapterPosition + 1
        )
        if (currentType == null || belowChildType == null) outRect.bottom = 0
    }
}
