/*
 * Holds the full detail of one game as immutable data, with every section type nested inside
 * GameDetail. The optional sections are nullable, so a consumer must handle a game where any of
 * them is absent. These cover top score, score and ratio, per-quarter scores, leaders, the team
 * stat comparison, the flow chart, the shot chart, play-by-play and box score. The live clock,
 * content, recap, streaming options and time-out counts are required. Paired home and away values
 * run through every nested type.
 */
package app.model2

import com.daltafen.domain.model.GameStatus

/**
 * Constructor values are stored without validation; stateString stays private and is read only
 * once, to compute gameStatus.
 */
class GameDetail(
     private val stateString: String,
     val ticketProviderEventId: String,
     private val description: String,
     private val date: String,
     val seasonYear: String,
     val gameId: String,
     val topScore: TopScore?,
     val scoreAndRatio: ScoreAndRatio?,
     val quarterByQuarterScore: QuarterByQuarterScore?,
     val teamLeaders: GameLeaders?,
     val compareTeamStats: CompareTeamStats?,
     val gameFlowChart: GameFlowChart?,
     val gameShotChart: ShotChart?,
     val gamePlayByPlay: PlayByPlayEntity?,
     val gameBoxScore: BoxScoreEntity?,
    broadCastInfo: BroadcastInfo?,
    val liveGameInfo: LiveGameInfo,
    val content: List<EmptyPlaceholder>,
    val packetNum: Int,

    val recapArticle: ArticleModuleEntity,
    val streamingOptions: StreamingOptionsEntity,

    val homeFullTimeOuts: Int,
    val awayFullTimeOuts: Int,
) {

    // The passed broadcast info is not kept; this always reports none.
    val broadcastInfo: BroadcastInfo?
        get() = null

    /** The game's TV and radio stations. */
    data class BroadcastInfo(
         val radio: String?,
         val tv: String?
    )

    /**
     * A stored property, so it is computed once at construction and later reads never re-parse
     * stateString; how an unknown string maps is decided by GameStatus.fromString.
     */
    val gameStatus: GameStatus = GameStatus.fromString(stateString)

    /**
     * Both teams use the same Scores shape, alongside a date string.
     */
    data class TopScore(
         val date: String,
         val home: Scores,
         val visitor: Scores
    )

    /**
     * mostRecentPlays is kept as plain strings in whatever order the list was built.
     */
    data class ScoreAndRatio(
         val home: Scores,
         val visitor: Scores,
         val mostRecentPlays: List<String>
    )

    /**
     * Two lists of strings; nothing here ties their lengths to each other or to a quarter count.
     */
    data class QuarterByQuarterScore(
         val hls: List<String>,
         val vls: List<String>
    )

    /**
     * One TeamStats per side, so each stat item can be compared field by field between home and
     * away.
     */
    data class CompareTeamStats(
         val homeTeamStats: TeamStats,
         val awayTeamStats: TeamStats
    )

    /**
     * Each side holds a BaseTeamLeaders with one TeamLeader per stat category.
     */
    data class GameLeaders(
         val homeTeamLeaders: BaseTeamLeaders,
         val awayTeamLeaders: BaseTeamLeaders,
    )

    /**
     * Each GameFlowQuarter repeats both team names, and the team ids here are plain Ints.
     */
    data class GameFlowChart(
         val homeTeamName: String,
         val homeTeamLogo: String,
         val visitorTeamName: String,
         val visitorTeamLogo: String,
         val quartersList: List<GameFlowQuarter>,
         val teamHomeId: Int,
         val teamAwayId: Int,

    )

    data class GameFlowQuarter(
         val time: String,
         val x: Number,
         val y: Number,
         val homeTeamScore: Number,
         val visitorTeamScore: Number,
         val homeTeamName: String,
         val visitorTeamName: String,
         val description:String,
         val eventType: Int,
         val displayLogo: String,
         val quarter: Int,

    )

    /**
     * Ten categories, all required, so a TeamLeader must be supplied for every one.
     */
    data class BaseTeamLeaders(
         val min: TeamLeader,
         val pts: TeamLeader,
         val ast: TeamLeader,
         val reb: TeamLeader,
         val fgp: TeamLeader,
         val ftp: TeamLeader,
         val tpm: TeamLeader,
         val blk: TeamLeader,
         val stl: TeamLeader,
         val tov: TeamLeader
    )

    /**
     * Every stat uses the same BaseTeamStatItem shape, whether or not attempted and made apply to
     * it.
     */
    data class TeamStats(
         val teamAbr: String,
         val teamName: String,
         val points: BaseTeamStatItem,
         val fieldGoals: BaseTeamStatItem,
         val rebounds: BaseTeamStatItem,
         val offensiveRebounds: BaseTeamStatItem,
         val turnOvers: BaseTeamStatItem,
         val fouls: BaseTeamStatItem,
         val fieldGoalsThree: BaseTeamStatItem,
         val freeThrows: BaseTeamStatItem,
         val assits: BaseTeamStatItem,
         val steals: BaseTeamStatItem,
         val block: BaseTeamStatItem,
         val pip: BaseTeamStatItem,
         val fastBreakPoints: BaseTeamStatItem,
         val benchPoints: BaseTeamStatItem,
         val largestLead: BaseTeamStatItem

    )

    /**
     * Nothing here derives percentage from made and attempted; each value is stored as given.
     */
    data class BaseTeamStatItem(
         val percentage: Float,
         val attempted: Int,
         val made: Int,
         val rank: Int,
         val valX: Float
    )

    data class TeamLeader(
         val player: TeamRosterEntity.Player,
         val ln: String,
         val fn: String,
         val valX: Float,
         val url: String
    )

    /**
     * score, win and losses default to 0, so a Scores built without them reads as a score of 0 and
     * a 0-0 record.
     */
    data class Scores(
         val teamAbr: String,
         val teamName: String,
         val logoUrl: String,
         val melmeTixTeamLogo: String,
         val primaryColor: String,
         val score: Int = 0,
         val win: Int = 0,
         val losses: Int = 0
    )

    data class ShotChart(
         val homeTeamName: String,
         val homeTeamLogo: String,
         val visitorTeamName: String,
         val visitorTeamLogo: String,
         val events: List<ShotChartEvent>,
         val totals: List<ShotChartTotal>
    )

    /**
     * Coordinates and scores are Ints, unlike the Number fields of GameFlowQuarter.
     */
    data class ShotChartEvent(
         val evt: Int,
         val time: String,
         val description: String,
         val locX: Int,
         val locY: Int,
         val eType: Int,
         val homeTeamScore: Int,
         val visitorTeamScore: Int,
         val displayLogo: String,
         val homeTeamName: String,
         val visitorTeamName: String,
         val quarter: Int,
         val scoring: Int,
    )

    /**
     * Totals for one quarter, with each category split into home and away.
     */
    data class ShotChartTotal(
         val quarter: Int,
         val twoPointers: CompareTeamTotals,
         val threePointers: CompareTeamTotals,
         val freeThrows: CompareTeamTotals,
         val fouls: CompareTeamTotals
    )

    data class CompareTeamTotals(
         val home: TeamTotal,
         val away: TeamTotal
    )

    /**
     * The same percentage, attempted and made trio as BaseTeamStatItem, without rank or valX.
     */
    data class TeamTotal(
         val percentage: Float,
         val attempted: Int,
         val made: Int
    )

    /**
     * Required, unlike most sections; gameClock is a String, so any parsing of the clock is left
     * to the reader.
     */
    data class LiveGameInfo(
         val currentQuarter: Int,
         val gameClock:String,

    )
}
