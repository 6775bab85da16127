/*
 * One team's standings row, where won, lost and games behind are strings.
 */
package app.model

data class ConferenceStandingsRowObject(
    val team: String, val teamLogo: String,
    val teamName: String, val won: String,
    val lost: String,val gamesBehind: String
)
