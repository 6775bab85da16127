/*
 * Builds a new distance-message view model for each donation bound, lets it update its message
 * from the shared distance-list live data, and only then hands it to the card binding. It extends
 * RecyclerView.ViewHolder directly, so its bind is not the common base's bind.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.data2.Resource
import app.databinding.CardItemBinding
import app.model.PrideDistanceListObject
import app.model.PrideDonationsObject
import app.viewmodel.DistanceMessageViewModel

class PrideDistanceViewHolder(view:View,private val prideDistanceList:MutableLiveData<Resource<PrideDistanceListObject>>): RecyclerView.ViewHolder(view) {

    private val rootView : View = view

    fun bind(item: PrideDonationsObject.Donation) {
        val currentItem = rootView.let { DataBindingUtil.bind<CardItemBinding>(it)}
        // When bind returns null, no view model is created.
        if (currentItem != null) {
            DistanceMessageViewModel(item).let {
                it.updateDistanceMessage(prideDistanceList)
                currentItem.viewModel = it
            }
        }
    }
}
