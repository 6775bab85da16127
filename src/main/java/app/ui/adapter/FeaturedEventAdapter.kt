/*
 * Shows featured event cards in a RecyclerView and reports taps to the injected callback. setData
 * replaces the whole row list, each row inflates item_featured_event, and binding passes the row's
 * EventCardViewModel to FeaturedEventViewHolder and wires two tap targets.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.FeaturedEventViewHolder
import app.viewmodel.EventCardViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject

class FeaturedEventAdapter @Inject constructor(
    private val callBack: (String, String) -> Unit
    ): RecyclerView.Adapter<FeaturedEventViewHolder>(),
    DataReceiver<List<EventCardViewModel>> {
    /**
     * Only this class can reassign the list; setData changes its contents in place, and null input
     * leaves the current rows untouched.
     */
    var events = arrayListOf<EventCardViewModel>()
        private set

    override fun onBindViewHolder(holder: FeaturedEventViewHolder, position: Int) {
        holder.bind(events[position])
        // The details area and the button both send the same pair: the title as a string and the
        // event's data id. Listeners are set again on every bind, which replaces the ones left
        // from the row the holder last showed.
        holder.rootView.findViewById<View>(R.id.FEATURED_DETAILS).setOnClickListener {
            callBack(
                events[position].title.toString(),
                events[position].data.id
            )
        }
        holder.rootView.findViewById<AppCompatButton>(R.id.FEATURED_BUTTON).setOnClickListener {
            callBack(
                events[position].title.toString(),
                events[position].data.id
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedEventViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_featured_event,
            parent,
            false
        )

        return FeaturedEventViewHolder(view)
    }

    override fun setData(data: List<EventCardViewModel>?) {
       if (data != null) {
        events.clear()
        events.addAll(data)
        // This is a full refresh with no diff, so every visible row rebinds.
        notifyDataSetChanged()
       }
    }

    override fun getItemCount() = events.size

}
