/*
 * Jumps a vertically scrolled list between its ends. Reaching the last item while moving down
 * lands on position 1, and reaching the first item while moving up lands on the second-to-last.
 */
package app.pager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoopingScrollListener(
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        when {
            // With 10 items, first visible 9 and dy > 0 scrolls to position 1.
            firstVisibleItemPosition == layoutManager.itemCount - 1 && dy > 0 -> {
                recyclerView.scrollToPosition(1)
            }

            // With 10 items, last visible 0 and dy < 0 scrolls to position 8.
            lastVisibleItemPosition == 0 && dy < 0 -> {
                recyclerView.scrollToPosition(layoutManager.itemCount - 2)
            }
        }
    }
}
