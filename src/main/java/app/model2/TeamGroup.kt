/*
 * Pairs a group name with its list of StandingEntity teams, compared by reference.
 */
package app.model2

class TeamGroup(
    val group: String,
    val teams: List<StandingEntity>
)
