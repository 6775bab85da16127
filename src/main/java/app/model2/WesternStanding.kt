package app.model2

/**
 * The home feed's conference standings module: its feed filter and one row a team, in the order
 * the server sends them.
 */
data class WesternStanding(
    val homeFeedFilter: String,
    val standings: List<StandingRow>
) : EmptyPlaceholder() {
    data class StandingRow(
        val teamId: Number,
        val seed: Number,
        val clinchedPlayoff: Boolean,
        val clinchedDivision: Boolean,
        val clinchedConference: Boolean,
        val eliminated: Boolean,
        val streak: String,
        val last10Games: String,
        val teamAbbr: String,
        val teamCity: String,
        val teamName: String,
        val divisionRecord: String,
        val confRecord: String,
        val losses: Number,
        val wins: Number,
        val homeRecord: String,
        val awayRecord: String,
        val gamesBack: Number,
        val gamesBackDivision: Number,
        val gamesBackConference: String,
        val logoAndroid: String,
        val logoIos: String
    )
}
