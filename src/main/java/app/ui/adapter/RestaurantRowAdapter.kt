/*
 * Lists restaurant rows, handing the injected details callback to each DetailsViewHolder it
 * creates. setData diffs the incoming list against the current one, then copies the new items into
 * the adapter's own list. Stable ids from itemId keep rows matched across updates.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.menu.RestaurantViewModel
import model.ListItem
import app.ui.DiffCallback
import app.ui.holders.DetailsViewHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject

class RestaurantRowAdapter @Inject constructor(callbackDetails: (String, Boolean) -> Unit) : RecyclerView.Adapter<DetailsViewHolder>(), DataReceiver<List<ListItem>> {

    private val callback: (String, Boolean) -> Unit = callbackDetails

    init {
        setHasStableIds(true)
    }

    private val items = arrayListOf<ListItem>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        return DetailsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_restaurant, parent, false), callback)
    }

    /**
     * The diff is fully calculated before items is cleared, because DiffCallback is given that
     * same list as the old side. A null list does nothing.
     */
    override fun setData(data: List<ListItem>?) = data?.let {
        val result = DiffUtil.calculateDiff(DiffCallback(items, it))
        items.clear()
        // The elements are copied into the adapter's own list. Later changes to the caller's list
        // object therefore do not alter what the adapter holds.
        items.addAll(it)
        result.dispatchUpdatesTo(this)
    } ?: run {}

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        val data = items[position]
        // Every item given to setData must be a RestaurantViewModel, or this cast throws
        // ClassCastException.
        holder.bind(data as RestaurantViewModel)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].itemId


}
