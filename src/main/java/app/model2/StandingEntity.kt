/*
 * Holds one team's standings row: records as strings, clinch and elimination flags, and numeric
 * counts.
 */
package app.model2

data class StandingEntity(
        val awayRecord: String,
        val clinchedPlayoff: Boolean,
        val clinchedConf: Boolean,
        val clinchedDivision: Boolean,
        val confRecord: String,
        val divisionRecords: String,
        val eliminated: Boolean,
        val gamesBack: Number,
        val gamesBackDivision: Number,
        val gamesBackLeague: Number,
        val homeRecord: String,
        val losses: Number,
        val last10games: String,
        val seed: Number,
        val streak: String,
        val teamAbbr: String,
        val teamCity: String,
        val teamId: Number,
        val teamName: String,
        val wins: Number,
        val logoIos: String,
        val logoAndroid:String,
        val wildCardGb: Number,
        val wildCardRank: Int,
        val rank: Int,
        val group: String
)
