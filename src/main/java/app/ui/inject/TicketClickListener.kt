package app.ui.inject

interface TicketClickListener {
    fun onTicketClick(eventId: String, gameId: String, ticketProviderId: String)
    fun onSiteClick(url: String, site: String)
    fun onEventClick()
    fun onBuyClick()
    fun onRefundClick()
    fun onGameClick()
    fun onResellClick()
    fun onHelpClick()
    fun onTransferClick()
    fun onOpenMap()
    fun onDetailsClick()
    fun onShareClick()
    fun onCancelClick()
    fun onAccessTicketsClick()
    fun onEventTicketClick(eventId: String, date: String, site: String)
    fun onProviderTicketClick(logoUrl: String?, ticketProviderId: String)
}
