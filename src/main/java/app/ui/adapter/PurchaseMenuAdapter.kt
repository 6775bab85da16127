/*
 * Shows the line items of a food order quote, one confirmation row per
 * FoodOrderQuoteObject.LineItem. setData and setPurchaseItems ignore null; otherwise they copy the
 * given items into the adapter's own list and redraw all rows.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.FoodOrderQuoteObject
import app.ui.holders.SectionItemHolder
import com.belravel.nba.warriors.R

class PurchaseMenuAdapter : RecyclerView.Adapter<SectionItemHolder>(),
    DataReceiver<List<FoodOrderQuoteObject.LineItem>> {

    private val purchaseItems = mutableListOf<FoodOrderQuoteObject.LineItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SectionItemHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_purchase_confirmation_menu_item, parent, false)
    )

    fun setPurchaseItems(data: List<FoodOrderQuoteObject.LineItem>?) {
        data?.let {
            // Clearing before addAll replaces rather than appends, so passing the same list twice
            // shows it once. Later changes to the caller's list stay hidden until the next call.
            purchaseItems.clear()
            purchaseItems.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun setData(data: List<FoodOrderQuoteObject.LineItem>?) {
        setPurchaseItems(data)
    }

    override fun onBindViewHolder(holder: SectionItemHolder, position: Int) {
        holder.bind(purchaseItems[position])
    }

    override fun getItemCount() = purchaseItems.size

}
