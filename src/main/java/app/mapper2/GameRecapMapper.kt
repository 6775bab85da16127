package app.mapper2

import app.model.GameSummary
import app.model.StatLeaders
import app.model.TeamStatsObject
import app.model2.GameEntity
import app.model2.LeaderStatsEntity
import app.model2.StatisticsEntity
import javax.inject.Inject

/**
 * Builds GameSummary from StatisticsEntity. The injected field named gameRecapMapper is a
 * GameMapper2 and maps each recap game.
 */
class GameRecapMapper @Inject constructor(
    private val gameRecapMapper: GameMapper2
) {

    /**
     * The entity field playerID is renamed to playerId. Value and URL are passed unchanged.
     */
    private fun mapEntry(entity: LeaderStatsEntity.BaseLeader) =
        StatLeaders.BaseLeader(
            playerId = entity.playerID,
            playerName = entity.playerName,
            value = entity.value,
            playerUrl = entity.playerUrl
        )

    private fun mapGames(
        gameEntityList: List<GameEntity>
    ) = gameEntityList.map {
        gameRecapMapper.toDomain(it)
    }

    fun toDomain(entity: StatisticsEntity): GameSummary {
        return GameSummary(
            teamStatsObject = TeamStatsObject(
                factName = entity.teamStats.factName,
                factValue = entity.teamStats.factValue,
                factLogo = entity.teamStats.logo,
                points = entity.teamStats.points,
                pointsLeagueRank = entity.teamStats.pointsLeagueRank,
                fieldGoal = entity.teamStats.fieldGoal,
                fieldGoalRank = entity.teamStats.fieldGoalRank,
                threePointers = entity.teamStats.threePointers,
                threePointersLeagueRank = entity.teamStats.threePointersLeagueRank,
                freeThrowGoal = entity.teamStats.freeThrowGoal,
                freeThrowGoalRank = entity.teamStats.freeThrowGoalRank,
                rebounds = entity.teamStats.rebounds,
                reboundsLeagueRank = entity.teamStats.reboundsLeagueRank,
                assists = entity.teamStats.assists,
                assistsRank = entity.teamStats.assistsRank,
                steals = entity.teamStats.steals,
                stealsLeagueRank = entity.teamStats.stealsLeagueRank,
                blocks = entity.teamStats.blocks,
                blocksRank = entity.teamStats.blocksRank
            ),
            logo = mapGames(entity.gameRecap),
            baseLeaders = StatLeaders(
                points = mapEntry(entity.teamLeaders.points),
                assists = mapEntry(entity.teamLeaders.assists),
                rebounds = mapEntry(entity.teamLeaders.rebounds),
                threePtsMade = mapEntry(entity.teamLeaders.threePTSMade),
                blocks = mapEntry(entity.teamLeaders.blocks),
                steals = mapEntry(entity.teamLeaders.steals)
            )
        )
    }
}
