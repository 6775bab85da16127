/*
 * Shows a schedule list that mixes section titles, non-game events, games in their past, live and
 * upcoming states, and an empty-month row. getItemViewType maps each ListItem to a view type
 * number and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then
 * casts the item to the model that holder expects, so the three mappings must stay in step. The
 * callback reaches only the four event holders. setData diffs each new list against the current
 * one.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.belravel.nba.warriors.R

import app.menu.EventButtonViewModel
import app.menu.ResourceViewModel
import app.menu.TitleViewModel
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.ui.DiffCallback
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.DetailViewHolder
import app.ui.holders.EventButtonsHolder
import app.ui.holders.GameEventViewHolder
import app.ui.holders.DetailCardViewHolder
import app.ui.holders.ImageViewHolder
import app.ui.holders.PlaceholderHolder
import app.ui.holders.PriceHolder
import model.ListItem

import javax.inject.Inject

import logging.Logger2

class ScheduleAdapter @Inject constructor(
    private val callBack: (Event, Boolean, String) -> Unit
) : RecyclerView.Adapter<BaseBindingViewHolder<*>>(), DataReceiver<List<ListItem>> {

    private val events = mutableListOf<ListItem>()

    init {
        // Ids come from each ListItem's itemId, so those ids need to be unique within a list.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(contentHolder: BaseBindingViewHolder<*>, position: Int) {
        // Each cast holds because the holder type was chosen from the item's class in
        // getItemViewType. The event holders only get EventButtonViewModel items, PriceHolder only
        // a TitleViewModel and ImageViewHolder only a ResourceViewModel. A PlaceholderHolder
        // matches no branch and stays unbound.
        if (contentHolder is GameEventViewHolder) {
            contentHolder.bind((events[position]) as EventButtonViewModel)
        } else if (contentHolder is DetailCardViewHolder) {
            contentHolder.bind((events[position]) as EventButtonViewModel)
        } else if (contentHolder is EventButtonsHolder) {
            contentHolder.bind((events[position]) as EventButtonViewModel)
        } else if (contentHolder is DetailViewHolder) {
            contentHolder.bind((events[position]) as EventButtonViewModel)
        } else if (contentHolder is PriceHolder) {
            contentHolder.bind((events[position]) as TitleViewModel)
        } else if (contentHolder is ImageViewHolder) {
            contentHolder.bind((events[position]) as ResourceViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*> {
        // Types 2 and 4 are never returned by getItemViewType. Type 7, the title row, uses
        // PriceHolder on the section title layout.
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_scheduled_game_past, parent, false)
                return DetailCardViewHolder(view, callBack)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_scheduled_game_now, parent, false)
                return GameEventViewHolder(view, callBack)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_scheduled_game_future, parent, false)
                return EventButtonsHolder(view, callBack)
            }
            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_scheduled_event, parent, false)
                return DetailViewHolder(view, callBack)
            }
            7 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section_title_one_line, parent, false)
                return PriceHolder(view)
            }

            8 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_row_no_event_in_month, parent, false)
                return ImageViewHolder(view)
            }

            else -> {
                // Any other type, including the -1 given to unrecognised items, is logged and
                // shown as a PlaceholderHolder on the section title layout.
                Logger2.log("Unable to identify viewType: $viewType. Returning a header.")
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section_title_one_line, parent, false)
                return PlaceholderHolder(view)
            }
        }
    }

    override fun setData(data: List<ListItem>?) {
        data?.let {
            // The diff reads the current events before they are replaced. The list is swapped
            // after the updates are dispatched. Null input is ignored.
            val result = DiffUtil.calculateDiff(DiffCallback(events, it))
            result.dispatchUpdatesTo(this)
            events.clear()
            events.addAll(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = events[position]) {
            is TitleViewModel -> {
                7
            }

            is EventButtonViewModel -> {
                when (val ev = item.data) {
                    is ChaseEventObject -> 6
                    is ChaseEventGameObject -> {
                        when {
                            // The flags are checked in order, so a game marked both post and live
                            // shows as past (type 1). A game with none of them gets -1 and a
                            // placeholder row.
                            ev.isPost -> 1
                            ev.isLive -> 3
                            ev.isPre -> 5
                            else -> -1
                        }
                    }
                    else -> -1
                }
            }

            is ResourceViewModel -> {
                8
            }

            else -> -1
        }
    }

    override fun getItemCount(): Int = events.size

    override fun getItemId(position: Int): Long = events[position].itemId

    companion object
}
