/*
 * Models a calendar feed as event records keyed by string in a LinkedHashMap, so iterating the map
 * returns events in the order they were inserted. Each event carries display text, ticket flags
 * and image URLs, plus optional game data. Only the bookmark, reminder and attendance flags are
 * var, so they can be changed in place on a loaded event while every other field stays fixed.
 */
package app.model2

import androidx.annotation.Keep

@Keep
data class CalendarEventEntity(
    val eventItems: LinkedHashMap<String, CalendarEvent>
) {

    /**
     * This is a plain class rather than a data class, so equals and hashCode compare identity, not
     * field values.
     */
    class CalendarEvent(
        val type: String,
        val state: String,
        val eventId: String,
        val categoryId: String,
        val date: String,
        val duration: Number,
        val title: String,
        val subTitle: String,
        val description: String,
        val ticketRequired: Boolean,
        val ticketAvailable: Boolean,
        val ticketSoldOut: Boolean,
        val ticketUrl: String,
        val ticketProviderId: String,
        val ticketImage: String,
        var isBookmarked: Boolean,
        var isReminded: Boolean,
        var isAttending: Boolean,
        val sponsorshipLogoImg: String,
        val heroImgUrl: String,
        val thumbnailImage: String,
        val homeModuleImage: String,
        val utilityTrayImage: String,
        val artistName: String,
        val game: GameInfo?,
        val tags: List<String>,
        val locationName: String
    ) {

        /**
         * Reached through the nullable game field. It holds team records in details and the
         * running score in results.
         */
        class GameInfo(
            val gameId: String,
            val cardTitle: String,
            val streamingOptionsEntity: StreamingOptionsEntity?,
            val details: GameDetails,
            val articleId: String,
            val results: GameStatus2
        ) {
            class GameStatus2(
                val gameClock: String,
                val quarter: Int,
                val totalQuarters: Int,
                val timeFromGameStart: String,
                val home: LineScore,
                val visitor: LineScore
            ) {
                /**
                 * The score here is an Int total, with one entry per quarter, while TeamStats
                 * stores score as a String.
                 */
                class LineScore(
                    val score: Int,
                    val quarters: List<Int>
                )
            }

            class GameDetails(
                val visitor: TeamStats,
                val home: TeamStats
            ) {
                class TeamStats(
                    val wins: Int,
                    val losses: Int,
                    val abbr: String,
                    val logo: String,
                    val score: String,
                    val name: String
                )
            }
        }
    }
}
