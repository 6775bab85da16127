/*
 * Wraps an event info as a list item of view type 1; the companion wraps whole lists and removes
 * these items from mixed lists.
 */
package com.dranotix.tickets.transfer

import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.eventlist.TmxEventListAdapter
import com.dranotix.tickets.eventlist.TmxEventListModel

class EventItemUI(val eventInfo: TmxEventListModel.EventInfo) : EventListItemUI {
    override val viewType: Int
        get() = 1

    /**
     * Both casts throw unless given the event list adapter's view holder and an EventItemUI.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder, item: EventListItemUI) {
        (viewHolder as TmxEventListAdapter.ViewHolder).bindItems(
            (item as EventItemUI).eventInfo
        )
    }

    companion object {
        @JvmStatic
        fun clear(items: MutableList<EventListItemUI>) {
            // Removing through the iterator avoids a ConcurrentModificationException; items of
            // other kinds stay in their order.
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is EventItemUI) {
                    iterator.remove()
                }
            }
        }

        @JvmStatic
        fun mapToEventItemUI(eventInfoList: List<TmxEventListModel.EventInfo>) : List<EventListItemUI> {
            val list = mutableListOf<EventListItemUI>()
            for(eventInfo in eventInfoList)
                list.add(EventItemUI(eventInfo))

            return list
        }
    }
}
