/*
 * Maps a ticket's type to an icon and a label resource for display.
 */
package app.viewmodel

import app.model.Event
import app.tickets.TicketData
import com.belravel.nba.warriors.R
import model.BaseViewModel

data class TicketItemViewModel(
    val data: Event?,
    val ticketData: TicketData?,
    val isTicketImage: Boolean? = false
) : BaseViewModel() {

    override fun start() {
        TODO("Not yet implemented")
    }

    /**
     * Both flags are false when ticketData is null.
     */
    val isGame get() = ticketData?.type == "GAME"

    val isEvent get() = ticketData?.type == "EVENT"

    /**
     * Checks GAME, PARKING and SCW in that order. Any other type gets the shopping icon only when
     * the title is null or empty, and null otherwise. A null ticketData also gives the shopping
     * icon, because its title reads as null.
     */
    fun getIconResId(): Int? {
        if (ticketData?.type == "GAME")
            return R.drawable.ic_ticket_s
        if (ticketData?.type == "PARKING")
            return R.drawable.ic_parking_s
        if (ticketData?.type == "SCW")
            return R.drawable.ic_scw
        if (ticketData?.title.isNullOrEmpty())
            return R.drawable.ic_shopping_s
        return null
    }

    /**
     * EVENT, GAME and SCW use the tickets label; any other type, including null, uses the parking
     * label.
     */
    fun getTitleResId(): Int {
        return when (ticketData?.type) {
            "EVENT", "GAME", "SCW" -> R.string.view_tickets_label
            else -> R.string.view_parking_label
        }
    }
}
