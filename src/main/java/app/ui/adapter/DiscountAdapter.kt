package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Discount2
import app.ui.holders.FoodTrayViewHolder2
import com.belravel.nba.warriors.R

class DiscountAdapter(private val callback: ((String) -> Unit)) : RecyclerView.Adapter<FoodTrayViewHolder2>(), DataReceiver<List<Discount2>> {

    private val items = mutableListOf<Discount2>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodTrayViewHolder2 {
        // The count is captured when the holder is created. A recycled holder keeps the count from
        // that moment.
        return FoodTrayViewHolder2(
                LayoutInflater.from(parent.context)
                .inflate(R.layout.item_discount, parent, false),
                items.size, callback
        )
    }

    override fun onBindViewHolder(holder: FoodTrayViewHolder2, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Null leaves the current list in place. Otherwise the list is fully replaced.
     */
    override fun setData(data: List<Discount2>?) {
        if (data != null) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int = items.size
}
