package app.mapper

import app.data3.numberOrZero
import com.daltafen.remote.model.StatsResponse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.GameEntity
import app.model2.LeaderStatsEntity
import app.model2.StatisticsEntity
import app.model2.TeamFacts
import javax.inject.Inject

class StatsMapper @Inject constructor() {

    /**
     * Accepts a null leader and still returns a BaseLeader, so every category in LeaderStatsEntity
     * is filled even when the response omits it.
     */
    private fun mapLeader(model: StatsResponse.Leader?): LeaderStatsEntity.BaseLeader =
        LeaderStatsEntity.BaseLeader(
            id = intOrZero(model?.playerId),
            name = "${stringOrEmpty(model?.firstName)} ${stringOrEmpty(model?.lastName)}",
            value = "${numberOrZero(model?.value)}",
            photo = stringOrEmpty(model?.image),
        )

    private fun mapLeaders(model: StatsResponse): LeaderStatsEntity =
        LeaderStatsEntity(
            points = mapLeader(model.leaders?.points),
            assists = mapLeader(model.leaders?.assists),
            rebounds = mapLeader(model.leaders?.rebounds),
            threePoint = mapLeader(model.leaders?.threePTSMade),
            blocks = mapLeader(model.leaders?.blocks),
            steals = mapLeader(model.leaders?.steals),
        )

    /**
     * A null games list gives an empty result; null entries still produce a GameEntity, so the
     * output keeps the response's length and order.
     */
    private fun mapGames(model: StatsResponse): List<GameEntity> = mutableListOf<GameEntity>().apply {
        (model.games ?: listOf()).forEach {
            add(
                GameEntity(
                    id = stringOrEmpty(it?.gameId),
                    homePhoto = stringOrEmpty(it?.home?.logo),
                    homeScore = stringOrEmpty(it?.home?.score),
                    awayPhoto = stringOrEmpty(it?.visitor?.logo),
                    awayScore = stringOrEmpty(it?.visitor?.score),
                    date = stringOrEmpty(it?.date),
                )
            )
        }
    }

    /**
     * Every value and rank goes through a string template, so the entity carries display strings
     * rather than numbers.
     */
    private fun mapFacts(model: StatsResponse): TeamFacts = TeamFacts(
        title = stringOrEmpty(model.fact?.title),
        description = stringOrEmpty(model.fact?.value),
        image = stringOrEmpty(model.fact?.image),
        pointsAverage = "${numberOrZero(model.stats?.points?.value)}",
        pointsRank = "${numberOrZero(model.stats?.points?.rank)}",
        twoPoints = "${numberOrZero(model.stats?.fieldGoalPct?.value)}",
        twoPointsRank = "${numberOrZero(model.stats?.fieldGoalPct?.rank)}",
        threePoints = "${numberOrZero(model.stats?.threePointPct?.value)}",
        threePointsRank = "${numberOrZero(model.stats?.threePointPct?.rank)}",
        freeThrows = "${numberOrZero(model.stats?.freeThrowPct?.value)}",
        freeThrowsRank = "${numberOrZero(model.stats?.freeThrowPct?.rank)}",
        rebounds = "${numberOrZero(model.stats?.rebounds?.value)}",
        reboundsRank = "${numberOrZero(model.stats?.rebounds?.rank)}",
        assists = "${numberOrZero(model.stats?.assists?.value)}",
        assistsRank = "${numberOrZero(model.stats?.assists?.rank)}",
        steals = "${numberOrZero(model.stats?.steals?.value)}",
        stealsRank = "${numberOrZero(model.stats?.steals?.rank)}",
        blocks = "${numberOrZero(model.stats?.blocks?.value)}",
        blocksRank = "${numberOrZero(model.stats?.blocks?.rank)}",
    )

    /**
     * The three parts are mapped independently from the same response; their order has no effect.
     */
    fun mapStatsResponse(model: StatsResponse): StatisticsEntity =
        StatisticsEntity(
            facts = mapFacts(model),
            games = mapGames(model),
            leaders = mapLeaders(model),
        )

}
