/*
 * Per-game home actions, each keyed by game id; onWatchGame accepts a nullable event id, while
 * ticket purchase also needs a home-game flag and provider event id.
 */
package app.ui.inject

interface HomeActionListener {
    fun onGameDetails(gameId: String)
    fun onGameSelected(gameId: String)
    fun onBuyTickets(gameId: String, isHomeGame: Boolean, ticketProviderEventId: String)
    fun onWatchGame(gameId: String, eventId: String?)
    fun onGameShare(gameId: String)
    fun onGameReminder(gameId: String)
}
