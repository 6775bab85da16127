/*
 * Pairs a group label with the standings of the teams in it.
 */
package app.model

class TeamGroup(
    val group: String,
    val teams: List<TeamStanding>
)
