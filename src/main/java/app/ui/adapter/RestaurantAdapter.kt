/*
 * Lists restaurant rows whose holders report taps through callbackDetails with an id and an open
 * flag. setData diffs the new list against the current one with DiffCallback and dispatches only
 * the changes. Stable ids come from each ListItem's itemId.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.menu.RestaurantViewModel
import app.ui.DiffCallback
import app.ui.holders.CallbackDetailsViewHolder
import com.belravel.nba.warriors.R
import model.ListItem
import javax.inject.Inject

class RestaurantAdapter @Inject constructor(
    private val callbackDetails: (id: String, isOpen: Boolean) -> Unit
) : RecyclerView.Adapter<CallbackDetailsViewHolder>(),
    DataReceiver<List<ListItem>> {


    private val items = arrayListOf<ListItem>()

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallbackDetailsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_row_in_person_restaurant, parent, false)
        return CallbackDetailsViewHolder(
            view,
            callbackDetails
        )
    }

    override fun setData(data: List<ListItem>?) {
        data ?: return
        // The diff must be computed while items still holds the old rows; clearing first would
        // diff against an empty list.
        val result = DiffUtil.calculateDiff(DiffCallback(items, data))
        items.clear()
        // replacing the list with new items
        items.addAll(data)
        // Updates are dispatched only after items holds the new rows, because the rebinds
        // triggered by the dispatch read from items.
        result.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: CallbackDetailsViewHolder, position: Int) {
        // the item being displayed
        val item = items[position]
        // Every item must be a RestaurantViewModel, or this cast throws ClassCastException.
        holder.bind(item as RestaurantViewModel)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }
}
