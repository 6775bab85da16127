/*
 * Converts a raw GameDetailsResponse into the app's GameDetail model, one screen section at a
 * time. map unwraps the info, results, plays, stats, leaders and stream payloads from their data
 * wrappers and passes each to a private builder, while play-by-play, box score, streaming options
 * and content modules go to the injected mappers. Every section builder that map calls directly,
 * except mapLiveGameInfo, wraps its work in try/catch, reports any exception to Crashlytics, logs
 * it under a section tag and returns null, so one broken section leaves the others intact. Missing
 * fields become empty strings, zeros or empty lists through the OrZero/OrEmpty helpers rather than
 * staying null.
 */
package com.daltafen.remote.mapper

import app.mapper.BoxScoreMapper
import app.mapper.DefaultMapper
import app.mapper.GamePlaysMapper
import app.mapper.StreamingOptionsMapper
import com.daltafen.remote.model.BoxScoreResponse
import com.daltafen.remote.model.GameDetailsResponse
import com.daltafen.remote.model.gametracker.GameDetailsStatsResponse
import com.daltafen.remote.model.gametracker.GameInfoResponse
import com.daltafen.remote.model.gametracker.GameLeadersResponse
import com.daltafen.remote.model.gametracker.GamePlaysResponse
import com.daltafen.remote.model.gametracker.GameResultsResponse
import com.daltafen.remote.model.gametracker.TeamLeadersResponse
import com.daltafen.remote.model.gametracker.TeamStatsResponse
import com.daltafen.remote.utils.floatOrZero
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.model2.BoxScoreEntity
import app.model2.GameDetail
import app.model2.PlayByPlayEntity
import app.model2.StreamingOptionsEntity
import app.model2.TeamRosterEntity
import javax.inject.Inject
import logging.Logger2 as Logger
import arrow.core.getOrElse

/**
 * Holds only the injected mappers and a Crashlytics handle, none of which map reassigns, so one
 * instance can map many responses one after another.
 */
