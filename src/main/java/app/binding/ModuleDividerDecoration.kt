/*
 * Divider decoration that keeps the base class's bottom divider only between two adjacent items
 * that both use one of seven full-width layouts; everywhere else, including below the last item,
 * it is removed. View types are compared with layout resource ids, so the adapter must report
 * those ids.
 */
package app.binding

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.warriors.R

class ModuleDividerDecoration(context: Context?, orientation: Int) :
    DividerItemDecoration(context, orientation) {
    private fun isFullWidthItem(item: Int?): Boolean {
        return (item != null && item == R.layout.item_live_game) ||
                (item != null && item == R.layout.item_video_module) ||
                (item != null && item == R.layout.item_article) ||
                (item != null && item == R.layout.item_collections_news) ||
                (item != null && item == R.layout.item_small_carousel) ||
                (item != null && item == R.layout.item_hm_gallery_module) ||
                (item != null && item == R.layout.item_hm_upcoming_events)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A zero bottom offset means the base class adds no divider here, so there is nothing to
        // remove.
        if (outRect.bottom == 0) {
            return
        }
        //hide if not both modules are full width
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val childCount = parent.adapter?.itemCount ?: 0
        // The last item has nothing below it, and a position of -1 means the view has no adapter
        // position.
        if (childAdapterPosition + 1 >= childCount || childAdapterPosition < 0) {
            outRect.bottom = 0
            return
        }
        val currentType = parent.adapter?.getItemViewType(childAdapterPosition)
        val belowChildType = parent.adapter?.getItemViewType(
            childAdapterPosition + 1
        )
        if (currentType == null || belowChildType == null) outRect.bottom = 0
        // An article above a video keeps its divider; an article above any unlisted type loses it.
        if (!isFullWidthItem(currentType) || !isFullWidthItem(belowChildType)) outRect.bottom = 0
    }
}
