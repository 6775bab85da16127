/*
 * Flattens a team statistics response into a StatisticsEntity made of three parts: team facts and
 * ranks, game recaps, and six category leaders. Numeric values are turned into display text with
 * string templates, and every nested read is null-safe, so missing sections still produce objects.
 */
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
     * playerName joins the first and last names with one space, so a leader with both names
     * missing still gets a single space. value is the text form of numberOrZero's result.
     */
    private fun mapLeader(model: StatsResponse.Leader?): LeaderStatsEntity.BaseLeader =
        LeaderStatsEntity.BaseLeader(
            playerID = model?.playerId.intOrZero(),
            playerName = "${model?.firstName.stringOrEmpty()} ${model?.lastName.stringOrEmpty()}",
            value = "${model?.value.numberOrZero()}",
            playerUrl = model?.image.stringOrEmpty(),
        )

    /**
     * When model.leaders is null, each category reaches mapLeader as null and still yields a
     * BaseLeader, so the entity always holds all six leaders.
     */
    private fun mapLeaders(model: StatsResponse): LeaderStatsEntity =
        LeaderStatsEntity(
            points = mapLeader(model.leaders?.points),
            assists = mapLeader(model.leaders?.assists),
            rebounds = mapLeader(model.leaders?.rebounds),
            threePTSMade = mapLeader(model.leaders?.threePTSMade),
            blocks = mapLeader(model.leaders?.blocks),
            steals = mapLeader(model.leaders?.steals),
        )

    private fun mapGames(model: StatsResponse): List<GameEntity> = mutableListOf<GameEntity>().apply {
        (model.games ?: listOf()).forEach {
            // A null games list gives an empty result. Null game entries are not skipped; each
            // becomes a GameEntity built from helpers applied to null, so there is one entry per
            // input element.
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
     * The fact fields are copied as strings, while each stat's value and league rank go through
     * numberOrZero from app.data3 and are then turned into text. A null stats block or category
     * gives the text of that helper's null result for both the value and the rank.
     */
    private fun mapFacts(model: StatsResponse): TeamFacts = TeamFacts(
        nameOfFact = model.fact?.title.stringOrEmpty(),
        factValue = model.fact?.value.stringOrEmpty(),
        logo = model.fact?.image.stringOrEmpty(),
        points = "${model.stats?.points?.value.numberOrZero()}",
        pointsLeagueRank = "${model.stats?.points?.rank.numberOrZero()}",
        fieldGoal = "${model.stats?.fieldGoalPct?.value.numberOrZero()}",
        fieldGoalRank = "${model.stats?.fieldGoalPct?.rank.numberOrZero()}",
        threePointers = "${model.stats?.threePointPct?.value.numberOrZero()}",
        threePointersLeagueRank = "${model.stats?.threePointPct?.rank.numberOrZero()}",
        freeThrowGoal = "${model.stats?.freeThrowPct?.value.numberOrZero()}",
        freeThrowGoalRank = "${model.stats?.freeThrowPct?.rank.numberOrZero()}",
        rebounds = "${model.stats?.rebounds?.value.numberOrZero()}",
        reboundsLeagueRank = "${model.stats?.rebounds?.rank.numberOrZero()}",
        assists = "${model.stats?.assists?.value.numberOrZero()}",
        assistsRank = "${model.stats?.assists?.rank.numberOrZero()}",
        steals = "${model.stats?.steals?.value.numberOrZero()}",
        stealsLeagueRank = "${model.stats?.steals?.rank.numberOrZero()}",
        blocks = "${model.stats?.blocks?.value.numberOrZero()}",
        blocksRank = "${model.stats?.blocks?.rank.numberOrZero()}",
    )

    /**
     * The three parts only read the same response and do not depend on each other, so the order in
     * which they are built does not matter.
     */
    fun mapStatsResponse(model: StatsResponse): StatisticsEntity =
        StatisticsEntity(
            teamStatsEntity = mapFacts(model),
            gameRecapEntity = mapGames(model),
            teamLeadersEntity = mapLeaders(model),
        )

}
