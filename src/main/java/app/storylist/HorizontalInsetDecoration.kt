package app.storylist

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView
import com.torsano.ui.list.BaseStorytellerListAdapter

/**
 * RecyclerView item decorator that adds spacing between the elements of a horizontal RecyclerView
 * and adds horizontal insets. The insets values are only added where needed
 * like before the first item and / or after the last item based on if the item is first or last.
 * Note that the spacing is also added before the first and after the last item.
 */
open class HorizontalInsetDecoration(
    private val context: Context,
    @Dimension(unit = Dimension.PX) private val insetStart: Int,
    @Dimension(unit = Dimension.PX) private val insetEnd: Int,
    @Dimension(unit = Dimension.PX) private val spacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Without the base adapter there is no ad check, so offsets stay as the superclass set
        // them.
        val adapter = parent.adapter as? BaseStorytellerListAdapter ?: return
        val position = parent.getChildAdapterPosition(view)

        if (adapter.isAdAt(position)) {
            // Do not set any padding on ads.
            return
        }

        // Example: insetStart 16 and spacing 8 give the first item 24 on the left and every other
        // item 8.
        outRect.left = if (position == 0) {
            insetStart + spacing
        } else {
            spacing
        }
        // A single-item list gets both insets, since position 0 is also the last index.
        outRect.right = if (position == adapter.itemCount - 1) {
            insetEnd + spacing
        } else {
            spacing
        }
        outRect.top = 0
        outRect.bottom = 0
    }
}
