package theme

import com.dranotix.tickets.ticketssdk.TicketsColors

/** Holds the colors that the tickets client was last built with. */
object AdTracker {
    var ticketsColors: TicketsColors = TicketsColors()
        private set

    fun setColors(colors: TicketsColors) {
        ticketsColors = colors
    }
}
