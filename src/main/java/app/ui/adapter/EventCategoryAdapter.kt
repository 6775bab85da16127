/*
 * Shows a list of event date and time entries and reports row taps through the injected callback.
 * setData swaps in a whole new list and redraws every row. Each bound row gets a click listener
 * that passes the entry's event date, plus a home module image when the entry's data is a
 * ChaseEventObject.
 */
package app.ui.adapter

import app.model.ChaseEventObject
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.EventDateTimeViewModel
import app.ui.holders.ContentItemHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject

class EventCategoryAdapter @Inject constructor(callBack: (String, String) -> Unit)
    : RecyclerView.Adapter<ContentItemHolder>(), DataReceiver<List<EventDateTimeViewModel>> {

    private val callback: (String, String) -> Unit = callBack
    private var categories: List<EventDateTimeViewModel> = listOf()

    override fun onBindViewHolder(holder: ContentItemHolder, position: Int) {
        holder.bind(categories[position])
        // The listener captures the position at bind time. setData always calls
        // notifyDataSetChanged, so rows are rebound and their listeners renewed after each list
        // swap.
        holder.rootView.setOnClickListener {
            onCategoryClicked(position, it)
        }
    }


    override fun setData(data: List<EventDateTimeViewModel>?) {
        // A null list is ignored, so the current rows stay on screen.
        data?.let {
            categories = it
            notifyDataSetChanged()
        }
    }

    private fun onCategoryClicked(position: Int, view: View) {
        // The second argument falls back to an empty string when the data is not a
        // ChaseEventObject or its image is null.
        callback.invoke(categories[position].data.eventDate, (categories[position].data as? ChaseEventObject)?.homeModuleImage.orEmpty())
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentItemHolder =
            ContentItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_event_category_details, parent, false))


    override fun getItemCount(): Int = categories.size

}
