/*
 * Holds one invite row's data with a mutable acceptance state. It binds by casting the holder to
 * InvitesViewHolder and the item to InviteItem, so it must only be bound to that holder type.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.dranotix.tickets.transfer.EventListItemUI

data class InviteItem(
    val senderName: String,
    val inviteId: String,
    val eventId: String,
    var acceptingState: State = State.NORMAL
) : EventListItemUI {

    override fun bind(
        viewHolder: RecyclerView.ViewHolder,
        item: com.dranotix.tickets.transfer.EventListItemUI
    ) {
        (viewHolder as InvitesViewHolder).bindItems(item as InviteItem)
    }

    override val viewType: Int
        get() = 0

    enum class State {
        NORMAL,
        ACCEPTING,
        ACCEPTED
    }
}
