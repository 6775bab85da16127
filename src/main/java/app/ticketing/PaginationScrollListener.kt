/*
 * Triggers paging from RecyclerView scroll callbacks. After each scroll it reads the layout
 * manager's attached child count, adapter item count and first visible position, and calls
 * loadMore once that visible window reaches the end. Subclasses supply the loading, last-page and
 * threshold state that gate the request.
 */
package app.ticketing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount: Int = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Request the next page once the end of the list is visible and nothing is loading
        if (!isLoading() && !isLastPage() && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= getVisibleThreshold()) {
            loadMore()
        }
    }

    protected abstract fun loadMore()
    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean
    abstract fun getVisibleThreshold(): Int

    companion object
}
