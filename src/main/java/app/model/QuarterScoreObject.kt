/*
 * Holds a game's four quarter scores and two totals, filling any missing quarters with zero-score
 * placeholders. It also orders the team names and totals so that the home team comes first when
 * isGoldenStateTeam accepts it.
 */
package app.model

import app.util.isGoldenStateTeam

data class QuarterScoreObject(
    val scoreList: List<QuarterItem>,
    val home: String,
    val away: String,
    val totalHome: String,
    val totalAway: String
) {
    /**
     * A missing quarter becomes a placeholder with that quarter's number and scores "0". A
     * two-item list, for example, keeps quarters 1 and 2 and fills 3 and 4, and items past the
     * fourth are ignored.
     */
    val quarter1 = if (scoreList.isNotEmpty()) scoreList.first() else QuarterItem("1", "0", "0")
    val quarter2 = if (scoreList.size< 2) QuarterItem("2", "0", "0") else scoreList[1]
    val quarter3 = if (scoreList.size< 3) QuarterItem("3", "0", "0") else scoreList[2]
    val quarter4 = if (scoreList.size< 4) QuarterItem("4", "0", "0") else scoreList[3]

    /**
     * Only home is tested, so if it fails, away comes first whether it matches or not. totalPair
     * repeats the same test so the totals stay aligned with the teams.
     */
    val teamPair = if (home.isGoldenStateTeam()) Pair(home, away) else Pair(away, home)
    val totalPair = if (home.isGoldenStateTeam()) Pair(totalHome, totalAway) else Pair(totalAway, totalHome)

    data class QuarterItem(val quarterNumber: String, val leftScore: String, val rightScore: String)
}
