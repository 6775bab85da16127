package app.ui.inject

/**
 * The tickets screen's actions: the layout's buttons (FragmentTicketsBinding) and the pager's
 * ticket pages (TicketsPagerAdapter) call them; TicketsFragment implements them.
 */
interface TicketClickListener {
    fun onUtilityTrayEvent(eventId: String, gameId: String?, ticketProviderId: String?)
    fun onSiteLink(url: String?, site: String)
    fun onSeatMap()
    fun onManageTickets()
    fun openClearApp()
    fun onSeatUpgrade()
    fun onRefresh()
    fun onReportProblem()
    fun onSettingsChanged()
    fun onChatRequested()
    fun onManageOrAdd()
    fun onSuitExchange()
    fun onCloseRequested()
}
