/*
 * Paging RecyclerView adapter over MelmeTixWidgetHolder items. An entry flagged isLoader renders a
 * loader row, and other entries use a holder from the subclass. Callers track page, pageSize and
 * loading. addLoader appends the loader before a request, replaceItems removes it on later pages
 * and appends the result, and setData swaps the whole list.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tickets.MelmeTixWidgetHolder
import app.ui.adapter.DataReceiver
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.GenericListHolder
import com.belravel.nba.warriors.R

abstract class PagedAdapter<T> : RecyclerView.Adapter<BaseBindingViewHolder<MelmeTixWidgetHolder<T>>>(),
    DataReceiver<List<MelmeTixWidgetHolder<T>>> {

    private val items = mutableListOf<MelmeTixWidgetHolder<T>>()
    var page = 1
    var pageSize = 10
    var endReached = false
        private set
    var loading = false
    private val itemViewType = 1
    private var loaderVisible = false

    companion object {
    }

    abstract fun createItemViewHolder(parent: ViewGroup): BaseBindingViewHolder<MelmeTixWidgetHolder<T>>

    open fun appendItems(postItems: List<MelmeTixWidgetHolder<T>>) {
        items.addAll(postItems)
        notifyDataSetChanged()
    }

    open fun addLoader() {
        loaderVisible = true
        items.add(MelmeTixWidgetHolder(isLoader = true))
        notifyItemInserted(items.size - 1)
    }

    /**
     * This appends rather than replaces. On page 2, a list of 10 items plus the loader drops to
     * 10, and 10 new items then make 20. Page 1 removes nothing, so no loader may be present then.
     */
    fun replaceItems(newItems: List<MelmeTixWidgetHolder<T>>) {
        if (page != 1)
            removeLoader()
        appendItems(newItems)
        loading = false
    }

    override fun getItemId(position: Int): Long = items[position].id ?: 0

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Real items use type 1 and the loader uses type 0, which onCreateViewHolder maps to the
        // loader layout.
        return if (!items[position].isLoader) itemViewType else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<MelmeTixWidgetHolder<T>> {
        return if (viewType == itemViewType) {
            createItemViewHolder(parent)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_loader_view, parent, false)
            GenericListHolder<T>(view)
        }
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<MelmeTixWidgetHolder<T>>, position: Int) {
        holder.bind(items[position])
    }

    open fun removeLoader() {
        loaderVisible = false
        // Assumes the loader is the last item; on an empty list the index is -1 and removeAt
        // throws.
        val lastIndex = items.size - 1
        items.removeAt(lastIndex)
        notifyItemRemoved(lastIndex)
    }


    override fun setData(data: List<MelmeTixWidgetHolder<T>>?) {
        data?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

}
