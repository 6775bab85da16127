/*
 * Groups standings into west and east lists, alongside a list of team groups.
 */
package app.model2

data class ConferencesEntity(
    val west:List<StandingEntity>,
    val east:List<StandingEntity>,
    val ist: List<TeamGroup>
)
