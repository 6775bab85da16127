/*
 * Binds a VenueLocationViewModel into a header layout. A tap on the row's root reports the
 * holder's absolute adapter position through callback. The title gets a trailing mobile-device
 * icon when the restaurant supports mobile orders.
 */
package app.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderBinding
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel.VenueLocationViewModel
import com.belravel.nba.warriors.R

class ArticleViewHolder(private val view: View, private val callback: (Int) -> Unit) : BaseBindingViewHolder<VenueLocationViewModel>(view) {

    override fun bind(item: VenueLocationViewModel) {
        DataBindingUtil.bind<HeaderBinding>(view)?.run {
            setHeaderModel(item)
            rootLayout.setOnClickListener { onItemClicked(this@ArticleViewHolder, it) }
            if (item.restaurantDetails.supportsMobileOrders) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_device_mobile, 0)
            } else {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    private fun onItemClicked(holder: ArticleViewHolder, view: View) {
        holder.callback(holder.absoluteAdapterPosition)
    }
}
