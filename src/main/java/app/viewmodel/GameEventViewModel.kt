/*
 * Adapts an Event for list display by branching on its runtime subtype. Game objects supply team,
 * versus and hero-image data, and plain event objects supply a title and a tray image. Any other
 * Event falls back to empty strings or null. Only the time getter reads the shared eventDate, so
 * it works for every subtype.
 */
package app.viewmodel

import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.util.formatZoned
import app.util.parseZonedDateTime
import java.util.Locale
import model.ListItem

class GameEventViewModel(private val data: Event) : ListItem() {

    fun getTitle(): String =
        (data as? ChaseEventGameObject)?.gameId ?: ""

    fun getSubtitle(): String =
        (data as? ChaseEventGameObject)?.versus ?: ""


    fun getLogoUrl(): String? =
        when (data) {
            is ChaseEventObject -> data.utilityTrayImage
            is ChaseEventGameObject -> data.heroImage
            else -> null
        }


    fun getDescription(): String =
        when (data) {
            is ChaseEventObject -> data.locationName
            is ChaseEventGameObject -> data.locationName
            else -> ""
        }

    /**
     * Returns the ticket provider id only when the event requires a ticket, and null otherwise.
     */
    fun getVideoUrl(): String? =
        when (data) {
            is ChaseEventObject ->
                if (data.ticketRequired) data.ticketProviderId else null

            is ChaseEventGameObject ->
                if (data.isTicketRequired) data.ticketProviderId else null

            else -> null
    }

    fun getFormattedTime(): String {
        val parsedDate = parseZonedDateTime(data.eventDate)
        return parsedDate.formatZoned("hh:mma")
    }


    fun getTeamLabel(): String =
        when (data) {
            is ChaseEventObject -> data.title

            is ChaseEventGameObject -> {
                val left = data.leftTeam.displayName
                val versus = data.versus
                val right = data.rightTeam.displayName
                "$left $versus $right"
            }

            else -> ""
        }
    val eventType: String
        get() = when(data) {
            is ChaseEventGameObject -> "GAME"
            is ChaseEventObject -> when (data.detail.lowercase(Locale.US)) {
                "scw" -> "SCW"
                else -> "EVENT"
            }
            else -> "EVENT"
        }

    /**
     * This is a hard cast: reading this property, or teamNames, on a non-game event throws
     * ClassCastException.
     */
    val game: ChaseEventGameObject
        get() = data as ChaseEventGameObject

    val teamNames: Pair<String, String>
        get() = game.leftTeam.shortName to game.rightTeam.shortName

    override fun isSameItem(viewModel: ListItem): Boolean {
        return viewModel is GameEventViewModel && data == viewModel.data
    }

    /**
     * Every instance returns the same value, so this id alone cannot tell two events apart.
     */
    override val itemId: Long get() = -1
}
