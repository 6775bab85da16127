/*
 * Describes one team's standing row with record strings and numeric counts, and derives winPct
 * text once, when the object is built. The no-argument constructor fills every field with empty,
 * false or zero values.
 */
package app.model

open class TeamStanding(
    val awayRecord: String,
    private val clinchedPlayoff: Boolean,
    private val clinchedConf: Boolean,
    private val clinchedDivision: Boolean,
    val confRecord: String,
    val divisionRecords: String,
    private val eliminated: Boolean,
    val gamesBack: Number,
    private val gamesBackDivision: Number,
    private val gamesBackLeague: Number,
    val homeRecord: String,
    val losses: Number,
    val last10games: String,
    private val seed: Number,
    val streak: String,
    private val teamAbbr: String,
    private val teamCity: String,
    private val teamId: Number,
    val teamName: String,
    val wins: Number,
    val logoIos: String,
    private val logoAndroid: String,
    private val wildCardGb: Number,
    private val wildCardRank: Int,
    private val rank: Int,
    private val group: String
    ){
    var position: Int = 0
    var winPct = ""
    init {
        // Divides wins by wins plus losses and formats to three decimals in the default locale, so
        // 30 wins and 10 losses gives 0.750. With no games it stays "-" and never divides by zero.
        winPct = if (wins.toDouble() + losses.toDouble() > 0) { String.format("%.3f", wins.toDouble() / (wins.toDouble()+ losses.toDouble())) } else "-"
    }
    /**
     * Wins and losses are both 0 here, so winPct becomes "-".
     */
    constructor():this(
        "",
        false,
        false,
        false,
        "",
        "",
        false,
        0,
        0,
        0,
        "",
        0,
        "",
        0,
        "",
        "",
        "",
        0,
        "",
        0,
        "",
        "",
        0,
        0,
        0,
        "")

}
