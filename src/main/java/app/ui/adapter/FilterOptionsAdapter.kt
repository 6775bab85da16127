/*
 * Shows a list of checkable filter options, each row bound through CheckableItemHolder, which is
 * given the four-argument callback from the constructor. updateItems replaces the list in place,
 * and setData also reaches it. It diffs the old contents against the new before dispatching
 * updates. Stable ids come from each item's itemId.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.menu.CheckableViewModel
import app.ui.DiffCallback
import app.ui.holders.CheckableItemHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject

class FilterOptionsAdapter @Inject constructor(private val callbackDetails: (String, Boolean, String, CheckableViewModel) -> Unit) :
    RecyclerView.Adapter<CheckableItemHolder>(), DataReceiver<Any> {

    private val items: ArrayList<CheckableViewModel> = ArrayList()

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_filter_option,
            parent,
            false
        )
        return CheckableItemHolder(view, callbackDetails)
    }

    fun updateItems(newData: List<CheckableViewModel>?) {
        // A null or empty list is ignored, so this method cannot clear the adapter and the
        // previous options stay on screen.
        if (!newData.isNullOrEmpty()) {
            // The diff is computed before items is cleared because DiffCallback is handed the same
            // list object that is emptied on the next lines.
            val diffResult = DiffUtil.calculateDiff(
                DiffCallback(items, newData)
            )
            items.clear()
            items.addAll(newData)
            diffResult.dispatchUpdatesTo(this)
            notifyDataSetChanged()
        }
    }

    override fun setData(newData: Any?) {
        // The cast checks only that the argument is a List, not its element type; an argument that
        // is not a list throws ClassCastException here.
        updateItems(newData as List<CheckableViewModel>?)
    }

    override fun onBindViewHolder(holder: CheckableItemHolder, position: Int) {
        holder.apply {
            val item = (items)[position]
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }
}