class GameDetailsMapper @Inject constructor(
    private val playByPlayMapper: GamePlaysMapper,
    private val broadcastMapper: DefaultMapper,
    private val moduleMapper: ModuleMapper,
    private val streamingOptionsMapper: StreamingOptionsMapper,
    private val boxScoreMapper: BoxScoreMapper
) {

    /**
     * getInstance runs when this mapper is constructed, so Firebase has to be set up before the
     * class is injected; every caught section failure below is recorded through this handle.
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * Only the private section builders catch exceptions; the calls made directly here to
     * moduleMapper, streamingOptionsMapper, getOrElse and mapLiveGameInfo are not wrapped, so an
     * exception from any of them escapes map itself. seasonYear comes from the stream payload
     * rather than the info payload, description and packetNum are fixed at "" and 0, and
     * mapShotChart gets named arguments, so listing stats before plays still reaches the right
     * parameters.
     */
    fun map(model: GameDetailsResponse): GameDetail {
        // melmeTixEventId, broadcast and selectedTab are never read from the response; they are
        // always "", null and 0 after mapping. A missing stream yields an empty
        // StreamingOptionsEntity rather than null, and missing time-out totals become 0.
        return GameDetail(
            stateString = model.info?.data?.state.stringOrEmpty(),
            ticketProviderEventId = model.ticketProviderEventId.stringOrEmpty(),
            description = "",
            date = model.info?.data?.date.stringOrEmpty(),
            seasonYear = model.stream?.data?.seasonYear.stringOrEmpty(),
            gameId = model.gameId.stringOrEmpty(),
            topScore = mapTopScore(model.info?.data, model.results?.data),
            scoreAndRatio = mapScoreAndRatio(gameInfo = model.info?.data, gameResults = model.results?.data, plays = model.plays?.data),
            quarterByQuarterScore = mapQuarterByQuarter(model.results?.data),
            teamLeaders = mapTeamLeaders(gameLeaders = model.leaders?.data, teamLeaders = model.teamLeaders),
            compareTeamStats = mapStats(model.info?.data, gameDetails = model.stats?.data, teamStats = model.teamStats),
            gameFlowChart = mapGameFlow(model.info?.data, gamePlayByPlay = model.plays?.data),
            gameShotChart = mapShotChart(model.info?.data, gameStats = model.stats?.data, gamePlayByPlay = model.plays?.data),
            gamePlayByPlay = mapPlayByPlay(model.plays?.data),
            gameBoxScore = mapBoxScore(model.boxScore?.data),
            broadCastInfo = null,
            liveGameInfo = mapLiveGameInfo(model.results?.data),
            content = moduleMapper.mapModules(model.content?.filterNotNull().listOrEmpty()),
            packetNum = 0,
            recapArticle = moduleMapper.mapArticle(model.recapArticle?.data).getOrElse(GameDetailsEmptyEntity),
            streamingOptions = model.stream?.data?.let { streamingOptionsMapper.toStreamingOptions(it) } ?: StreamingOptionsEntity("",0,"", mutableListOf()),
            homeFullTimeOuts = model.stats?.data?.fullTimeOuts?.homeTeamStats?.total.intOrZero(),
            awayFullTimeOuts = model.stats?.data?.fullTimeOuts?.awayTeamStats?.total.intOrZero()
        )
    }

    /**
     * Team names, logos and colours come from the info payload, while scores come from the results
     * payload, so the two may describe different moments. With gameInfo null and a home score of
     * 98, for example, the home Scores has empty strings and score 98. Null inputs never produce a
     * null result; only an exception does.
     */
    private fun mapTopScore(gameInfo: GameInfoResponse?, gameResults: GameResultsResponse?): GameDetail.TopScore? {
        return try {
            GameDetail.TopScore(
                date = gameInfo?.date.stringOrEmpty(),
                home = GameDetail.Scores(
                    teamAbr = gameInfo?.home?.data?.abbreviation.stringOrEmpty(),
                    teamName = gameInfo?.home?.data?.name.stringOrEmpty(),
                    logoUrl = gameInfo?.home?.data?.glowLogoUrl.stringOrEmpty(),
                    melmeTixTeamLogo = gameInfo?.home?.data?.melmeTixTeamLogo.stringOrEmpty(),
                    primaryColor = gameInfo?.home?.data?.primaryColor.stringOrEmpty(),
                    score = gameResults?.home?.score.intOrZero()
                ),
                visitor = GameDetail.Scores(
                    teamAbr = gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                    teamName = gameInfo?.visitor?.data?.name.stringOrEmpty(),
                    logoUrl = gameInfo?.visitor?.data?.glowLogoUrl.stringOrEmpty(),
                    melmeTixTeamLogo = gameInfo?.visitor?.data?.melmeTixTeamLogo.stringOrEmpty(),
                    primaryColor = gameInfo?.visitor?.data?.primaryColor.stringOrEmpty(),
                    score = gameResults?.visitor?.score.intOrZero()
                )
            )
        } catch (ex: Exception) {
            // Each failure is both sent to Crashlytics and logged at debug level, and returning
            // null lets map still fill every other GameDetail field.
            crashlytics.recordException(ex)
            Logger.tag("GameMapper|TopScore")
                .d(ex)
            null
        }
    }

    /**
     * Builds the same per-team fields as mapTopScore, passed positionally and in this order, and
     * adds wins and losses as the last two Scores arguments. takeLast(2) keeps the final two plays
     * in their original order: five plays give the descriptions of the fourth and fifth, one play
     * gives a single entry, and a null plays list gives an empty list.
     */
    private fun mapScoreAndRatio(
        gameInfo: GameInfoResponse?,
        gameResults: GameResultsResponse?,
        plays: GamePlaysResponse?
    ): GameDetail.ScoreAndRatio? {
        return try {
            GameDetail.ScoreAndRatio(
                GameDetail.Scores(
                    gameInfo?.home?.data?.abbreviation.stringOrEmpty(),
                    gameInfo?.home?.data?.name.stringOrEmpty(),
                    gameInfo?.home?.data?.glowLogoUrl.stringOrEmpty(),
                    gameInfo?.home?.data?.melmeTixTeamLogo.stringOrEmpty(),
                    gameInfo?.home?.data?.primaryColor.stringOrEmpty(),
                    gameResults?.home?.score.intOrZero(),
                    gameInfo?.home?.data?.wins.intOrZero(),
                    gameInfo?.home?.data?.losses.intOrZero()),
                GameDetail.Scores(
                    gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                    gameInfo?.visitor?.data?.name.stringOrEmpty(),
                    gameInfo?.visitor?.data?.glowLogoUrl.stringOrEmpty(),
                    gameInfo?.visitor?.data?.melmeTixTeamLogo.stringOrEmpty(),
                    gameInfo?.visitor?.data?.primaryColor.stringOrEmpty(),
                    gameResults?.visitor?.score.intOrZero(),
                    gameInfo?.visitor?.data?.wins.intOrZero(),
                    gameInfo?.visitor?.data?.losses.intOrZero()),
                mapLastPlays(plays?.plays?.takeLast(2))
            )
        } catch (ex: Exception) {
            crashlytics.recordException(ex)
            // The tag differs for each section, so log lines show which builder failed.
            Logger.tag("GameMapper|ScoreRatio")
                .d(ex)
            null
        }
    }

    /**
     * Each side falls back to an empty list on its own, so the home and visitor lists can differ
     * in length, for example when one side is missing from the results payload.
     */
    private fun mapQuarterByQuarter(quarterResults: GameResultsResponse?): GameDetail.QuarterByQuarterScore? {
        return try {
            GameDetail.QuarterByQuarterScore(
                quarterResults?.home?.quarters.orEmpty(),
                quarterResults?.visitor?.quarters.orEmpty()
            )
        } catch (ex: Exception) {
            crashlytics.recordException(ex)
            Logger.tag("GameMapper|QuarterByQ")
                .d(ex)
            null
        }
    }

    /**
     * Prefers the per-game leaders and falls back to the team leaders payload only when
     * gameLeaders is null; if both are null the section is null.
     */
    private fun mapTeamLeaders(
        gameLeaders: GameLeadersResponse?,
        teamLeaders: TeamLeadersResponse?
    ): GameDetail.GameLeaders? {
        return try {
            // In this branch a missing category or side becomes a TeamLeader with blank names and
            // a value of 0, not a null entry.
            if (gameLeaders != null) {
                GameDetail.GameLeaders(
                    homeTeamLeaders = GameDetail.BaseTeamLeaders(
                        min = mapGameLeader(gameLeaders.min?.home),
                        pts = mapGameLeader(gameLeaders.pts?.home),
                        ast = mapGameLeader(gameLeaders.ast?.home),
                        reb = mapGameLeader(gameLeaders.reb?.home),
                        fgp = mapGameLeader(gameLeaders.fgp?.home),
                        ftp = mapGameLeader(gameLeaders.ftp?.home),
                        tpm = mapGameLeader(gameLeaders.tpm?.home),
                        blk = mapGameLeader(gameLeaders.blk?.home),
                        stl = mapGameLeader(gameLeaders.stl?.home),
                        tov = mapGameLeader(gameLeaders.tov?.home)
                    ),
                    awayTeamLeaders = GameDetail.BaseTeamLeaders(
                        min = mapGameLeader(gameLeaders.min?.visitor),
                        pts = mapGameLeader(gameLeaders.pts?.visitor),
                        ast = mapGameLeader(gameLeaders.ast?.visitor),
                        reb = mapGameLeader(gameLeaders.reb?.visitor),
                        fgp = mapGameLeader(gameLeaders.fgp?.visitor),
                        ftp = mapGameLeader(gameLeaders.ftp?.visitor),
                        tpm = mapGameLeader(gameLeaders.tpm?.visitor),
                        blk = mapGameLeader(gameLeaders.blk?.visitor),
                        stl = mapGameLeader(gameLeaders.stl?.visitor),
                        tov = mapGameLeader(gameLeaders.tov?.visitor)
                    )
                )
            } else if (teamLeaders != null) {
                // The !! accesses throw when either side is missing from teamLeaders, and the
                // catch then makes the whole section null, so a payload with only one side yields
                // no leaders for either team.
                GameDetail.GameLeaders(
                    homeTeamLeaders = GameDetail.BaseTeamLeaders(
                        min = mapTeamLeader(teamLeaders.home!!.data?.minutes),
                        pts = mapTeamLeader(teamLeaders.home!!.data?.points),
                        ast = mapTeamLeader(teamLeaders.home!!.data?.assists),
                        reb = mapTeamLeader(teamLeaders.home!!.data?.rebounds),
                        fgp = mapTeamLeader(teamLeaders.home!!.data?.fieldGoalPercentage),
                        ftp = mapTeamLeader(teamLeaders.home!!.data?.freeThrowPercentage),
                        tpm = mapTeamLeader(teamLeaders.home!!.data?.threePointPercentage),
                        blk = mapTeamLeader(teamLeaders.home!!.data?.blocks),
                        stl = mapTeamLeader(teamLeaders.home!!.data?.steals),
                        tov = mapTeamLeader(teamLeaders.home!!.data?.turnovers)
                    ),
                    awayTeamLeaders = GameDetail.BaseTeamLeaders(
                        min = mapTeamLeader(teamLeaders.visitor!!.data?.minutes),
                        pts = mapTeamLeader(teamLeaders.visitor!!.data?.points),
                        ast = mapTeamLeader(teamLeaders.visitor!!.data?.assists),
                        reb = mapTeamLeader(teamLeaders.visitor!!.data?.rebounds),
                        fgp = mapTeamLeader(teamLeaders.visitor!!.data?.fieldGoalPercentage),
                        ftp = mapTeamLeader(teamLeaders.visitor!!.data?.freeThrowPercentage),
                        tpm = mapTeamLeader(teamLeaders.visitor!!.data?.threePointPercentage),
                        blk = mapTeamLeader(teamLeaders.visitor!!.data?.blocks),
                        stl = mapTeamLeader(teamLeaders.visitor!!.data?.steals),
                        tov = mapTeamLeader(teamLeaders.visitor!!.data?.turnovers)
                    )
                )
            } else {
                // Neither payload is present, so there is nothing to compare.
                null
            }
        } catch (ex: Exception) {
            crashlytics.recordException(ex)
            Logger.tag("GameMapper|TeamLeaders")
                .d(ex)
            null
        }
    }

    /**
     * Each stat merges the game comparison (percentage, attempted, made) with the matching team
     * stat (rank, value). pip, fastBreakPoints, benchPoints and largestLead have no team stat
     * counterpart, so their rank and valX are always 0. Home values read homeTeamStats and visitor
     * values read awayTeamStats from the comparison.
     */
    private fun mapStats(
        gameInfo: GameInfoResponse?,
        gameDetails: GameDetailsStatsResponse?,
        teamStats: TeamStatsResponse?
    ): GameDetail.CompareTeamStats? {
        return try {
            GameDetail.CompareTeamStats(
                homeTeamStats = GameDetail.TeamStats(
                    teamAbr = gameInfo?.home?.data?.abbreviation.stringOrEmpty(),
                    teamName = gameInfo?.home?.data?.name.stringOrEmpty(),
                    points = mapTeamStat(gameDetails?.comparison?.points?.homeTeamStats, teamStats?.home?.data?.stats?.points),
                    fieldGoals = mapTeamStat(gameDetails?.comparison?.fieldGoals?.homeTeamStats, teamStats?.home?.data?.stats?.fieldGoalPercentage),
                    rebounds = mapTeamStat(gameDetails?.comparison?.rebounds?.homeTeamStats, teamStats?.home?.data?.stats?.rebounds),
                    offensiveRebounds = mapTeamStat(gameDetails?.comparison?.offensiveRebounds?.homeTeamStats, teamStats?.home?.data?.stats?.offensiveRebounds),
                    turnOvers = mapTeamStat(gameDetails?.comparison?.turnOvers?.homeTeamStats, teamStats?.home?.data?.stats?.turnovers),
                    fouls = mapTeamStat(gameDetails?.comparison?.fouls?.homeTeamStats, teamStats?.home?.data?.stats?.fouls),
                    fieldGoalsThree = mapTeamStat(gameDetails?.comparison?.fieldGoalsThree?.homeTeamStats, teamStats?.home?.data?.stats?.threePointPercentage),
                    freeThrows = mapTeamStat(gameDetails?.comparison?.freeThrows?.homeTeamStats, teamStats?.home?.data?.stats?.freeThrowPercentage),
                    assits = mapTeamStat(gameDetails?.comparison?.assits?.homeTeamStats, teamStats?.home?.data?.stats?.assists),
                    steals = mapTeamStat(gameDetails?.comparison?.steals?.homeTeamStats, teamStats?.home?.data?.stats?.steals),
                    block = mapTeamStat(gameDetails?.comparison?.block?.homeTeamStats, teamStats?.home?.data?.stats?.blocks),
                    pip = mapTeamStat(gameDetails?.comparison?.pip?.homeTeamStats, null),
                    fastBreakPoints = mapTeamStat(gameDetails?.comparison?.fastBreakPoints?.homeTeamStats, null),
                    benchPoints = mapTeamStat(gameDetails?.comparison?.benchPoints?.homeTeamStats, null),
                    largestLead = mapTeamStat(gameDetails?.comparison?.largestLead?.homeTeamStats, null)
                ),
                awayTeamStats = GameDetail.TeamStats(
                    teamAbr = gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                    teamName = gameInfo?.visitor?.data?.name.stringOrEmpty(),
                    points = mapTeamStat(gameDetails?.comparison?.points?.awayTeamStats, teamStats?.visitor?.data?.stats?.points),
                    fieldGoals = mapTeamStat(gameDetails?.comparison?.fieldGoals?.awayTeamStats, teamStats?.visitor?.data?.stats?.fieldGoalPercentage),
                    rebounds = mapTeamStat(gameDetails?.comparison?.rebounds?.awayTeamStats, teamStats?.visitor?.data?.stats?.rebounds),
                    offensiveRebounds = mapTeamStat(gameDetails?.comparison?.offensiveRebounds?.awayTeamStats, teamStats?.visitor?.data?.stats?.offensiveRebounds),
                    turnOvers = mapTeamStat(gameDetails?.comparison?.turnOvers?.awayTeamStats, teamStats?.visitor?.data?.stats?.turnovers),
                    fouls = mapTeamStat(gameDetails?.comparison?.fouls?.awayTeamStats, teamStats?.visitor?.data?.stats?.fouls),
                    fieldGoalsThree = mapTeamStat(gameDetails?.comparison?.fieldGoalsThree?.awayTeamStats, teamStats?.visitor?.data?.stats?.threePointPercentage),
                    freeThrows = mapTeamStat(gameDetails?.comparison?.freeThrows?.awayTeamStats, teamStats?.visitor?.data?.stats?.freeThrowPercentage),
                    assits = mapTeamStat(gameDetails?.comparison?.assits?.awayTeamStats, teamStats?.visitor?.data?.stats?.assists),
                    steals = mapTeamStat(gameDetails?.comparison?.steals?.awayTeamStats, teamStats?.visitor?.data?.stats?.steals),
                    block = mapTeamStat(gameDetails?.comparison?.block?.awayTeamStats, teamStats?.visitor?.data?.stats?.blocks),
                    pip = mapTeamStat(gameDetails?.comparison?.pip?.awayTeamStats, null),
                    fastBreakPoints = mapTeamStat(gameDetails?.comparison?.fastBreakPoints?.awayTeamStats, null),
                    benchPoints = mapTeamStat(gameDetails?.comparison?.benchPoints?.awayTeamStats, null),
                    largestLead = mapTeamStat(gameDetails?.comparison?.largestLead?.awayTeamStats, null)
                )
            )
        } catch (ex: Exception) {
            crashlytics.recordException(ex)
            // The catch covers both teams, so a failure for one team drops the comparison for
            // both.
            Logger.tag("GameMapper|Stats")
                .d(ex)
            null
        }
    }

    /**
     * Produces one GameFlowQuarter for each non-null play, not one per quarter, keeping play
     * order, so the chart gets one point per play.
     */
    private fun mapGameFlow(gameInfo: GameInfoResponse?, gamePlayByPlay: GamePlaysResponse?): GameDetail.GameFlowChart? {
        return try {
            val gameQuarters = mutableListOf<GameDetail.GameFlowQuarter>()
            // Null plays are dropped here, whereas mapShotChart keeps them as zeroed events, so
            // the two charts can hold different counts for the same input.
            gamePlayByPlay?.plays?.filterNotNull().orEmpty()
                .forEach { quarter ->
                    gameQuarters.add(mapGameFlowQuarter(
                        quarter,
                        gameInfo?.home?.data?.abbreviation.stringOrEmpty(),
                        gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                        gameInfo?.home?.data?.teamId.intOrZero(),
                        gameInfo?.visitor?.data?.teamId.intOrZero()
                    ))
                }
            // Arguments are positional: home abbreviation, home logoUrl, visitor abbreviation,
            // visitor logoUrl, the points, then the home and visitor team ids. This chart uses
            // logoUrl, while the score sections use glowLogoUrl.
            GameDetail.GameFlowChart(gameInfo?.home?.data?.abbreviation.stringOrEmpty(), gameInfo?.home?.data?.logoUrl.stringOrEmpty(),
                gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(), gameInfo?.visitor?.data?.logoUrl.stringOrEmpty(), gameQuarters,
                gameInfo?.home?.data?.teamId.intOrZero(), gameInfo?.visitor?.data?.teamId.intOrZero()
            )
        } catch (ex: Exception) {
            crashlytics.recordException(ex)
            Logger.tag("GameMapper|GameFlow")
                .d(ex)
            null
        }
    }

    /**
     * Every entry in the plays list becomes an event, including null entries, which map to zeros
     * and empty strings. Fractional coordinates are cut down by toInt, so for a Double value a
     * playerX of 12.7 becomes 12. homeTeamScore and visitorTeamScore are always 0 here, unlike the
     * game flow points.
     */
    private fun mapShotChart(
        gameInfo: GameInfoResponse?,
        gamePlayByPlay: GamePlaysResponse?,
        gameStats: GameDetailsStatsResponse?
    ): GameDetail.ShotChart? {
        return try {
            val shotChartEvents = mutableListOf<GameDetail.ShotChartEvent>()
            // displayLogo is the home abbreviation only when the play's teamId equals the home
            // teamId; any other id gets the visitor abbreviation. For a null play it is the
            // visitor's unless the home teamId is also null, since null equals null.
            gamePlayByPlay?.plays.orEmpty()
                .forEach { shotChartEvent ->
                    shotChartEvents.add(
                        GameDetail.ShotChartEvent(
                            evt = shotChartEvent?.event.intOrZero(),
                            time = shotChartEvent?.gameClock.stringOrEmpty(),
                            description = shotChartEvent?.description.stringOrEmpty(),
                            locX = shotChartEvent?.playerX.numberOrZero().toInt(),
                            locY = shotChartEvent?.playerY.numberOrZero().toInt(),
                            eType = shotChartEvent?.eventType.intOrZero(),
                            homeTeamScore = 0,
                            visitorTeamScore = 0,
                            displayLogo = if (shotChartEvent?.teamId == gameInfo?.home?.data?.teamId) gameInfo?.home?.data?.abbreviation.stringOrEmpty()
                                else gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                            homeTeamName = gameInfo?.home?.data?.abbreviation.stringOrEmpty(),
                            visitorTeamName = gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                            quarter = shotChartEvent?.quarter.intOrZero(),
                            scoring = shotChartEvent?.scoring.intOrZero()
                        )
                    )
                }
            // Null entries in shotChartTotals are filtered out before mapping, and a missing
            // totals list becomes empty rather than null.
            GameDetail.ShotChart(
                homeTeamName = gameInfo?.home?.data?.abbreviation.stringOrEmpty(),
                homeTeamLogo = gameInfo?.home?.data?.glowLogoUrl.stringOrEmpty(),
                visitorTeamName = gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                visitorTeamLogo = gameInfo?.visitor?.data?.glowLogoUrl.stringOrEmpty(),
                events = shotChartEvents,
                totals = gameStats?.shotChartTotals
                    ?.filterNotNull()?.map { mapShotChartTotal(it) }.listOrEmpty()
            )
        } catch (ex: Exception) {
            crashlytics.recordException(ex)
            Logger.tag("GameMapper|ShotChart")
                .d(ex)
            null
        }
    }

    /**
     * A null payload returns null without calling playByPlayMapper; exceptions thrown inside that
     * mapper are caught and reported like those of the other sections.
     */
    private fun mapPlayByPlay(gamePlayByPlay: GamePlaysResponse?): PlayByPlayEntity? {
        return try {
            gamePlayByPlay?.let { playByPlayMapper.map(it) }
        } catch (ex: Exception) {
            crashlytics.recordException(ex)
            Logger.tag("GameMapper|PlayByPlay")
                .d(ex)
            null
        }
    }

    /**
     * Same pattern as mapPlayByPlay: no payload means no box score, and a failure in
     * boxScoreMapper turns into a null section.
     */
    private fun mapBoxScore(boxScore: BoxScoreResponse?): BoxScoreEntity? {
        return try {
            boxScore?.let { boxScoreMapper.toEntity(it) }
        } catch (ex: Exception) {
            crashlytics.recordException(ex)
            Logger.tag("GameMapper|BoxScore")
                .d(ex)
            null
        }
    }

    /**
     * A null list gives an empty result, and null entries become "" rather than being skipped, so
     * the output always has as many entries as the input.
     */
    private fun mapLastPlays(plays: List<GamePlaysResponse.Play?>?): List<String> {
        val lastPlay = mutableListOf<String>()
        plays?.forEach { play ->
            lastPlay.add(play?.description.stringOrEmpty())
        }
        return lastPlay
    }

    /**
     * A missing playerId becomes "0" because it passes through intOrZero before toString. The
     * names are stored both in the Player and in ln/fn, position, image and number are left blank,
     * and the photo URL comes from the leader's image field.
     */
    private fun mapTeamLeader(teamLeader: TeamLeadersResponse.Leader?): GameDetail.TeamLeader {
        return GameDetail.TeamLeader(
            player = TeamRosterEntity.Player(
                playerID = teamLeader?.playerId.intOrZero().toString(),
                firstName = teamLeader?.firstName.stringOrEmpty(),
                lastName = teamLeader?.lastName.stringOrEmpty(),
                position = "",
                image = "",
                number = "",
                giftImage = mutableListOf()
            ),
            ln = teamLeader?.lastName.stringOrEmpty(),
            fn = teamLeader?.firstName.stringOrEmpty(),
            valX = teamLeader?.value.floatOrZero(),
            url = teamLeader?.image.stringOrEmpty()
        )
    }

    /**
     * Same shape as mapTeamLeader, but for the per-game leaders payload: the value goes through
     * numberOrZero().toFloat() and the photo URL comes from headshot.
     */
    private fun mapGameLeader(gameLeader: GameLeadersResponse.Leaders.Leader?): GameDetail.TeamLeader {
        return GameDetail.TeamLeader(
            player = TeamRosterEntity.Player(
                playerID = gameLeader?.playerId.intOrZero().toString(),
                firstName = gameLeader?.firstName.stringOrEmpty(),
                lastName = gameLeader?.lastName.stringOrEmpty(),
                position = "",
                image = "",
                number = "",
                giftImage = mutableListOf()
            ),
            ln = gameLeader?.lastName.stringOrEmpty(),
            fn = gameLeader?.firstName.stringOrEmpty(),
            valX = gameLeader?.value.numberOrZero().toFloat(),
            url = gameLeader?.headshot.stringOrEmpty()
        )
    }

    /**
     * Either source may be null; every missing part defaults to 0. For example, a comparison of 40
     * made, 88 attempted and 45.5 percent with no team stat gives made 40, attempted 88,
     * percentage 45.5, rank 0 and valX 0.
     */
    private fun mapTeamStat(
        stat: GameDetailsStatsResponse.BaseTeamStatItem?,
        teamStat: TeamStatsResponse.Stat?
    ): GameDetail.BaseTeamStatItem {
        return GameDetail.BaseTeamStatItem(
            percentage = stat?.percentage.floatOrZero(),
            attempted = stat?.attempted.intOrZero(),
            made = stat?.made.intOrZero(),
            rank = teamStat?.rank.intOrZero(),
            valX = teamStat?.value.floatOrZero()
        )
    }

    /**
     * Needs a non-null play, which mapGameFlow guarantees by filtering. x is the time from game
     * start and y is the score ratio, both passed through numberOrZero unchanged.
     */
    private fun mapGameFlowQuarter(play: GamePlaysResponse.Play,
                                   homeTeamAbbreviation: String,
                                   awayTeamAbbreviation: String,
                                   homeTeamId: Int,
                                   awayTeamId: Int): GameDetail.GameFlowQuarter {
        return GameDetail.GameFlowQuarter(
            time = play.gameClock.stringOrEmpty(),
            x = play.timeFromGameStart.numberOrZero(),
            y = play.scoreRatio.numberOrZero(),
            homeTeamScore = play.homeScore.intOrZero(),
            visitorTeamScore = play.visitorScore.intOrZero(),
            homeTeamName = homeTeamAbbreviation,
            visitorTeamName = awayTeamAbbreviation,
            description = play.description.stringOrEmpty(),
            eventType = play.eventType.intOrZero(),
            displayLogo = when (play.teamId) {
                // Branches are checked in order, so with homeTeamId 10, awayTeamId 20, a play
                // teamId of 20 gets the away abbreviation and any other id, or null, gets "". If
                // both ids fell back to 0, a play with teamId 0 would match home first.
                homeTeamId -> { homeTeamAbbreviation }
                awayTeamId -> { awayTeamAbbreviation }
                else -> { "" }
            },
            quarter = play.quarter.intOrZero()
        )
    }

    /**
     * Has no try/catch and never returns null: missing results give quarter 0 and an empty clock.
     */
    private fun mapLiveGameInfo(liveGameInfo: GameResultsResponse?): GameDetail.LiveGameInfo {
        return GameDetail.LiveGameInfo(
            currentQuarter = liveGameInfo?.quarter.intOrZero(),
            gameClock = liveGameInfo?.gameClock.stringOrEmpty()
        )
    }

    /**
     * The four categories share one shape, and each side of each category defaults on its own, so
     * a missing away threePointers entry yields zeros for away only. Fouls reuse the percentage,
     * attempted and made fields like the shooting categories.
     */
    private fun mapShotChartTotal(total: GameDetailsStatsResponse.ShotChartTotal): GameDetail.ShotChartTotal {
        return GameDetail.ShotChartTotal(
            quarter = total.quarter.intOrZero(),
            twoPointers = GameDetail.CompareTeamTotals(
                home = GameDetail.TeamTotal(
                    percentage = total.twoPointers?.homeTeamStats?.percentage.floatOrZero(),
                    attempted = total.twoPointers?.homeTeamStats?.attempted.intOrZero(),
                    made = total.twoPointers?.homeTeamStats?.made.intOrZero()
                ),
                away = GameDetail.TeamTotal(
                    percentage = total.twoPointers?.awayTeamStats?.percentage.floatOrZero(),
                    attempted = total.twoPointers?.awayTeamStats?.attempted.intOrZero(),
                    made = total.twoPointers?.awayTeamStats?.made.intOrZero()
                )
            ),
            threePointers = GameDetail.CompareTeamTotals(
                home = GameDetail.TeamTotal(
                    percentage = total.threePointers?.homeTeamStats?.percentage.floatOrZero(),
                    attempted = total.threePointers?.homeTeamStats?.attempted.intOrZero(),
                    made = total.threePointers?.homeTeamStats?.made.intOrZero()
                ),
                away = GameDetail.TeamTotal(
                    percentage = total.threePointers?.awayTeamStats?.percentage.floatOrZero(),
                    attempted = total.threePointers?.awayTeamStats?.attempted.intOrZero(),
                    made = total.threePointers?.awayTeamStats?.made.intOrZero()
                )
            ),
            freeThrows = GameDetail.CompareTeamTotals(
                home = GameDetail.TeamTotal(
                    percentage = total.freeThrows?.homeTeamStats?.percentage.floatOrZero(),
                    attempted = total.freeThrows?.homeTeamStats?.attempted.intOrZero(),
                    made = total.freeThrows?.homeTeamStats?.made.intOrZero()
                ),
                away = GameDetail.TeamTotal(
                    percentage = total.freeThrows?.awayTeamStats?.percentage.floatOrZero(),
                    attempted = total.freeThrows?.awayTeamStats?.attempted.intOrZero(),
                    made = total.freeThrows?.awayTeamStats?.made.intOrZero()
                )
            ),
            fouls = GameDetail.CompareTeamTotals(
                home = GameDetail.TeamTotal(
                    percentage = total.fouls?.homeTeamStats?.percentage.floatOrZero(),
                    attempted = total.fouls?.homeTeamStats?.attempted.intOrZero(),
                    made = total.fouls?.homeTeamStats?.made.intOrZero()
                ),
                away = GameDetail.TeamTotal(
                    percentage = total.fouls?.awayTeamStats?.percentage.floatOrZero(),
                    attempted = total.fouls?.awayTeamStats?.attempted.intOrZero(),
                    made = total.fouls?.awayTeamStats?.made.intOrZero()
                )
            )
        )
    }

}
