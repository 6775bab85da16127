/*
 * Shows purchase orders in a RecyclerView, one item_food row each. New data arrives through
 * setData or setItems, which copy it into the adapter's own list and redraw every row. Each holder
 * gets the shared callback for its row actions.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.PurchaseOrder
import app.ui.holders.FoodTrayViewHolder
import com.belravel.nba.warriors.R

class FoodListAdapter(private val callback: (String) -> Unit): RecyclerView.Adapter<FoodTrayViewHolder>(), DataReceiver<List<PurchaseOrder>>{
    private val items = mutableListOf<PurchaseOrder>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodTrayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_food, parent, false)
        // The holder also gets the list size as it stands when the holder is created.
        return FoodTrayViewHolder(view,items.size,callback)
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    fun setItems(data: List<PurchaseOrder>?){
        if(data != null){
            items.clear()
            items.addAll(data)
            this.notifyDataSetChanged()
        }
    }

    override fun setData(data: List<PurchaseOrder>?) {
        this.setItems(data)
    }

    override fun onBindViewHolder(holder: FoodTrayViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
