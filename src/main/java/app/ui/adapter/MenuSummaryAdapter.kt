/*
 * Shows a summary of the menu items that have a nonzero added count, bound through data binding.
 * setData filters and refreshes the incoming items, diffs them against the current list and
 * dispatches only the changed rows. Stable ids from itemId let RecyclerView match rows across
 * updates, so itemId must be unique per item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseRestaurantDetailsItemBinding
import app.menu.MenuItemViewModel
import model.ListItem
import app.ui.DiffCallback
import com.belravel.nba.warriors.R

class MenuSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataReceiver<List<ListItem>> {

    private var items: List<ListItem> = listOf()

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuSummaryViewHolder =
            MenuSummaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_menu_summary, parent, false))


    override fun setData(data: List<ListItem>?) {
        data?.let {
            val list = it.filter {
                it is MenuItemViewModel
                        && it.addedCount != 0
            }
            // map is used only to call updateState on every kept item, and its result is
            // discarded. The call runs before the diff is calculated.
            list.map { (it as MenuItemViewModel).updateState() }
            // The diff is built from the old list, which is why items is reassigned only after it.
            // Updates are dispatched after the assignment so the adapter already reports the new
            // size.
            val result = DiffUtil.calculateDiff(DiffCallback(items, list))
            items = list
            result.dispatchUpdatesTo(this)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        // Since setData keeps only MenuItemViewModel entries, the type check normally passes.
        // Anything else is left unbound.
        if (data is MenuItemViewModel && holder is MenuSummaryViewHolder) {
            holder.bind(data)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].itemId


    inner class MenuSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is nullable, so bind does nothing when no binding is attached to the view.
         */
        private val binding: BaseRestaurantDetailsItemBinding? = DataBindingUtil.bind(view)

        fun bind(item: MenuItemViewModel) {
            binding?.item = item
        }
    }

}
