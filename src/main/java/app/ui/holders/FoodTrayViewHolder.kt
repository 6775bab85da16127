/*
 * Fills a purchase-order row with header data, purchase date, item count with amount, and the hero
 * image text, and reports logo taps with the order id. All of this runs inside the binding's let,
 * so nothing is set or wired when bind returns null.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.GameHeaderBinding
import app.model.PurchaseOrder
import app.data3.stringOrEmpty
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import com.belravel.nba.warriors.R

class FoodTrayViewHolder(view: View,private val dynamicSize:Int,private val callback:(String)->Unit): BaseBindingViewHolder<PurchaseOrder>(view) {

    private val rootView: View = view

    override fun bind(item: PurchaseOrder) {
        DataBindingUtil.bind<GameHeaderBinding>(rootView)?.let {
            it.setHeaderData(item)
            it.homeLogo.setOnClickListener { onItemClicked(item,it) }

            // The divider is hidden only on the row whose adapter position equals dynamicSize and
            // shown on all others; e.g. with dynamicSize 4, position 4 (the fifth row) has no
            // divider. Both branches are needed because recycled rows keep the last visibility.
            if(absoluteAdapterPosition == dynamicSize){
                it.divider.visibility = View.GONE
            } else {
                it.divider.visibility = View.VISIBLE
            }
            // The purchase date is parsed, then put into the food_tray_item_date string in the MMM
            // dd, yyyy pattern.
            it.homeScore.text = it.homeScore.context.getString(R.string.food_tray_item_date, formatDate(parseDateTime(item.order.dateOfPurchase.stringOrEmpty()),"MMM dd, yyyy"))
            // Total quantity over all line items: quantities 2 and 3 give 5, which picks the
            // plural form and is the first format argument, with the amount as a Float the second.
            val purchased = item.order.lineItems.sumOf { it.quantity }

            it.awayScore.text = it.awayScore.context.resources.getQuantityString(R.plurals.food_tray_item_details, purchased,
                purchased, item.order.amount?.toFloat())

            it.timeText.text = item.order.heroImage

        }
    }

    private fun onItemClicked(item: PurchaseOrder,view: View) {
        callback.invoke(item.id)
    }
}
