/*
 * Shows discount history entries in a list. setData replaces the list, and each holder gets the
 * click callback plus the item count at the moment it was created.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DiscountHistoryObject
import app.ui.holders.DiscountViewHolder
import com.belravel.nba.warriors.R

class DiscountAdapter(private val callback: ((String) -> Unit)) : RecyclerView.Adapter<DiscountViewHolder>(), DataReceiver<List<DiscountHistoryObject>> {

    private val items = mutableListOf<DiscountHistoryObject>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        // items.size is read only when the holder is made, so a holder recycled after setData
        // keeps the older count.
        return DiscountViewHolder(
                LayoutInflater.from(parent.context)
                .inflate(R.layout.item_discount, parent, false),
                items.size, callback
        )
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun setData(data: List<DiscountHistoryObject>?) {
        // Null data is ignored and leaves the current list and the views as they are.
        if (data != null) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int = items.size
}
