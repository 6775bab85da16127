/*
 * Converts a GameDetail entity into a GameDetailsObject that holds every section of a game page.
 * The only public method, mapGameDetails, builds each optional section only when its source part
 * is non-null. It formats the header, quarter scores, leaders, team comparison, flow chart and
 * shot chart in private helpers. It hands play-by-play, box score, videos, articles, carousel
 * content and leader players to the injected mappers. Game status drives the formatting: PRE
 * switches stats to the valX figures and leader labels to per-game abbreviations, and LIVE turns
 * on the clock text and the last action. The class keeps no state of its own beyond the injected
 * mappers.
 */
package com.daltafen.data.mapper

import app.data3.toOrdinal
import app.util.formatNumber
import app.util.intOrZero
import app.data3.intOrZero
import app.util.isGoldenStateTeam
import app.util.stringOrEmpty
import app.data3.stringOrEmpty
import app.mapper2.ArticleListMapper
import app.mapper2.PlayByPlayMapper
import app.mapper2.TeamStatsMapper
import app.mapper2.TimeMapper
import app.model2.ArticleModuleEntity
import app.model2.CarouselContentModuleEntity
import app.model2.EmptyPlaceholder
import app.model2.GameDetail
import app.model2.StreamingOptionsEntity
import app.model2.VideoEntity
import app.model.BasketballGameStats
import app.model.BasketballGameStats.QuarterStats
import app.model.BasketballGameStats.ShotDetails
import app.model.GameDetailsObject
import app.model.GameFlow
import app.model.GameFlow.GameFlowPlay
import app.model.GameHeader
import app.model.GameLeadersObject
import app.model.GameStatistics
import app.model.GameStatistics.TeamStat
import app.model.QuarterScoreObject
import app.model.QuarterScoreObject.QuarterItem
import com.daltafen.domain.model.GameStatus
import com.daltafen.domain.model.HighlightsObject
import javax.inject.Inject

