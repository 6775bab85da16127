/*
 * Carries one game's header: both teams' names, scores, timeouts, records, logos and colours, the
 * clock and quarter, broadcast names, and TV and radio streaming options. Getter properties
 * recompute on every read, while tvStreamUrl, radioStreamUrl, teamPair and isHomeTeamFlagged are
 * fixed when the object is built. teamPair packs each side into a TeamData, away first and home
 * second, and hands both to orderTeams, which decides the final pair.
 */
package app.model

import app.util.isGoldenStateTeam
import app.util.orderTeams
import app.util.stringOrEmpty
import app.data3.stringOrEmpty
import com.daltafen.domain.model.GameStatus

data class GameHeader(
    // Home team
    val homeTeamName: String,
    val homeTeamAbr: String,
    val homeScore: String,
    val homeFullTimeOuts: Int,
    val homeTeamWins: Int,
    val homeTeamLosses: Int,
    val homeTeamLogo: String,
    val homeMelmeTixTeamLogo: String,
    val homePrimaryColor: String,
    // Away team
    val awayTeamName: String,
    val awayTeamAbr: String,
    val awayScore: String,
    val awayFullTimeOuts: Int,
    val awayTeamWins: Int,
    val awayTeamLosses: Int,
    val awayTeamLogo: String,
    val awayMelmeTixTeamLogo: String,
    val awayPrimaryColor: String,
    // Game state
    val date: String,
    val lastAction: String,
    val displayTextGameClock: String,
    val clock: String,
    val quarter: String,
    val numQuarter: Int,
    // Broadcasting
    val broadcastTv: String,
    val broadcastRadio: String,
    val gameState: GameStatus,
    val streamingTV: List<StreamingOption>,
    val streamingRadio: List<StreamingOption>
) {
    /**
     * One streaming choice; its toString prints every field under the label Option.
     */
    data class StreamingOption(
        val type: String,
        val title: String,
        val url: String,
        val icon: String,
        val description: String,
        val androidPlayStoreUrl: String,
        val area: String
    ) {
        override fun toString(): String {
            return "Option(type=$type, title=$title, url=$url, icon=$icon, description=$description, " +
                    "androidPlayStoreUrl=$androidPlayStoreUrl, area=$area)"
        }
    }

    // Win-loss records as "wins-losses"
    val awayRecord: String get() = "$awayTeamWins-$awayTeamLosses"
    /**
     * With 30 wins and 12 losses the record reads "30-12".
     */
    val homeRecord: String get() = "$homeTeamWins-$homeTeamLosses"

    // Computed fields
    val tvStreamUrl: String = streamingTV.firstOrNull()?.title.stringOrEmpty()
    /**
     * Both stream values take the title of the first option, not its url; an empty list gives a
     * null title that is passed to stringOrEmpty.
     */
    val radioStreamUrl: String = streamingRadio.firstOrNull()?.title.stringOrEmpty()

    /**
     * Timeouts become text here, and each TeamData receives name, logo, abbreviation, record,
     * score, timeouts, team logo and colour in that order. The record getters are called at
     * construction time.
     */
    val teamPair: Pair<TeamData, TeamData> = orderTeams(
        TeamData(awayTeamName, awayTeamLogo, awayTeamAbr, awayRecord, awayScore, awayFullTimeOuts.toString(), awayMelmeTixTeamLogo, awayPrimaryColor),
        TeamData(homeTeamName, homeTeamLogo, homeTeamAbr, homeRecord, homeScore, homeFullTimeOuts.toString(), homeMelmeTixTeamLogo, homePrimaryColor),
    )

    /**
     * Stored once, while isHomeTeamAbrValid runs the same check on every read; since homeTeamAbr
     * is a val, both give the same answer.
     */
    val isHomeTeamFlagged: Boolean = homeTeamAbr.isGoldenStateTeam()

    /**
     * Each of these three compares the one gameState value, so at most one of them is true.
     */
    val isLive: Boolean get() = gameState == GameStatus.LIVE
    val isPost: Boolean get() = gameState == GameStatus.POST
    val isPre: Boolean get() = gameState == GameStatus.PRE
    val isHomeTeamAbrValid: Boolean get() = homeTeamAbr.isGoldenStateTeam()
    /**
     * True only when the second quarter is shown with the clock text exactly "00:00.0"; any other
     * clock format, such as "0:00", does not match.
     */
    val isEndOfHalf: Boolean get() = numQuarter == 2 && clock == "00:00.0"

    /**
     * Lists only the constructor values; derived fields such as teamPair and the records are left
     * out.
     */
    override fun toString(): String {
        return "GameHeaderObject(homeTeamName=$homeTeamName, homeTeamAbr=$homeTeamAbr, homeScore=$homeScore, " +
                "homeFullTimeOuts=$homeFullTimeOuts, homeTeamWins=$homeTeamWins, homeTeamLosses=$homeTeamLosses, " +
                "homeTeamLogo=$homeTeamLogo, homeMelmeTixTeamLogo=$homeMelmeTixTeamLogo, " +
                "homePrimaryColor=$homePrimaryColor, awayTeamName=$awayTeamName, awayTeamAbr=$awayTeamAbr, " +
                "awayScore=$awayScore, awayFullTimeOuts=$awayFullTimeOuts, awayTeamWins=$awayTeamWins, " +
                "awayTeamLosses=$awayTeamLosses, awayTeamLogo=$awayTeamLogo, " +
                "awayMelmeTixTeamLogo=$awayMelmeTixTeamLogo, awayPrimaryColor=$awayPrimaryColor, date=$date, " +
                "lastAction=$lastAction, displayTextGameClock=$displayTextGameClock, clock=$clock, " +
                "quarter=$quarter, numQuarter=$numQuarter, broadcastTv=$broadcastTv, " +
                "broadcastRadio=$broadcastRadio, gameState=$gameState, streamingTV=$streamingTV, " +
                "streamingRadio=$streamingRadio)"
    }
}
