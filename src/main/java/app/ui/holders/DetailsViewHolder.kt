/*
 * Binds a restaurant item to a grid card, and a tap on the first card passes the item's business
 * id and mobile-order flag to the callback.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.CardGridBinding
import app.menu.RestaurantViewModel

class DetailsViewHolder(private val view: View,
                        private val callBackDetails: (label : String, isSelected : Boolean) -> Unit) :

    BaseBindingViewHolder<RestaurantViewModel>(view) {

    private var binding: CardGridBinding? = null

    override fun bind(item: RestaurantViewModel) {
        // The binding and click listener are renewed on every bind, so a recycled view reports its
        // latest item.
        binding = DataBindingUtil.bind(view)
        binding?.firstCard?.setOnClickListener {
                view -> itemView.onDetailsClick(item, itemView)
        }
        binding?.item = item
    }

    private fun View.onDetailsClick(item: RestaurantViewModel, view: View) {
        this@DetailsViewHolder.callBackDetails(item.data.businessId, item.data.hasMobileOrders)
    }
}
