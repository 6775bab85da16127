/*
 * Lists travel info cards and passes a tapped card's ItemDetailViewModel to buttonsCallback.
 * setData swaps the whole list and redraws it, and each bind attaches a click listener to the
 * card's transit option container.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.SeriesHolder
import app.viewmodel.ItemDetailViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject

class TravelInfoAdapter @Inject constructor(
    private val buttonsCallback: (ItemDetailViewModel) -> Unit
) : RecyclerView.Adapter<SeriesHolder>(),
    DataReceiver<List<ItemDetailViewModel>> {

    private var items: List<ItemDetailViewModel> = emptyList()

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): SeriesHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.travel_info_row_card, parent, false)
        return SeriesHolder(view)
    }

    override fun setData(data: List<ItemDetailViewModel>?) {
        // A null list leaves the current items shown.
        if (data != null) {
            this.items = data
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(contentHolder: SeriesHolder, position: Int) {
        contentHolder.bind(items[position])
        // This is skipped when the holder has no binding or container. The position captured at
        // bind is looked up in items when the click happens.
        contentHolder.binding?.viewContainerTransitOption?.setOnClickListener { onRowClick(position, it) }
    }

    private fun onRowClick(position: Int, view: View) = buttonsCallback(items[position])

    override fun getItemCount() = items.size
}
