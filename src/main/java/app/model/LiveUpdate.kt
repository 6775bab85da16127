/*
 * Carries one snapshot of a game's live state: clock, quarter, scores, fouls, full timeouts,
 * recent plays and an optional box score. The raw state string stays private and is read through
 * gameStatus and the isLive, isPre and isPost flags, each of which matches it case-insensitively.
 * equals, hashCode and toString cover every constructor value, so two snapshots are equal only
 * when all of them match, which lets a caller tell whether anything changed.
 */
package app.model

import com.daltafen.domain.model.GameStatus
import java.util.Locale

class LiveUpdate(
    val gameId: String,
    private val state: String,
    val gameClock: String,
    val quarter: Int,
    val formattedQuarter: String,
    val awayScore: Int,
    val homeScore: Int,
    val awayFouls: Int,
    val homeFouls: Int,
    val awayFullTimeOuts: Int,
    val homeFullTimeOuts: Int,
    val latestPlays: List<Play>,
    private val latestPlayEventNumber: Int,
    val boxScore: BoxScore?
) {

    /**
     * Any state other than pre, live or post, such as an empty string, maps to POST, yet isPost
     * stays false for it because that getter matches only the literal post.
     */
    val gameStatus: GameStatus
        get() = when (state.lowercase(Locale.US)) {
            "pre" -> GameStatus.PRE
            "live" -> GameStatus.LIVE
            "post" -> GameStatus.POST
            else -> GameStatus.POST
        }

    val isLive: Boolean
        get() = when (state.lowercase(Locale.US)) {
            "live" -> true
            else -> false
        }

    val isPre: Boolean
        get() = when (state.lowercase(Locale.US)) {
            "pre" -> true
            else -> false
        }

    val isPost: Boolean
        get() = when (state.lowercase(Locale.US)) {
            "post" -> true
            else -> false
        }

    /**
     * Compares the raw state string, so updates whose state differs only in case are unequal even
     * though their gameStatus agrees; latestPlays is compared element by element, in order,
     * through Play.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveUpdate) return false

        if (gameId != other.gameId) return false
        if (state != other.state) return false
        if (gameClock != other.gameClock) return false
        if (quarter != other.quarter) return false
        if (formattedQuarter != other.formattedQuarter) return false
        if (awayScore != other.awayScore) return false
        if (homeScore != other.homeScore) return false
        if (awayFouls != other.awayFouls) return false
        if (homeFouls != other.homeFouls) return false
        if (awayFullTimeOuts != other.awayFullTimeOuts) return false
        if (homeFullTimeOuts != other.homeFullTimeOuts) return false
        if (latestPlays != other.latestPlays) return false
        if (latestPlayEventNumber != other.latestPlayEventNumber) return false
        if (boxScore != other.boxScore) return false

        return true
    }

    /**
     * Folds in each value in the same order as equals, multiplying the running result by 31 before
     * adding the next hash; a null boxScore adds 0, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = gameId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + gameClock.hashCode()
        result = 31 * result + quarter.hashCode()
        result = 31 * result + formattedQuarter.hashCode()
        result = 31 * result + awayScore.hashCode()
        result = 31 * result + homeScore.hashCode()
        result = 31 * result + awayFouls.hashCode()
        result = 31 * result + homeFouls.hashCode()
        result = 31 * result + awayFullTimeOuts.hashCode()
        result = 31 * result + homeFullTimeOuts.hashCode()
        result = 31 * result + latestPlays.hashCode()
        result = 31 * result + latestPlayEventNumber.hashCode()
        result = 31 * result + (boxScore?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed label is LiveUpdateObject rather than the class name, and the private state and
     * event number are included.
     */
    override fun toString(): String {
        return "LiveUpdateObject(gameId=$gameId, state=$state, gameClock=$gameClock, quarter=$quarter, " +
                "formattedQuarter=$formattedQuarter, awayScore=$awayScore, homeScore=$homeScore, " +
                "awayFouls=$awayFouls, homeFouls=$homeFouls, awayFullTimeOuts=$awayFullTimeOuts, " +
                "homeFullTimeOuts=$homeFullTimeOuts, latestPlays=$latestPlays, " +
                "latestPlayEventNumber=$latestPlayEventNumber, boxScore=$boxScore)"
    }

    /**
     * One entry of latestPlays; its value equality is what lets two LiveUpdate play lists compare
     * equal.
     */
    class Play(
        val description: String,
        val gameClock: String,
        val teamId: Int
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Play) return false

            if (description != other.description) return false
            if (gameClock != other.gameClock) return false
            if (teamId != other.teamId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = description.hashCode()
            result = 31 * result + gameClock.hashCode()
            result = 31 * result + teamId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Play(description=$description, gameClock=$gameClock, teamId=$teamId)"
        }
    }
}
