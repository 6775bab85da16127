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
            id = model?.playerId.intOrZero(),
            name = "${model?.firstName.stringOrEmpty()} ${model?.lastName.stringOrEmpty()}",
            value = "${model?.value.numberOrZero()}",
            photo = model?.image.stringOrEmpty(),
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
                    id = it?.gameId.stringOrEmpty(),
                    homePhoto = it?.home?.logo.stringOrEmpty(),
                    homeScore = it?.home?.score.stringOrEmpty(),
                    awayPhoto = it?.visitor?.logo.stringOrEmpty(),
                    awayScore = it?.visitor?.score.stringOrEmpty(),
                    date = it?.date.stringOrEmpty(),
                )
            )
        }
    }

    /**
     * Every value and rank goes through a string template, so the entity carries display strings
     * rather than numbers.
     */
    private fun mapFacts(model: StatsResponse): TeamFacts = TeamFacts(
        title = model.fact?.title.stringOrEmpty(),
        description = model.fact?.value.stringOrEmpty(),
        image = model.fact?.image.stringOrEmpty(),
        pointsAverage = "${model.stats?.points?.value.numberOrZero()}",
        pointsRank = "${model.stats?.points?.rank.numberOrZero()}",
        twoPoints = "${model.stats?.fieldGoalPct?.value.numberOrZero()}",
        twoPointsRank = "${model.stats?.fieldGoalPct?.rank.numberOrZero()}",
        threePoints = "${model.stats?.threePointPct?.value.numberOrZero()}",
        threePointsRank = "${model.stats?.threePointPct?.rank.numberOrZero()}",
        freeThrows = "${model.stats?.freeThrowPct?.value.numberOrZero()}",
        freeThrowsRank = "${model.stats?.freeThrowPct?.rank.numberOrZero()}",
        rebounds = "${model.stats?.rebounds?.value.numberOrZero()}",
        reboundsRank = "${model.stats?.rebounds?.rank.numberOrZero()}",
        assists = "${model.stats?.assists?.value.numberOrZero()}",
        assistsRank = "${model.stats?.assists?.rank.numberOrZero()}",
        steals = "${model.stats?.steals?.value.numberOrZero()}",
        stealsRank = "${model.stats?.steals?.rank.numberOrZero()}",
        blocks = "${model.stats?.blocks?.value.numberOrZero()}",
        blocksRank = "${model.stats?.blocks?.rank.numberOrZero()}",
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
