/*
 * Lists guest service contact cards and passes a tapped row's CardDetailViewModel to the
 * constructor's buttonsCallback. setData replaces the whole list and redraws it, and each bind
 * attaches a click listener to that row's text view.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.ContentHolder
import app.viewmodel.CardDetailViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject

class GuestServiceContactAdapter @Inject constructor(
    private val buttonsCallback: (CardDetailViewModel) -> Unit
) : RecyclerView.Adapter<ContentHolder>(),
    DataReceiver<List<CardDetailViewModel>> {

    private var items: List<CardDetailViewModel> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ContentHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.guest_service_contact_row, parent, false)
        return ContentHolder(view)
    }

    /**
     * Null input is ignored, keeping the current items.
     */
    override fun setData(data: List<CardDetailViewModel>?) {
        if (data != null) {
            this.items = data
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(contentHolder: ContentHolder, position: Int) {
        contentHolder.bind(items[position])
        // The listener is attached only when the holder has a binding with a textView. The
        // position captured here is looked up in onRowClick against the list held when the click
        // happens.
        contentHolder.binding?.textView?.setOnClickListener { onRowClick(position, it) }
    }

    private fun onRowClick(position: Int, view: View) = buttonsCallback(items[position])

    override fun getItemCount() = items.size
}
