package com.dranotix.tickets.transfer

import androidx.recyclerview.widget.RecyclerView

/** A row of the events list: its view type and how it fills its view holder. */
interface EventListItemUI {
    val viewType: Int

    fun bind(viewHolder: RecyclerView.ViewHolder, item: EventListItemUI)
}
