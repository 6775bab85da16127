/*
 * Bundles west and east conference standings with a list of team groups.
 */
package app.model

class ConferenceData(
    val westConf: List<TeamStanding>,
    val eastConf: List<TeamStanding>,
    val istData: List<TeamGroup>,
)
