/*
 * Holds one game's teams and scores as strings, plus a mutable flag.
 */
package app.model

import app.util.formatZoned
import app.util.parseZonedDateTime

class GameScore(val gameID: String,
                val homeTeam: String,
                val homeTeamScore: String,
                val awayTeam: String,
                val awayTeamScore: String,
                val gameDate: String) {

    var flagged: Boolean = false
    /**
     * Computed again on every read by parsing gameDate as a zoned date-time and showing weekday,
     * month, day and 12-hour time.
     */
    val formattedDate: String
        get() = parseZonedDateTime(gameDate).formatZoned("EEEE, MMMM dd | hh:mm a")
}