class GameDetailsMapper @Inject constructor(
    private val playByPlayMapper: PlayByPlayMapper,
    private val boxScoreMapper: TeamStatsMapper,
    private val videoMapper: TimeMapper,
    private val moduleMapper: ContentItemMapper,
    private val teamRosterMapper: ArticleListMapper,
) {

    /**
     * The size of the list decides the shape. One item is read as whichever of video, article or
     * carousel it is. Two items are read as a featured video or article followed by a carousel.
     * Any other size, including an empty list, gives an object with both featured fields null and
     * empty content. Example: [VideoEntity, CarouselContentModuleEntity] gives featuredVideo from
     * videoMapper, featuredArticle null, and content from the carousel's items.
     */
    private fun mapHighlights(content: List<EmptyPlaceholder>): HighlightsObject{
        return when (content.size) {
            // Each field is filled only when the single item is of that field's type; otherwise
            // the field falls back to null or an empty list. An item of none of the three types
            // yields an all-empty object.
            1 -> {
                HighlightsObject(
                    featuredVideo = if (content.first() is VideoEntity) videoMapper.toDomain(
                        content.first() as VideoEntity
                    ) else null,
                    featuredArticle = if (content.first() is ArticleModuleEntity) moduleMapper.mapSchedule(
                        content.first() as ArticleModuleEntity
                    ) else null,
                    content = if (content.first() is CarouselContentModuleEntity) moduleMapper.mapContent(
                        (content.first() as CarouselContentModuleEntity).content
                    ) else emptyList()
                )
            }
            // The second item is cast without a check, so a two-item list whose second entry is
            // not a CarouselContentModuleEntity throws ClassCastException.
            2 -> {
                // Holding the first item in a local val lets the `is` checks below smart-cast it
                // without the explicit casts used in the one-item branch.
                val model  = content.firstOrNull()
                val carousel = content[1] as CarouselContentModuleEntity
                HighlightsObject(
                    featuredVideo = if (model is VideoEntity) videoMapper.toDomain(model) else null,
                    featuredArticle = if (model is ArticleModuleEntity) moduleMapper.mapSchedule(model) else null,
                    content = moduleMapper.mapContent(carousel.content)
                )
            }
            else -> HighlightsObject(featuredVideo = null, featuredArticle = null, content = emptyList())
        }
    }

    /**
     * Emits one QuarterItem for each entry of hls, paired with the vls entry at the same index.
     * vls must be at least as long as hls, or indexing throws IndexOutOfBoundsException. An empty
     * hls gives an empty list.
     */
    private fun mapQuarterScores(
        quarterByQuarterScore: GameDetail.QuarterByQuarterScore, teamAbr: String,
    ): List<QuarterItem> {
        val quarters: MutableList<QuarterItem> = mutableListOf()
        // counter is the 1-based period number. counter - 1 is the index of the current entry in
        // both arrays.
        var counter = 0
        quarterByQuarterScore.hls.forEach {
            counter++
            val scores = if (teamAbr.isGoldenStateTeam()) {
                Pair(quarterByQuarterScore.hls[counter - 1], quarterByQuarterScore.vls[counter - 1])
            } else {
                Pair(quarterByQuarterScore.vls[counter - 1], quarterByQuarterScore.hls[counter - 1])
            }
            // Periods 1 to 4 are labelled "1" to "4". Beyond that, a list of exactly five entries
            // labels its fifth as plain "OT". Longer lists number the extra periods. Example: 7
            // entries give "1","2","3","4","OT1","OT2","OT3".
            quarters.add(
                QuarterItem(
                    quarterNumber = if (counter <= 4) counter.toString() else if (quarterByQuarterScore.hls.size == 5) "OT" else "OT" + (counter - 4).toString(),
                    leftScore = scores.first,
                    rightScore = scores.second
                )
            )
        }
        return quarters
    }

    /**
     * Copies every field of a streaming option one-to-one; mapGameDetails decides beforehand which
     * options go to TV and which to radio.
     */
    private fun mapContentItem(model: StreamingOptionsEntity.Option): GameHeader.StreamingOption = GameHeader.StreamingOption(
        type = model.type, title = model.title, url = model.url, icon = model.icon, description = model.description, androidPlayStoreUrl = model.androidPlayStoreUrl, area = model.area,
    )

    /**
     * Builds fourteen TeamStat rows, each from a pair of display strings and a call to
     * compareStat. When isUpcoming is true, mapGameDetails passes it for PRE games, and every
     * figure comes from valX printed with one decimal. Otherwise the figures come from made,
     * attempted and percentage. "%.1f" formats with the default locale, so the decimal separator
     * follows the device setting.
     */
    private fun mapTeamCompareStats(
        compareTeamStats: GameDetail.CompareTeamStats, isUpcoming: Boolean,
    ): GameStatistics {
        val homeTeamStats = compareTeamStats.homeTeamStats
        val awayTeamStats = compareTeamStats.awayTeamStats

        // Shooting rows share one format. Upcoming: valX 47.26 gives "47.3%". Played: made 40,
        // attempted 85, percentage 47.1 gives "40/85 ( 47.1% )", with the spaces inside the
        // parentheses kept as written.
        val fgm = Pair(
            if (isUpcoming) "%.1f%%".format(homeTeamStats.fieldGoals.valX)
            else "${homeTeamStats.fieldGoals.made}/${homeTeamStats.fieldGoals.attempted} ( ${homeTeamStats.fieldGoals.percentage}% )",
            if (isUpcoming) "%.1f%%".format(awayTeamStats.fieldGoals.valX)
            else "${awayTeamStats.fieldGoals.made}/${awayTeamStats.fieldGoals.attempted} ( ${awayTeamStats.fieldGoals.percentage}% )",
        )
        // For shooting rows, homeStat and awayStat carry the percentage when played, while
        // compareStat's ratios use the made counts from the selector. The bar share and the shown
        // number therefore come from different fields.
        val fgPercentage: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            fgm.first,
            fgm.second,
            "fgm",
            if (isUpcoming) homeTeamStats.fieldGoals.valX else homeTeamStats.fieldGoals.percentage,
            if (isUpcoming) awayTeamStats.fieldGoals.valX else awayTeamStats.fieldGoals.percentage,
        ) { it.fieldGoals }

        // Played rebounds show the total trimmed by formatDecimal, followed by the offensive
        // rebound count. Example: made 45 and offensive 10 give "45 (10 OREB)".
        val reb: Pair<String, String> = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.rebounds.valX)
            else "${formatDecimal(homeTeamStats.rebounds.made)} (${homeTeamStats.offensiveRebounds.made} OREB)",
            if (isUpcoming) "%.1f".format(awayTeamStats.rebounds.valX)
            else "${formatDecimal(awayTeamStats.rebounds.made)} (${awayTeamStats.offensiveRebounds.made} OREB)",
        )
        // The "reb" ratio uses total rebounds only; offensive rebounds appear only in the text.
        val rebounds: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            reb.first,
            reb.second,
            "reb",
            if (isUpcoming) homeTeamStats.rebounds.valX else homeTeamStats.rebounds.made,
            if (isUpcoming) awayTeamStats.rebounds.valX else awayTeamStats.rebounds.made,
        ) { it.rebounds }
        // Count rows such as turnovers print made as is when played. Upcoming prints valX with one
        // decimal, e.g. 13.55 gives "13.6" under the formatter's half-up rounding.
        val tov: Pair<String, String> = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.turnOvers.valX) else "${homeTeamStats.turnOvers.made}",
            if (isUpcoming) "%.1f".format(awayTeamStats.turnOvers.valX) else "${awayTeamStats.turnOvers.made}",
        )

        val turnOvers: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            tov.first,
            tov.second,
            "tov",
            if (isUpcoming) homeTeamStats.turnOvers.valX else homeTeamStats.turnOvers.made,
            if (isUpcoming) awayTeamStats.turnOvers.valX else awayTeamStats.turnOvers.made,
        ) { it.turnOvers }

        // Fouls follow the same count format as turnovers.
        val pf: Pair<String, String> = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.fouls.valX) else "${homeTeamStats.fouls.made}",
            if (isUpcoming) "%.1f".format(awayTeamStats.fouls.valX) else "${awayTeamStats.fouls.made}",
        )

        // Each stat keyword passed here ("pf", "tov", and so on) is stored as the row's statType
        // and set in this method only.
        val fouls: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            pf.first,
            pf.second,
            "pf",
            if (isUpcoming) homeTeamStats.fouls.valX else homeTeamStats.fouls.made,
            if (isUpcoming) awayTeamStats.fouls.valX else awayTeamStats.fouls.made,
        ) { it.fouls }

        // Three-pointers use the same made/attempted (percentage) text as field goals, read from
        // fieldGoalsThree.
        val tpm = Pair(
            if (isUpcoming) "%.1f%%".format(homeTeamStats.fieldGoalsThree.valX)
            else "${homeTeamStats.fieldGoalsThree.made}/${homeTeamStats.fieldGoalsThree.attempted} ( ${homeTeamStats.fieldGoalsThree.percentage}% )",
            if (isUpcoming) "%.1f%%".format(awayTeamStats.fieldGoalsThree.valX)
            else "${awayTeamStats.fieldGoalsThree.made}/${awayTeamStats.fieldGoalsThree.attempted} ( ${awayTeamStats.fieldGoalsThree.percentage}% )",
        )
        val threePointsMade: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            tpm.first,
            tpm.second,
            "tpm",
            if (isUpcoming) homeTeamStats.fieldGoalsThree.valX else homeTeamStats.fieldGoalsThree.percentage,
            if (isUpcoming) awayTeamStats.fieldGoalsThree.valX else awayTeamStats.fieldGoalsThree.percentage,
        ) { it.fieldGoalsThree }

        // Free throws repeat the shooting format from the freeThrows item, and their
        // homeStat/awayStat are likewise percentages when played.
        val ftm = Pair(
            if (isUpcoming) "%.1f%%".format(homeTeamStats.freeThrows.valX)
            else "${homeTeamStats.freeThrows.made}/${homeTeamStats.freeThrows.attempted} ( ${homeTeamStats.freeThrows.percentage}% )",
            if (isUpcoming) "%.1f%%".format(awayTeamStats.freeThrows.valX)
            else "${awayTeamStats.freeThrows.made}/${awayTeamStats.freeThrows.attempted} ( ${awayTeamStats.freeThrows.percentage}% )",
        )
        val freeThrowsMade: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            ftm.first,
            ftm.second,
            "ftm",
            if (isUpcoming) homeTeamStats.freeThrows.valX else homeTeamStats.freeThrows.percentage,
            if (isUpcoming) awayTeamStats.freeThrows.valX else awayTeamStats.freeThrows.percentage,
        ) { it.freeThrows }
        // The item's property is spelled assits here and in GameStatistics, so renaming it must
        // touch both.
        val ast = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.assits.valX) else "${homeTeamStats.assits.made}",
            if (isUpcoming) "%.1f".format(awayTeamStats.assits.valX) else "${awayTeamStats.assits.made}",
        )

        val assists: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            ast.first,
            ast.second,
            "ast",
            if (isUpcoming) homeTeamStats.assits.valX else homeTeamStats.assits.made,
            if (isUpcoming) awayTeamStats.assits.valX else awayTeamStats.assits.made,
        ) { it.assits }

        // Steals and blocks below are plain counts or one-decimal valX values.
        val steals = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.steals.valX) else "${homeTeamStats.steals.made}",
            if (isUpcoming) "%.1f".format(awayTeamStats.steals.valX) else "${awayTeamStats.steals.made}",
        )

        val stl: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            steals.first,
            steals.second,
            "stl",
            if (isUpcoming) homeTeamStats.steals.valX else homeTeamStats.steals.made,
            if (isUpcoming) awayTeamStats.steals.valX else awayTeamStats.steals.made,
        ) { it.steals }

        val blocks = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.block.valX) else "${homeTeamStats.block.made}",
            if (isUpcoming) "%.1f".format(awayTeamStats.block.valX) else "${awayTeamStats.block.made}",
        )

        val blk: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            blocks.first,
            blocks.second,
            "blk",
            if (isUpcoming) homeTeamStats.block.valX else homeTeamStats.block.made,
            if (isUpcoming) awayTeamStats.block.valX else awayTeamStats.block.made,
        ) { it.block }
        // The pip item is passed under the keyword "pip" and stored in the pip field of the
        // result, separate from the "pts" total below.
        val points = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.pip.valX) else "${homeTeamStats.pip.made}",
            if (isUpcoming) "%.1f".format(awayTeamStats.pip.valX) else "${awayTeamStats.pip.made}",
        )

        val pnt: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            points.first,
            points.second,
            "pip",
            if (isUpcoming) homeTeamStats.pip.valX else homeTeamStats.pip.made,
            if (isUpcoming) awayTeamStats.pip.valX else awayTeamStats.pip.made,
        ) { it.pip }
        // Fast-break points are a count row; the selector passed to compareStat must name the same
        // item as the strings, or the ratio and the text describe different stats.
        val fastBreakPoints = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.fastBreakPoints.valX)
            else "${homeTeamStats.fastBreakPoints.made}",
            if (isUpcoming) "%.1f".format(awayTeamStats.fastBreakPoints.valX)
            else "${awayTeamStats.fastBreakPoints.made}",
        )

        val fastBreak: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            fastBreakPoints.first,
            fastBreakPoints.second,
            "fbpts",
            if (isUpcoming) homeTeamStats.fastBreakPoints.valX else homeTeamStats.fastBreakPoints.made,
            if (isUpcoming) awayTeamStats.fastBreakPoints.valX else awayTeamStats.fastBreakPoints.made,
        ) { it.fastBreakPoints }
        // Bench points are a count row with keyword "bpts".
        val bpts = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.benchPoints.valX)
            else "${homeTeamStats.benchPoints.made}",
            if (isUpcoming) "%.1f".format(awayTeamStats.benchPoints.valX)
            else "${awayTeamStats.benchPoints.made}",
        )

        val benchPoints: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            bpts.first,
            bpts.second,
            "bpts",
            if (isUpcoming) homeTeamStats.benchPoints.valX else homeTeamStats.benchPoints.made,
            if (isUpcoming) awayTeamStats.benchPoints.valX else awayTeamStats.benchPoints.made,
        ) { it.benchPoints }

        // Largest lead per side is shown as a count, and its ratio compares the two leads as
        // shares of their sum.
        val leadPoints = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.largestLead.valX)
            else "${homeTeamStats.largestLead.made}",
            if (isUpcoming) "%.1f".format(awayTeamStats.largestLead.valX)
            else "${awayTeamStats.largestLead.made}",
        )

        // The keyword for the largest-lead row is "ble", not a longer form; anything matching on
        // statType must use this exact string.
        val bleadPoints: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            leadPoints.first,
            leadPoints.second,
            "ble",
            if (isUpcoming) homeTeamStats.largestLead.valX else homeTeamStats.largestLead.made,
            if (isUpcoming) awayTeamStats.largestLead.valX else awayTeamStats.largestLead.made,
        ) { it.largestLead }

        // The team score row uses points; when played it prints made as an integer-like value with
        // no trimming.
        val score = Pair(
            if (isUpcoming) "%.1f".format(homeTeamStats.points.valX) else "${homeTeamStats.points.made}",
            if (isUpcoming) "%.1f".format(awayTeamStats.points.valX) else "${awayTeamStats.points.made}",
        )

        val points2: TeamStat = compareStat(
            compareTeamStats,
            isUpcoming,
            score.first,
            score.second,
            "pts",
            if (isUpcoming) homeTeamStats.points.valX else homeTeamStats.points.made,
            if (isUpcoming) awayTeamStats.points.valX else awayTeamStats.points.made,
        ) { it.points }
        // Team abbreviations and names come from the per-team stats, not from topScore, so they
        // can differ from the header's if the sources disagree.
        return GameStatistics(
            homeTeam = homeTeamStats.teamAbr,
            awayTeam = awayTeamStats.teamAbr,
            homeTeamName = homeTeamStats.teamName,
            awayTeamName = awayTeamStats.teamName,
            points = points2,
            fieldGoals = fgPercentage,
            rebounds = rebounds,
            turnOvers = turnOvers,
            fouls = fouls,
            fieldGoalsThree = threePointsMade,
            freeThrows = freeThrowsMade,
            assits = assists,
            steals = stl,
            block = blk,
            pip = pnt,
            fastBreakPoints = fastBreak,
            benchPoints = benchPoints,
            largestLead = bleadPoints,
        )
    }

    /**
     * Prints one decimal and drops a trailing ".0". 45 gives "45.0", split into ["45","0"], and
     * returns "45". 45.5 returns "45.5". Where the default locale uses a comma separator, the
     * split finds no dot and the one-decimal text is returned unchanged, e.g. "45,0".
     */
    private fun formatDecimal(number: Number): String = "%.1f".format(number.toFloat()).split(".").let {
        if (it.size == 2 && it[1] == "0") it[0] else "%.1f".format(number.toFloat())
    }

    /**
     * Each ratio is that side's share of the combined value, in percent. Upcoming uses valX;
     * played uses made. The selector picks which item of TeamStats to compare. Example: home made
     * 45 and away made 55 give 45.0 and 55.0. The strings and homeStat/awayStat are passed
     * through, with the two stats converted to Float.
     */
    private fun compareStat(
        compareTeamStats: GameDetail.CompareTeamStats,
        isUpcoming: Boolean,
        homeValue: String,
        awayValue: String,
        statType: String,
        homeStat: Number,
        awayStat: Number,
        value: (GameDetail.TeamStats) -> GameDetail.BaseTeamStatItem,
    ): TeamStat {
        // When the combined value is nonzero, the two ratios add up to 100. When both sides are
        // zero, the played branch computes 0f/0 and the upcoming branch divides floating zero by
        // zero, so the ratios come out NaN rather than throwing.
        return TeamStat(
            homeTeam = compareTeamStats.homeTeamStats.teamAbr,
            awayTeam = compareTeamStats.awayTeamStats.teamAbr,
            statType = statType,
            homeValue = homeValue,
            awayValue = awayValue,
            homeRatio = if (isUpcoming) (value(compareTeamStats.homeTeamStats).valX / (value(compareTeamStats.homeTeamStats).valX + value(compareTeamStats.awayTeamStats).valX)) * 100 else (value(
                compareTeamStats.homeTeamStats
            ).made * 100f / (value(compareTeamStats.homeTeamStats).made + value(compareTeamStats.awayTeamStats).made)),
            awayRatio = if (isUpcoming) (value(compareTeamStats.awayTeamStats).valX / (value(compareTeamStats.homeTeamStats).valX + value(compareTeamStats.awayTeamStats).valX)) * 100 else (value(
                compareTeamStats.awayTeamStats
            ).made * 100f / (value(compareTeamStats.homeTeamStats).made + value(compareTeamStats.awayTeamStats).made)),
            homeStat = homeStat.toFloat(),
            awayStat = awayStat.toFloat(),
        )
    }

    /**
     * Keeps the source order of the plays, one GameFlowPlay per entry. Scores go through toInt and
     * the x/y coordinates through toFloat. Visitor names and logos land in the away fields.
     */
    private fun mapGameFlowChart(gameFlowChart: GameDetail.GameFlowChart): GameFlow {
        val quartersList: MutableList<GameFlowPlay> = mutableListOf()
        gameFlowChart.quartersList.forEach {
            quartersList.add(
                GameFlowPlay(
                    time = it.time,
                    quarter = it.quarter,
                    homeTeam = it.homeTeamName,
                    homeTeamScore = it.homeTeamScore.toInt(),
                    awayTeam = it.visitorTeamName,
                    awayTeamScore = it.visitorTeamScore.toInt(),
                    valX = it.x.toFloat(),
                    valY = it.y.toFloat(),
                    displayLogo = it.displayLogo,
                    description = it.description,
                    eventType = it.eventType,
                )
            )
        }
        // The logos and team ids are copied from the chart itself, not from topScore.
        return GameFlow(
            homeTeamLogo = gameFlowChart.homeTeamLogo,
            awayTeamLogo = gameFlowChart.visitorTeamLogo,
            gameFlowMap = quartersList,
            teamHomeId = gameFlowChart.teamHomeId,
            teamAwayId = gameFlowChart.teamAwayId,
        )
    }

    /**
     * Always returns six rows in a fixed order: points, assists, rebounds, field-goal percentage,
     * steals, blocks. Each row pairs the home and away leader for one category. Team abbreviations
     * come from topScore. Names use the first character of fn plus ". " and ln, so fn "Alex" with
     * ln "Doe" becomes "A. Doe". An empty fn throws when indexed.
     */
    private fun mapTeamLeaders(
        teamLeaders: GameDetail.GameLeaders,
        topScore: GameDetail.TopScore,
        isPregame: Boolean,
    ): MutableList<GameLeadersObject> = mutableListOf<GameLeadersObject>().apply {
        // Points row: the label is "ppg" before the game and "pts" otherwise.
        add(
            GameLeadersObject(
                homePlayer = teamRosterMapper.mapItem(teamLeaders.homeTeamLeaders.pts.player),
                awayPlayer = teamRosterMapper.mapItem(teamLeaders.awayTeamLeaders.pts.player),
                abr = if (isPregame) "ppg" else "pts",
                teamHome = topScore.home.teamAbr,
                nameHomePlayer = "${teamLeaders.homeTeamLeaders.pts.fn[0]}. ${teamLeaders.homeTeamLeaders.pts.ln}",
                valueHomePlayer = teamLeaders.homeTeamLeaders.pts.valX.let {
                    // Pregame values keep their decimals through toString, e.g. 27.4 gives "27.4".
                    // Game values go through toInt, which truncates toward zero, so 27.9 shows as
                    // "27".
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.toInt().toString()
                    }
                },
                urlHomePlayer = teamLeaders.homeTeamLeaders.pts.url,
                teamAway = topScore.visitor.teamAbr,
                nameAwayPlayer = "${teamLeaders.awayTeamLeaders.pts.fn[0]}. ${teamLeaders.awayTeamLeaders.pts.ln}",
                valueAwayPlayer = teamLeaders.awayTeamLeaders.pts.valX.let {
                    // The away side repeats the home rule, so both columns in a row always use the
                    // same format.
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.toInt().toString()
                    }
                },
                urlAwayPlayer = teamLeaders.awayTeamLeaders.pts.url,
            ),
        )
        // Assists row, labelled "apg" pregame and "ast" otherwise.
        add(
            GameLeadersObject(
                homePlayer = teamRosterMapper.mapItem(teamLeaders.homeTeamLeaders.ast.player),
                awayPlayer = teamRosterMapper.mapItem(teamLeaders.awayTeamLeaders.ast.player),
                abr = if (isPregame) "apg" else "ast",
                teamHome = topScore.home.teamAbr,
                nameHomePlayer = "${teamLeaders.homeTeamLeaders.ast.fn[0]}. ${teamLeaders.homeTeamLeaders.ast.ln}",
                valueHomePlayer = teamLeaders.homeTeamLeaders.ast.valX.let {
                    // Same split as the points row: raw toString before the game, truncated
                    // integer text during or after it.
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.toInt().toString()
                    }
                },
                urlHomePlayer = teamLeaders.homeTeamLeaders.ast.url,
                teamAway = topScore.visitor.teamAbr,
                nameAwayPlayer = "${teamLeaders.awayTeamLeaders.ast.fn[0]}. ${teamLeaders.awayTeamLeaders.ast.ln}",
                valueAwayPlayer = teamLeaders.awayTeamLeaders.ast.valX.let {
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.toInt().toString()
                    }
                },
                urlAwayPlayer = teamLeaders.awayTeamLeaders.ast.url,
            ),
        )
        // Rebounds row, labelled "rpg" pregame and "reb" otherwise.
        add(
            GameLeadersObject(
                homePlayer = teamRosterMapper.mapItem(teamLeaders.homeTeamLeaders.reb.player),
                awayPlayer = teamRosterMapper.mapItem(teamLeaders.awayTeamLeaders.reb.player),
                abr = if (isPregame) "rpg" else "reb",
                teamHome = topScore.home.teamAbr,
                nameHomePlayer = "${teamLeaders.homeTeamLeaders.reb.fn[0]}. ${teamLeaders.homeTeamLeaders.reb.ln}",
                valueHomePlayer = teamLeaders.homeTeamLeaders.reb.valX.let {
                    // The same toString or toInt choice applies to rebound values.
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.toInt().toString()
                    }
                },
                urlHomePlayer = teamLeaders.homeTeamLeaders.reb.url,
                teamAway = topScore.visitor.teamAbr,
                nameAwayPlayer = "${teamLeaders.awayTeamLeaders.reb.fn[0]}. ${teamLeaders.awayTeamLeaders.reb.ln}",
                valueAwayPlayer = teamLeaders.awayTeamLeaders.reb.valX.let {
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.toInt().toString()
                    }
                },
                urlAwayPlayer = teamLeaders.awayTeamLeaders.reb.url,
            ),
        )
        // The field-goal row's label is "%" in every state, unlike the other rows.
        add(
            GameLeadersObject(
                homePlayer = teamRosterMapper.mapItem(teamLeaders.homeTeamLeaders.fgp.player),
                awayPlayer = teamRosterMapper.mapItem(teamLeaders.awayTeamLeaders.fgp.player),
                abr = "%",
                teamHome = topScore.home.teamAbr,
                nameHomePlayer = "${teamLeaders.homeTeamLeaders.fgp.fn[0]}. ${teamLeaders.homeTeamLeaders.fgp.ln}",
                valueHomePlayer = teamLeaders.homeTeamLeaders.fgp.valX.let {
                    // Played percentages go through formatNumber("%.1f") instead of toInt, so they
                    // keep one decimal rather than being truncated; pregame still uses toString.
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.formatNumber("%.1f")
                    }
                },
                urlHomePlayer = teamLeaders.homeTeamLeaders.fgp.url,
                teamAway = topScore.visitor.teamAbr,
                nameAwayPlayer = "${teamLeaders.awayTeamLeaders.fgp.fn[0]}. ${teamLeaders.awayTeamLeaders.fgp.ln}",
                valueAwayPlayer = teamLeaders.awayTeamLeaders.fgp.valX.let {
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.formatNumber("%.1f")
                    }
                },
                urlAwayPlayer = teamLeaders.awayTeamLeaders.fgp.url,
            ),
        )
        // Steals row, labelled "spg" pregame and "stl" otherwise.
        add(
            GameLeadersObject(
                homePlayer = teamRosterMapper.mapItem(teamLeaders.homeTeamLeaders.stl.player),
                awayPlayer = teamRosterMapper.mapItem(teamLeaders.awayTeamLeaders.stl.player),
                abr = if (isPregame) "spg" else "stl",
                teamHome = topScore.home.teamAbr,
                nameHomePlayer = "${teamLeaders.homeTeamLeaders.stl.fn[0]}. ${teamLeaders.homeTeamLeaders.stl.ln}",
                valueHomePlayer = teamLeaders.homeTeamLeaders.stl.valX.let {
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.toInt().toString()
                    }
                },
                urlHomePlayer = teamLeaders.homeTeamLeaders.stl.url,
                teamAway = topScore.visitor.teamAbr,
                nameAwayPlayer = "${teamLeaders.awayTeamLeaders.stl.fn[0]}. ${teamLeaders.awayTeamLeaders.stl.ln}",
                valueAwayPlayer = teamLeaders.awayTeamLeaders.stl.valX.let {
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.toInt().toString()
                    }
                },
                urlAwayPlayer = teamLeaders.awayTeamLeaders.stl.url,
            ),
        )
        // Blocks row, labelled "bpg" pregame and "blk" otherwise; it is the last of the six.
        add(
            GameLeadersObject(
                homePlayer = teamRosterMapper.mapItem(teamLeaders.homeTeamLeaders.blk.player),
                awayPlayer = teamRosterMapper.mapItem(teamLeaders.awayTeamLeaders.blk.player),
                abr = if (isPregame) "bpg" else "blk",
                teamHome = topScore.home.teamAbr,
                nameHomePlayer = "${teamLeaders.homeTeamLeaders.blk.fn[0]}. ${teamLeaders.homeTeamLeaders.blk.ln}",
                valueHomePlayer = teamLeaders.homeTeamLeaders.blk.valX.let {
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.toInt().toString()
                    }
                },
                urlHomePlayer = teamLeaders.homeTeamLeaders.blk.url,
                teamAway = topScore.visitor.teamAbr,
                nameAwayPlayer = "${teamLeaders.awayTeamLeaders.blk.fn[0]}. ${teamLeaders.awayTeamLeaders.blk.ln}",
                valueAwayPlayer = teamLeaders.awayTeamLeaders.blk.valX.let {
                    if (isPregame) {
                        it.toString()
                    } else {
                        it.toInt().toString()
                    }
                },
                urlAwayPlayer = teamLeaders.awayTeamLeaders.blk.url,
            ),
        )
    }

    /**
     * Keeps only events whose eType is 2 or 3 or whose scoring is positive. made is true only for
     * eType 1, and home is true when displayLogo equals the home team name. Quarter stats are
     * keyed by quarter through associate, so a repeated quarter keeps its last totals. Each
     * quarter gets the shots with the same quarter value. Game totals sum made and attempted over
     * all totals entries. Fouls are read from the last entry, not summed, and an empty totals list
     * gives "0/0" strings and fouls of 0.
     */
    private fun mapGameShotChart(gameShotChart: GameDetail.ShotChart): BasketballGameStats {
        // Map events to ShotDetails
        val shotDetails = gameShotChart.events.filter {
            (it.eType == 2 || it.eType == 3 || it.scoring > 0)
        }.map { event ->
            ShotDetails(
                quarter = event.quarter,
                shotX = event.locX.toFloat(),
                shotY = event.locY.toFloat(),
                made = event.eType == 1,
                home = if (event.displayLogo == event.homeTeamName) true else false,
            )
        }

        // Map totals to QuarterStats
        val quarters = gameShotChart.totals.associate { total ->
            total.quarter to QuarterStats(
                awayFieldGoals = "${total.twoPointers.away.made}/${total.twoPointers.away.attempted}",
                homeFieldGoals = "${total.twoPointers.home.made}/${total.twoPointers.home.attempted}",
                awayThreePoints = "${total.threePointers.away.made}/${total.threePointers.away.attempted}",
                homeThreePoints = "${total.threePointers.home.made}/${total.threePointers.home.attempted}",
                awayFreeThrows = "${total.freeThrows.away.made}/${total.freeThrows.away.attempted}",
                homeFreeThrows = "${total.freeThrows.home.made}/${total.freeThrows.home.attempted}",
                awayFouls = total.fouls.home.made,
                homeFouls = total.fouls.away.made,
                shots = shotDetails.filter { it.quarter == total.quarter },
                mainTeamAtHome = gameShotChart.homeTeamName.isGoldenStateTeam(),
            )
        }

        // Home and visitor team names
        val homeTeam = gameShotChart.homeTeamName
        // The visitor name becomes awayTeam, matching how the flow chart maps visitor fields.
        val awayTeam = gameShotChart.visitorTeamName

        // Return BasketballGameStats with the totals summed over all quarters
        return BasketballGameStats(
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            awayFieldGoals = "${gameShotChart.totals.sumOf { it.twoPointers.away.made }}/${gameShotChart.totals.sumOf { it.twoPointers.away.attempted }}",
            homeFieldGoals = "${gameShotChart.totals.sumOf { it.twoPointers.home.made }}/${gameShotChart.totals.sumOf { it.twoPointers.home.attempted }}",
            awayThreePoints = "${gameShotChart.totals.sumOf { it.threePointers.away.made }}/${gameShotChart.totals.sumOf { it.threePointers.away.attempted }}",
            homeThreePoints = "${gameShotChart.totals.sumOf { it.threePointers.home.made }}/${gameShotChart.totals.sumOf { it.threePointers.home.attempted }}",
            awayFreeThrows = "${gameShotChart.totals.sumOf { it.freeThrows.away.made }}/${gameShotChart.totals.sumOf { it.freeThrows.away.attempted }}",
            homeFreeThrows = "${gameShotChart.totals.sumOf { it.freeThrows.home.made }}/${gameShotChart.totals.sumOf { it.freeThrows.home.attempted }}",
            awayFouls = gameShotChart.totals.lastOrNull()?.fouls?.home?.made.intOrZero(),
            homeFouls = gameShotChart.totals.lastOrNull()?.fouls?.away?.made.intOrZero(),
            shots = shotDetails,
            quarters = quarters,
        )
    }

    /**
     * Fills each section only when its sources are non-null. The header and quarter scores need
     * topScore plus their own part; the leaders need topScore and teamLeaders. Highlights and the
     * recap article are always mapped. In the header, PRE sets both timeout counts to a fixed 7.
     * The clock is "12:00" when the game clock is empty or the game is PRE. The quarter text
     * treats PRE as quarter 1, e.g. 1 through toOrdinal plus " Quarter". Streaming options split
     * by type: "video" goes to TV, "radio" to radio, and other types are dropped.
     */
    fun mapGameDetails(entity: GameDetail) = GameDetailsObject(
        gameId = entity.gameId,
        ticketProviderEventId = entity.ticketProviderEventId,
        gameState = entity.gameStatus,
        packetNum = entity.packetNum,
        seasonYear = entity.seasonYear,
        gameHeader = if (entity.topScore != null && entity.scoreAndRatio != null) { GameHeader(
            homeTeamName = entity.topScore.home.teamName,
            homeTeamAbr = entity.topScore.home.teamAbr,
            homeScore = entity.topScore.home.score.toString(),
            homeFullTimeOuts = if (entity.gameStatus == GameStatus.PRE) 7 else entity.homeFullTimeOuts,
            homeTeamWins = entity.scoreAndRatio.home.win,
            homeTeamLosses = entity.scoreAndRatio.home.losses,
            homeTeamLogo = entity.scoreAndRatio.home.logoUrl,
            homeMelmeTixTeamLogo = entity.scoreAndRatio.home.melmeTixTeamLogo,
            homePrimaryColor = entity.scoreAndRatio.home.primaryColor,
            awayTeamName = entity.topScore.visitor.teamName,
            awayTeamAbr = entity.topScore.visitor.teamAbr,
            awayScore = entity.topScore.visitor.score.toString(),
            awayFullTimeOuts = if (entity.gameStatus == GameStatus.PRE) 7 else entity.awayFullTimeOuts,
            awayTeamWins = entity.scoreAndRatio.visitor.win,
            awayTeamLosses = entity.scoreAndRatio.visitor.losses,
            awayTeamLogo = entity.scoreAndRatio.visitor.logoUrl,
            awayMelmeTixTeamLogo = entity.scoreAndRatio.visitor.melmeTixTeamLogo,
            awayPrimaryColor = entity.scoreAndRatio.visitor.primaryColor,
            date = entity.topScore.date,
            lastAction = if (entity.gameStatus == GameStatus.LIVE){
                // Only LIVE games show a last action, taken from the first of mostRecentPlays; an
                // empty list gives "".
                if (entity.scoreAndRatio.mostRecentPlays.isNotEmpty()) entity.scoreAndRatio.mostRecentPlays[0] else ""
            } else {
                ""
            },
            displayTextGameClock = if (entity.gameStatus == GameStatus.LIVE) {
                           // Quarters up to 4 print as "Q" plus quarter and clock, e.g. quarter 3
                           // at "05:12.0" gives "Q3 05:12.0". Halftime replaces this only when the
                           // quarter is 2 and the clock is exactly "00:00.0"; any other clock text
                           // keeps the quarter form.
                           if (entity.liveGameInfo.currentQuarter <= 4) {
                                if (entity.liveGameInfo.currentQuarter == 2 && entity.liveGameInfo.gameClock == "00:00.0") "Halftime" else "Q${entity.liveGameInfo.currentQuarter} ${entity.liveGameInfo.gameClock}"
                            } else {
                                // Quarter 5 prints as "OT" plus the clock, and later quarters are
                                // numbered from quarter minus 4, so quarter 6 at "02:30.0" gives
                                // "OT2 02:30.0".
                                if (entity.liveGameInfo.currentQuarter == 5) "OT ${entity.liveGameInfo.gameClock}" else "OT${entity.liveGameInfo.currentQuarter - 4} ${entity.liveGameInfo.gameClock}"
                            }
                        } else {
                            ""
                        },
            clock = if (entity.liveGameInfo.gameClock.isEmpty() || entity.gameStatus == GameStatus.PRE) "12:00" else entity.liveGameInfo.gameClock,
            quarter = "${(if (entity.gameStatus == GameStatus.PRE) 1 else entity.liveGameInfo.currentQuarter).toOrdinal()} Quarter",
            numQuarter = entity.liveGameInfo.currentQuarter,
            broadcastTv = entity.broadcastInfo?.tv.stringOrEmpty(),
            broadcastRadio = entity.broadcastInfo?.radio.stringOrEmpty(),
            gameState = entity.gameStatus,
            streamingTV = entity.streamingOptions.streamingOptions.mapNotNull { content ->
                content.takeIf { it.type == "video" }?.let { mapContentItem(it) }
            },
            streamingRadio = entity.streamingOptions.streamingOptions.mapNotNull { content ->
                content.takeIf { it.type == "radio" }?.let { mapContentItem(it) }
            },
        )} else {
            // Without both topScore and scoreAndRatio the header is null, even if the live clock
            // or streaming data is present.
            null
        },
        quarterScoreObject = if (entity.topScore != null && entity.quarterByQuarterScore != null) {
            // The totals come from topScore's scores, not from adding up the quarter list, so they
            // hold even when the quarter arrays are incomplete.
            QuarterScoreObject(
                scoreList = mapQuarterScores(entity.quarterByQuarterScore, entity.topScore.home.teamAbr),
                home = entity.topScore.home.teamAbr,
                away = entity.topScore.visitor.teamAbr,
                totalHome = entity.topScore.home.score.toString(),
                totalAway = entity.topScore.visitor.score.toString(),
            )
        } else {
            null
        },
        gameLeaders = if (entity.teamLeaders != null && entity.topScore != null) {
            // PRE is passed as isPregame, which switches the leader labels to per-game forms and
            // keeps raw decimal values.
            mapTeamLeaders(entity.teamLeaders, entity.topScore, entity.gameStatus == GameStatus.PRE)
        } else {
            null
        },
        teamStats = if (entity.compareTeamStats != null) {
            // PRE is passed as isUpcoming, so the comparison rows use valX and its one-decimal
            // format.
            mapTeamCompareStats(entity.compareTeamStats, entity.gameStatus == GameStatus.PRE)
        } else {
            null
        },
        gameFlow = if (entity.gameFlowChart != null) {
            // The flow chart needs only its own part of the entity.
            mapGameFlowChart(entity.gameFlowChart)
        } else {
            null
        },
        gameShotObject = if (entity.gameShotChart != null) {
            // The shot chart is built only from gameShotChart, including its team names.
            mapGameShotChart(entity.gameShotChart)
        } else {
            null
        },
        playByPlayObject = if (entity.gamePlayByPlay != null) {
            // Play-by-play conversion is left entirely to playByPlayMapper.map.
            playByPlayMapper.map(entity.gamePlayByPlay)
        } else {
            null
        },
        boxScoreObject = if (entity.gameBoxScore != null) {
            // The box score is handed to boxScoreMapper.map as is.
            boxScoreMapper.map(entity.gameBoxScore)
        } else {
            null
        },
        highlightsObject = mapHighlights(entity.content),
        recapArticle = moduleMapper.mapSchedule(entity.recapArticle)
    )
}
