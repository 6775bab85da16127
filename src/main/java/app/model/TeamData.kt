/*
 * Holds team display data, and every field has a default value.
 */
package app.model

/**
 * Only the first five fields can be reassigned.
 */
data class TeamData(
    var fullName: String="", var logo: String="",
    var name: String="", var seasonRecord: String="",
    var score: String="0",val fullTimeOuts: String="7",
    val melmeTixTeamLogo:String ="",
    val primaryColor:String = ""
)
