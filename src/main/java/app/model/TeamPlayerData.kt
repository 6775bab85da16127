/*
 * Pairs a roster player with team, name, value and URL strings; value defaults to "0".
 */
package app.model

data class TeamPlayerData(
    val player: TeamRosterObject.Player2 = TeamRosterObject.Player2(),
    val team: String = "",
    val namePlayer: String = "",
    val valuePlayer: String = "0",
    val urlPlayer: String = "",
)
