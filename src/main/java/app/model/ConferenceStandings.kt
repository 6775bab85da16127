/*
 * Groups standings rows with a play-off flag and a filter string.
 */
package app.model

data class ConferenceStandings(
    val isPlayOff: Boolean,val filter:String,
    val list:List<ConferenceStandingsRowObject>
)
