/*
 * Binds a restaurant row and reports taps on its container to the owner through a callback with
 * the item's business id and mobile-order flag.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.LogoImageBinding
import app.menu.RestaurantViewModel

class CallbackDetailsViewHolder(view:View,private val callback:(String,Boolean)->Unit): BaseBindingViewHolder<RestaurantViewModel>(view) {

    private var binding: LogoImageBinding?=null

    private val rootView : View = view

    override fun bind(item: RestaurantViewModel) {
        binding = rootView.let { DataBindingUtil.bind<LogoImageBinding>(it) }
        // The listener is replaced on every bind, so a recycled row reports the item it now shows
        // rather than an earlier one.
        binding?.container?.setOnClickListener { onItemClicked(item,it) }
        binding?.itemData = item
    }

    private fun onItemClicked(item: RestaurantViewModel,view: View) {
        callback.invoke(item.data.businessId, item.data.hasMobileOrders)
    }
}
