/*
 * Builds the my-events list from mixed ListItem entries: section titles, a no-events row, a
 * sign-in row and event cards, each mapped to a view type, layout and holder. getItemViewType
 * picks the type from the item's class, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the item back to the model that holder expects. setData computes a
 * DiffUtil diff so only changed rows update, and stable ids come from each item's itemId. The
 * sign-in, game and event holders share the same callback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import logging.Logger2
import app.ui.DiffCallback
import app.ui.TimeProvider
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.NoEventsHolder
import app.ui.holders.EventCardViewHolder
import app.ui.holders.EventViewHolder
import app.ui.holders.PlaceholderHolder
import app.ui.holders.PriceHolder
import app.ui.holders.TextClickHolder
import app.viewmodel.ChaseEventItemViewModel
import app.viewmodel.DataItemViewModel
import app.viewmodel.GenericItemViewModel
import app.menu.TitleViewModel
import app.model.ChaseEventGameObject
import app.model.Event
import com.belravel.nba.warriors.R
import model.ListItem
import javax.inject.Inject

class MyEventsAdapter @Inject constructor(
    private val dateProvider: TimeProvider,
    private val callBack: (Event, isMyTicketsEnabled: Boolean) -> Unit
) : RecyclerView.Adapter<BaseBindingViewHolder<*>>(),
    DataReceiver<List<ListItem>> {

    /**
     * setData clears and refills this list in place, and getEvents returns this same instance
     * rather than a copy.
     */
    private var events = ArrayList<ListItem>()

    init {
        // Stable ids let RecyclerView match rows across updates, and getItemId supplies them from
        // each ListItem's itemId.
        this.setHasStableIds(true)
    }

    // View types: 1 header, 2 no events, 3 sign in, 4 game, 5 other event.
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseBindingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.item_section_title_one_line, parent, false)
                PriceHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_row_my_events_no_events, parent, false)
                NoEventsHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_row_my_events_sign_in, parent, false)
                TextClickHolder(view, callBack)
            }
            4 ->
                EventCardViewHolder(
                    inflater.inflate(R.layout.item_row_my_events_game, parent, false),
                    dateProvider, callBack
                )
            5 ->
                EventViewHolder(
                    inflater.inflate(R.layout.item_row_my_events_event, parent, false),
                    dateProvider, callBack
                )
            else -> {
                // An unknown type is logged and falls back to a placeholder that uses the header
                // layout, instead of throwing.
                Logger2.log("Unable to identify viewType: $viewType. Returning a header.")
                PlaceholderHolder(
                        inflater.inflate(R.layout.item_section_title_one_line, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(contentHolder: BaseBindingViewHolder<*>, position: Int) {
        // NoEventsHolder and PlaceholderHolder have no branch here, so they get no bind call.
        when (contentHolder) {
            is TextClickHolder -> contentHolder.bind(events[position] as DataItemViewModel)
            is EventCardViewHolder -> contentHolder.bind(events[position] as ChaseEventItemViewModel)
            is EventViewHolder -> contentHolder.bind(events[position] as ChaseEventItemViewModel)
            is PriceHolder -> contentHolder.bind(events[position] as TitleViewModel)
        }
    }

    override fun setData(data: List<ListItem>?) {
        if (data != null) {
            // The diff must run while events still holds the old rows. Clearing first would make
            // every row look newly inserted.
            val diffResult = DiffUtil.calculateDiff(DiffCallback(events, data))
            events.clear()
            events.addAll(data)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    fun getEvents(): ArrayList<ListItem> = events

    override fun getItemCount() = events.size

    override fun getItemId(position: Int) = events[position].itemId

    override fun getItemViewType(position: Int): Int {
        return when (events[position]) {
            is TitleViewModel -> 1
            is DataItemViewModel -> 3
            is GenericItemViewModel -> 2
            else -> {
                // Any item that is not a title, data item or generic item is cast here, so it must
                // be a ChaseEventItemViewModel or this throws ClassCastException. A game object
                // gives type 4; anything else gives type 5.
                val data = events[position] as ChaseEventItemViewModel
                if (data.event is ChaseEventGameObject) 4
                else 5
            }
        }
    }

    companion object

}
